/*
 * Holds the system-settings answer as a CommonEntity, so the parsed JSON can sit beside it. Data
 * and the outer class are both Serializable, so the whole entity can be serialized.
 */
package com.cynerix.elock.core.nw.entity;

import java.io.Serializable;

/**
 * System settings: the server's clock in milliseconds and the ID-card reader host.
 */
public class ConfigEntity extends CommonEntity implements Serializable {
    private static final long serialVersionUID = 1L;
    private Data data;

    public Data getData() {
        return data;
    }

    public static final class Data implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * Milliseconds; reads 0 until set, because the field is a primitive long.
         */
        long serverTime;
        String ysUrl;

        public final long getServerTime() {
            return serverTime;
        }

        public final String getYsUrl() {
            return ysUrl;
        }
    }
}
