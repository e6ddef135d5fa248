/*
 * Models a response that lists shared lock passwords, as a list of LockPwdShareData records plus
 * the raw JSON from CommonEntity. Each record holds only strings: target id and name, the password
 * and its id, pwdType, a remark, validPeriod and pwdShareStr. Nothing here parses, checks or
 * defaults them, so getters return exactly what setters stored, or null.
 */
package com.cynerix.elock.core.nw.entity;

import java.io.Serializable;
import java.util.List;

public class LockPwdShareListEntity extends CommonEntity implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Has no initial value: getData returns null until setData runs, so callers that iterate it
     * need a null check.
     */
    private List<LockPwdShareListEntity.LockPwdShareData> data;

    public List<LockPwdShareListEntity.LockPwdShareData> getData() {
        return data;
    }

    public void setData(List<LockPwdShareListEntity.LockPwdShareData> data) {
        this.data = data;
    }

    public static final class LockPwdShareData implements Serializable {
        private static final long serialVersionUID = 1L;
        String targetId;

        public final String getTargetId() {
            return targetId;
        }

        public final void setTargetId(String targetId) {
            this.targetId = targetId;
        }

        String targetName;

        public final String getTargetName() {
            return targetName;
        }

        public final void setTargetName(String targetName) {
            this.targetName = targetName;
        }

        /**
         * lockPwd and lockPwdId are independent fields, and setting one does not update the other.
         */
        String lockPwd;

        public final String getLockPwd() {
            return lockPwd;
        }

        public final void setLockPwd(String lockPwd) {
            this.lockPwd = lockPwd;
        }

        String lockPwdId;

        public final String getLockPwdId() {
            return lockPwdId;
        }

        public final void setLockPwdId(String lockPwdId) {
            this.lockPwdId = lockPwdId;
        }

        /**
         * pwdType is kept as a String, so it must be compared as text, not as a number.
         */
        String pwdType;

        public final String getPwdType() {
            return pwdType;
        }

        public final void setPwdType(String pwdType) {
            this.pwdType = pwdType;
        }

        String remark;

        public final String getRemark() {
            return remark;
        }

        public final void setRemark(String remark) {
            this.remark = remark;
        }

        String validPeriod;

        public final String getValidPeriod() {
            return validPeriod;
        }

        public final void setValidPeriod(String validPeriod) {
            this.validPeriod = validPeriod;
        }

        String pwdShareStr;

        public final String getPwdShareStr() {
            return pwdShareStr;
        }

        public final void setPwdShareStr(String pwdShareStr) {
            this.pwdShareStr = pwdShareStr;
        }
    }
}
