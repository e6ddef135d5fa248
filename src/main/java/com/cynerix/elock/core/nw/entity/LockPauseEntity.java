/*
 * Wraps one ParentLockItem, which holds a pause status and a pause start date, plus the raw JSON
 * from CommonEntity.
 */
package com.cynerix.elock.core.nw.entity;

import java.io.Serializable;

public class LockPauseEntity extends CommonEntity implements Serializable {
    private static final long serialVersionUID = 1L;
    private LockPauseEntity.ParentLockItem data;

    public LockPauseEntity.ParentLockItem getData() {
        return data;
    }

    public void setData(LockPauseEntity.ParentLockItem data) {
        this.data = data;
    }

    public static final class ParentLockItem implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * pauseStatus is a primitive int, so unlike the boxed Integer fields elsewhere it is never
         * null and reads 0 when nothing has set it. A caller cannot tell an unset status from an
         * explicit 0.
         */
        int pauseStatus;

        public final int getPauseStatus() {
            return pauseStatus;
        }

        public final void setPauseStatus(int pauseStatus) {
            this.pauseStatus = pauseStatus;
        }

        String pauseStartDate;

        public final String getPauseStartDate() {
            return pauseStartDate;
        }

        public final void setPauseStartDate(String pauseStartDate) {
            this.pauseStartDate = pauseStartDate;
        }
    }
}
