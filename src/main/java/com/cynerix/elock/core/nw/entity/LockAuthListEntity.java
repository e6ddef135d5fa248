/*
 * Models a response that lists lock authorizations: a list of LockAuthItem records plus the raw
 * JSON from CommonEntity. Each item is a flat set of strings with no defaults, parsing or
 * validation, so every getter returns exactly what was set, or null. The list has no initial
 * value, so getData returns null until setData runs.
 */
package com.cynerix.elock.core.nw.entity;

import java.io.Serializable;
import java.util.List;

public class LockAuthListEntity extends CommonEntity implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<LockAuthItem> data;

    public List<LockAuthItem> getData() {
        return data;
    }

    public void setData(List<LockAuthItem> data) {
        this.data = data;
    }

    /**
     * Has the four fields of AuthIdcardListEntity.LAuthIdcardItem (uid, dnCode, validPeriod,
     * operaterId), plus operator name, target user, MAC, card alias and start and end dates. The
     * two types are unrelated and not interchangeable.
     */
    public static final class LockAuthItem implements Serializable {
        private static final long serialVersionUID = 1L;
        String uid;
        String dnCode;
        String validPeriod;
        String operaterId;
        String operaterName;
        String targetUserId;
        /**
         * validPeriod and validPeriodStr are independent fields, and setting one leaves the other
         * unchanged. Code that fills only one leaves the other null for any reader.
         */
        String validPeriodStr;
        String mac;
        String cardAlias;
        /**
         * endDate and startDate are raw strings; nothing checks their format or their order
         * relative to each other.
         */
        String endDate;
        String startDate;

        public final String getUid() {
            return uid;
        }

        public final void setUid(String uid) {
            this.uid = uid;
        }

        public final String getDnCode() {
            return dnCode;
        }

        public final void setDnCode(String dnCode) {
            this.dnCode = dnCode;
        }

        public final String getValidPeriod() {
            return validPeriod;
        }

        public final void setValidPeriod(String validPeriod) {
            this.validPeriod = validPeriod;
        }

        public final String getOperaterId() {
            return operaterId;
        }

        public final void setOperaterId(String operaterId) {
            this.operaterId = operaterId;
        }

        public final String getOperaterName() {
            return operaterName;
        }

        public final void setOperaterName(String operaterName) {
            this.operaterName = operaterName;
        }

        public final String getTargetUserId() {
            return targetUserId;
        }

        public final void setTargetUserId(String targetUserId) {
            this.targetUserId = targetUserId;
        }

        public final String getValidPeriodStr() {
            return validPeriodStr;
        }

        public final void setValidPeriodStr(String validPeriodStr) {
            this.validPeriodStr = validPeriodStr;
        }

        public final String getMac() {
            return mac;
        }

        public final void setMac(String mac) {
            this.mac = mac;
        }

        public final String getCardAlias() {
            return cardAlias;
        }

        public final void setCardAlias(String cardAlias) {
            this.cardAlias = cardAlias;
        }

        public final String getEndDate() {
            return endDate;
        }

        public final void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public final String getStartDate() {
            return startDate;
        }

        public final void setStartDate(String startDate) {
            this.startDate = startDate;
        }
    }
}
