/*
 * Parsed body of a failed HTTP response, pairing a numeric code with a nested detail message.
 */
package com.zenvotia.tenant.bean.base;

/**
 * 非 2xx 响应的错误体：{"code":1001,"errors":{"detail":"..."}}，1001 未登录，1008 登录过期
 */
public class BaseErrorBean {

    private int code;
    private ErrorsBean errors;

    public int getCode() {
        return code;
    }

    /**
     * Null when the body has no errors object, so check it before calling getDetail.
     */
    public ErrorsBean getErrors() {
        return errors;
    }

    public static class ErrorsBean {
        private String detail;

        public String getDetail() {
            return detail;
        }
    }
}
