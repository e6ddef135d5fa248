/*
 * Lock list wrapper; each DataBean exposes only the lock's mac, and data is null until set.
 */
package com.zenvotia.tenant.bean;

import java.util.List;

/**
 * 门锁 SDK 返回的门锁列表
 */
public class ELockBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String mac;

        public String getMac() {
            return mac;
        }
    }
}
