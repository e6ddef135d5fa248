/*
 * Read-only result; any status other than 1 is a failure, and msg holds the text returned with it.
 */
package com.zenvotia.tenant.bean;

/**
 * 修改门锁密码的结果，status 为 1 表示成功
 */
public class DoorLockBean {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
