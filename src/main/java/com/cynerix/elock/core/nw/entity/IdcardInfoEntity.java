package com.cynerix.elock.core.nw.entity;

import java.io.Serializable;

/**
 * The ID card that an NFC card id belongs to: its dnCode and holder's name.
 */
public class IdcardInfoEntity extends CommonEntity implements Serializable {
    private static final long serialVersionUID = 1L;
    private Data data;

    public Data getData() {
        return data;
    }

    public static final class Data implements Serializable {
        private static final long serialVersionUID = 1L;
        String dnCode;
        String name;

        public final String getDnCode() {
            return dnCode;
        }

        public final String getName() {
            return name;
        }
    }
}
