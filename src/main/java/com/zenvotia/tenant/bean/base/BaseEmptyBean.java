/*
 * Envelope for calls whose reply carries only a success flag and a message, with no code or data
 * to read.
 */
package com.zenvotia.tenant.bean.base;

/**
 * 不带数据的接口外壳：{"status":true,"msg":"..."}
 */
public class BaseEmptyBean {

    private boolean status;
    private String msg;

    public boolean isStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
