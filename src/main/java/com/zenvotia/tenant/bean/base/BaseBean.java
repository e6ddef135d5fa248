package com.zenvotia.tenant.bean.base;

/**
 * 接口返回的统一外壳：{"code":1000,"status":true,"msg":"...","data":{...}}。
 * status 为 true 时 data 即为结果，否则 msg 说明失败原因（见 MyRetrofit.ServerResponseFunc）。
 */
public class BaseBean<T> {

    private int code;
    private boolean status;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public boolean isStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
