/*
 * Response of an e-sign request, where code is a string, so compare it with equals rather than ==.
 */
package com.zenvotia.tenant.bean;

/**
 * 电子签约，code 为 "1000" 时打开 url
 */
public class SignContractBean {

    private String code;
    private String msg;
    private String url;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getUrl() {
        return url;
    }
}
