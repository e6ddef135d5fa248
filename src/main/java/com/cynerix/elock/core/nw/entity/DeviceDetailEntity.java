/*
 * Carries a device detail response as a single Data object, plus the raw JSON from CommonEntity.
 * Data mixes plain strings, boxed Integer counters and a few getters that normalize empty values
 * when read. Those getters write the default back into the field. Once read, a null or empty
 * dateStr, startDate or endDate stays "", and an empty authIdcardNeedRealName or officeMode stays
 * "0"; later serialization sees the stored default.
 */
package com.cynerix.elock.core.nw.entity;

import android.text.TextUtils;

import java.io.Serializable;

public class DeviceDetailEntity extends CommonEntity implements Serializable {
    private static final long serialVersionUID = 1L;
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * No constructor sets any field, so every value starts null until a setter runs. Getters with
     * no default return that null directly.
     */
    public static final class Data implements Serializable {
        private static final long serialVersionUID = 1L;
        String mangerName;

        public final String getMangerName() {
            return mangerName;
        }

        public final void setMangerName(String mangerName) {
            this.mangerName = mangerName;
        }

        /**
         * The counters (authAppCount, authIdcardCount, authCardACount, authPwdCount,
         * authPwdListNo, authVistorPwdCount, authVistorBlackListCount) are boxed Integer. A
         * missing value stays null, and unboxing it to int throws NullPointerException.
         */
        Integer authAppCount;

        public final Integer getAuthAppCount() {
            return authAppCount;
        }

        public final void setAuthAppCount(Integer authAppCount) {
            this.authAppCount = authAppCount;
        }

        Integer authIdcardCount;

        public final Integer getAuthIdcardCount() {
            return authIdcardCount;
        }

        public final void setAuthIdcardCount(Integer authIdcardCount) {
            this.authIdcardCount = authIdcardCount;
        }

        Integer authCardACount;

        public final Integer getAuthCardACount() {
            return authCardACount;
        }

        public final void setAuthCardACount(Integer authCardACount) {
            this.authCardACount = authCardACount;
        }

        String dateStr;

        /**
         * TextUtils.isEmpty is true for both null and a zero-length string, so either becomes ""
         * here. The caller can then concatenate or compare the result without a null check.
         */
        public final String getDateStr() {
            if (TextUtils.isEmpty(dateStr)) {
                dateStr = "";
            }
            return dateStr;
        }

        public final void setDateStr(String dateStr) {
            this.dateStr = dateStr;
        }

        String startDate;

        /**
         * Normalizes like getDateStr: a null or empty startDate is replaced by "" and stored, so a
         * later direct field read also sees "".
         */
        public final String getStartDate() {
            if (TextUtils.isEmpty(this.startDate)) {
                this.startDate = "";
            }
            return startDate;
        }

        public final void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        String endDate;

        /**
         * Mirrors getStartDate for endDate, storing "" in place of null or empty.
         */
        public final String getEndDate() {
            if (TextUtils.isEmpty(this.endDate)) {
                this.endDate = "";
            }
            return endDate;
        }

        public final void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        String ownerType;

        public final String getOwnerType() {
            return ownerType;
        }

        public final void setOwnerType(String ownerType) {
            this.ownerType = ownerType;
        }

        String lockName;

        public final String getLockName() {
            return lockName;
        }

        public final void setLockName(String lockName) {
            this.lockName = lockName;
        }

        String lockId;

        public final String getLockId() {
            return this.lockId;
        }

        public final void setLockId(String lockId) {
            this.lockId = lockId;
        }

        String authIdcardNeedRealName;

        /**
         * The default here is the string "0", not "". For example, setAuthIdcardNeedRealName(null)
         * followed by this getter returns "0", and "0" is now held in the field.
         */
        public final String getAuthIdcardNeedRealName() {
            if (TextUtils.isEmpty(this.authIdcardNeedRealName)) {
                this.authIdcardNeedRealName = "0";
            }
            return this.authIdcardNeedRealName;
        }

        public final void setAuthIdcardNeedRealName(String authIdcardNeedRealName) {
            this.authIdcardNeedRealName = authIdcardNeedRealName;
        }

        String officeMode;

        /**
         * Uses the same "0" default as getAuthIdcardNeedRealName, and also stores it into the
         * field on the first read of an empty value.
         */
        public final String getOfficeMode() {
            if (TextUtils.isEmpty(this.officeMode)) {
                this.officeMode = "0";
            }
            return this.officeMode;
        }

        public final void setOfficeMode(String officeMode) {
            this.officeMode = officeMode;
        }

        String configData;

        /**
         * Returns configData as set, with no default, so the result may be null.
         */
        public final String getConfigData() {
            return this.configData;
        }

        public final void setConfigData(String configData) {
            this.configData = configData;
        }

        Integer authPwdCount;

        public final Integer getAuthPwdCount() {
            return authPwdCount;
        }

        public final void setAuthPwdCount(Integer authPwdCount) {
            this.authPwdCount = authPwdCount;
        }

        Integer authPwdListNo;

        public final Integer getAuthPwdListNo() {
            return authPwdListNo;
        }

        public final void setAuthPwdListNo(Integer authPwdListNo) {
            this.authPwdListNo = authPwdListNo;
        }

        Integer authVistorPwdCount;

        public final Integer getAuthVistorPwdCount() {
            return authVistorPwdCount;
        }

        public final void setAuthVistorPwdCount(Integer authVistorPwdCount) {
            this.authVistorPwdCount = authVistorPwdCount;
        }

        Integer authVistorBlackListCount;

        public final Integer getAuthVistorBlackListCount() {
            return authVistorBlackListCount;
        }

        public final void setAuthVistorBlackListCount(Integer authVistorBlackListCount) {
            this.authVistorBlackListCount = authVistorBlackListCount;
        }

        String ownerName;

        public final String getOwnerName() {
            return this.ownerName;
        }

        public final void setOwnerName(String ownerName) {
            this.ownerName = ownerName;
        }
    }
}
