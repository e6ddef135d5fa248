/*
 * Describes a list of locks as an ArrayList of Lock records, plus the raw JSON kept by
 * CommonEntity. Lock stores its values in package-private fields behind final getters and setters;
 * most getters return the field unchanged, but four rewrite it when read. lockPwdListNo,
 * authIdcardNeedRealName and officeMode turn null or empty into "0" and store it, and getExpires
 * cuts the stored string at its second colon. toString calls two of those getters, so logging a
 * Lock can change its state.
 */
package com.cynerix.elock.core.nw.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class LockListEntity extends CommonEntity implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Starts as an empty list, so callers can iterate or add without a null check unless
     * setData(null) has replaced it.
     */
    private ArrayList<Lock> data = new ArrayList();

    public ArrayList<Lock> getData() {
        return data;
    }

    public void setData(ArrayList<Lock> data) {
        this.data = data;
    }

    public static final class Lock implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * No constructor fills these fields, so each starts null until its setter runs.
         */
        String lockId;

        public final String getLockId() {
            return this.lockId;
        }

        public final void setLockId(String lockId) {
            this.lockId = lockId;
        }

        String lockName;

        public final String getLockName() {
            return this.lockName;
        }

        public final void setLockName(String lockName) {
            this.lockName = lockName;
        }

        String lockType;

        public final String getLockType() {
            return this.lockType;
        }

        public final void setLockType(String lockType) {
            this.lockType = lockType;
        }

        String battery;

        public final String getBattery() {
            return this.battery;
        }

        public final void setBattery(String battery) {
            this.battery = battery;
        }

        /**
         * The field is named softVersion but is reached only through getLockVer and setLockVer.
         * toString prints it under the label softVersion.
         */
        String softVersion;

        public final String getLockVer() {
            return this.softVersion;
        }

        public final void setLockVer(String lockVer) {
            this.softVersion = lockVer;
        }

        String state;

        public final String getState() {
            return this.state;
        }

        public final void setState(String state) {
            this.state = state;
        }

        String address;

        public final String getAddress() {
            return this.address;
        }

        public final void setAddress(String address) {
            this.address = address;
        }

        String mac;

        public final String getMac() {
            return mac;
        }

        public final void setMac(String mac) {
            this.mac = mac;
        }

        String ownerType;

        public final String getOwnerType() {
            return this.ownerType;
        }

        public final void setOwnerType(String ownerType) {
            this.ownerType = ownerType;
        }

        String validPeriodStr;

        public final String getValidPeriodStr() {
            return this.validPeriodStr;
        }

        public final void setValidPeriodStr(String validPeriodStr) {
            this.validPeriodStr = validPeriodStr;
        }

        String lockPwdListNo;

        public final String getLockPwdListNo() {
            // TextUtils.isEmpty covers both null and "", so either becomes "0" and is written
            // back. Later reads return "0" without repeating the check.
            if (TextUtils.isEmpty(this.lockPwdListNo)) {
                this.lockPwdListNo = "0";
            }
            return this.lockPwdListNo;
        }

        public final void setLockPwdListNo(String lockPwdListNo) {
            this.lockPwdListNo = lockPwdListNo;
        }

        /**
         * expiresState and depositState are boxed Integer and may be null. Unboxing an unset one
         * into int throws NullPointerException.
         */
        Integer expiresState;

        public final Integer getExpiresState() {
            return this.expiresState;
        }

        public final void setExpiresState(Integer expiresState) {
            this.expiresState = expiresState;
        }

        Integer depositState;

        public final Integer getDepositState() {
            return this.depositState;
        }

        public final void setDepositState(Integer depositState) {
            this.depositState = depositState;
        }

        String mcu;

        public final String getMcu() {
            return this.mcu;
        }

        public final void setMcu(String mcu) {
            this.mcu = mcu;
        }

        String hdVer;

        public final String getHdVer() {
            return this.hdVer;
        }

        public final void setHdVer(String hdVer) {
            this.hdVer = hdVer;
        }

        String pwdTable;

        public final String getPwdTable() {
            return pwdTable;
        }

        public final void setPwdTable(String pwdTable) {
            this.pwdTable = pwdTable;
        }

        Integer listNo;

        public final Integer getListNo() {
            return listNo;
        }

        public final void setListNo(Integer listNo) {
            this.listNo = listNo;
        }

        String authIdcardNeedRealName;

        /**
         * Uses the same stored "0" default as getLockPwdListNo. Because toString calls this
         * getter, printing a Lock sets the field to "0" if it was empty.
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

        public final String getOfficeMode() {
            // Uses the same stored "0" default, which is also applied as a side effect of
            // toString.
            if (TextUtils.isEmpty(this.officeMode)) {
                this.officeMode = "0";
            }
            return this.officeMode;
        }

        public final void setOfficeMode(String officeMode) {
            this.officeMode = officeMode;
        }

        String settingsData;

        public final String getSettingsData() {
            return this.settingsData;
        }

        public final void setSettingsData(String settingsData) {
            this.settingsData = settingsData;
        }

        String isParent;

        public final String getIsParent() {
            return isParent;
        }

        public final void setIsParent(String isParent) {
            this.isParent = isParent;
        }

        String rssi;

        public final String getRssi() {
            return this.rssi;
        }

        public final void setRssi(String rssi) {
            this.rssi = rssi;
        }

        String expires;

        public final String getExpires() {
            // Keeps only the text before the second colon: "12:30:45" splits into three parts and
            // becomes "12:30". A value with a single colon, such as "12:30", keeps the same
            // content. The result is stored back into expires, so the cut is permanent and later
            // calls see the shortened value. null and "" are returned as they are.
            if (!TextUtils.isEmpty(expires)) {
                String[] split1 = expires.split(":");
                // split drops trailing empty parts, so "12:" yields one part and is left
                // untouched, as is a value with no colon.
                if (split1 != null && split1.length >= 2) {
                    expires = split1[0] + ":" + split1[1];
                }
            }
            return expires;
        }

        public final void setExpires(String expires) {
            this.expires = expires;
        }

        @Override
        public final String toString() {
            // Builds a space-separated key=value line of 14 fields in a fixed order, starting with
            // ownerType. Null fields print as "null" through string concatenation; for example, an
            // unset lockId gives " lockId=null". state, validPeriodStr, lockPwdListNo,
            // expiresState, depositState, pwdTable, isParent, rssi and expires are left out.
            String s = "" + "ownerType=" + ownerType;
            String tmp = " lockId=" + lockId;
            s = s + tmp;
            tmp = " lockName=" + lockName;
            s = s + tmp;
            tmp = " lockType=" + lockType;
            s = s + tmp;
            tmp = " battery=" + battery;
            s = s + tmp;
            tmp = " softVersion=" + softVersion;
            s = s + tmp;
            tmp = " address=" + address;
            s = s + tmp;
            tmp = " mac=" + mac;
            s = s + tmp;
            tmp = " mcu=" + mcu;
            s = s + tmp;
            tmp = " hdVer=" + hdVer;
            s = s + tmp;
            tmp = " listNo=" + listNo;
            s = s + tmp;
            // Reads these two through their getters, not the fields, so they print "0" instead of
            // null and store "0" into the fields as a side effect.
            tmp = " AuthIdcardNeedRealName=" + getAuthIdcardNeedRealName();
            s = s + tmp;
            tmp = " OfficeMode=" + getOfficeMode();
            s = s + tmp;
            tmp = " settingsData=" + settingsData;
            s = s + tmp;
            return s;
        }
    }
}
