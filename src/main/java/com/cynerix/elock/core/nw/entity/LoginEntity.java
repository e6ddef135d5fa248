package com.cynerix.elock.core.nw.entity;

import java.io.Serializable;

/**
 * Answer to the log-in: the user's uid, and the app signature (pack) and package name (pgname)
 * that the service holds for this app.
 */
public class LoginEntity extends CommonEntity implements Serializable {
    private static final long serialVersionUID = 1L;
    private Data data;

    public Data getData() {
        return data;
    }

    public static final class Data implements Serializable {
        private static final long serialVersionUID = 1L;
        String uid;
        String pack;
        String pgname;

        public final String getUid() {
            return uid;
        }

        public final String getPack() {
            return pack;
        }

        public final String getPgname() {
            return pgname;
        }
    }
}
