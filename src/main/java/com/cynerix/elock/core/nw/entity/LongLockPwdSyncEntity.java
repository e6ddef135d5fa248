package com.cynerix.elock.core.nw.entity;

import java.io.Serializable;

/**
 * The long lock passwords to sync to a lock, as hex text.
 */
public class LongLockPwdSyncEntity extends CommonEntity implements Serializable {
    private static final long serialVersionUID = 1L;
    private Data data;

    public Data getData() {
        return data;
    }

    public static final class Data implements Serializable {
        private static final long serialVersionUID = 1L;
        String lockPwdInfo;

        public final String getLockPwdInfo() {
            return lockPwdInfo;
        }
    }
}
