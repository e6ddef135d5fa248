/*
 * Outcome of e-signing, where code is an int, so compare it numerically, unlike SignContractBean.
 */
package com.zenvotia.tenant.bean;

/**
 * 电子签约结果，code 为 1000 表示成功
 */
public class SignContractResultBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
