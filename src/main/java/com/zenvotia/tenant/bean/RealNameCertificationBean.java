/*
 * Read-only outcome: result is false when it failed or was never set, and result_msg holds the
 * text sent with it.
 */
package com.zenvotia.tenant.bean;

/**
 * 实名认证结果
 */
public class RealNameCertificationBean {

    private boolean result;
    private String result_msg;

    public boolean isResult() {
        return result;
    }

    public String getResult_msg() {
        return result_msg;
    }
}
