/*
 * Wraps a response whose data is a list of LAuthIdcardItem entries, each holding four strings:
 * uid, dnCode, validPeriod and operaterId. The list has no initial value, so getData returns null
 * until setData runs, unlike the lists in LockListEntity and LockOpenRecordListEntity.
 */
package com.cynerix.elock.core.nw.entity;

import java.io.Serializable;
import java.util.List;

public class AuthIdcardListEntity extends CommonEntity implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<LAuthIdcardItem> data;

    public List<LAuthIdcardItem> getData() {
        return data;
    }

    public void setData(List<LAuthIdcardItem> data) {
        this.data = data;
    }

    /**
     * A plain holder with no defaults, parsing or checks. Any field left unset reads back as null,
     * and validPeriod is returned exactly as it was stored.
     */
    public static final class LAuthIdcardItem implements Serializable {
        private static final long serialVersionUID = 1L;
        String uid;
        String dnCode;
        String validPeriod;
        String operaterId;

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
    }
}
