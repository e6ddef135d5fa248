/*
 * Server error codes for not signed in and expired login.
 */
package com.zenvotia.tenant.constants;

public interface HttpError {

    /**
     * 未登录
     */
    int NOT_SIGNED = 1001;


    /**
     * 登录过期
     */
    int LOGIN_EXPIRES = 1008;
}
