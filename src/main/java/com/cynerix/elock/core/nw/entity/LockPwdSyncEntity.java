/*
 * Wraps one Data object holding a list number, length, listCrc and listDetail, alongside the raw
 * JSON from CommonEntity. Its shape matches AuthIdListInfoEntity.Data, yet the two nested classes
 * are distinct types with no conversion between them.
 */
package com.cynerix.elock.core.nw.entity;

import java.io.Serializable;

public class LockPwdSyncEntity extends CommonEntity implements Serializable {
    private static final long serialVersionUID = 1L;
    private LockPwdSyncEntity.Data data;

    public LockPwdSyncEntity.Data getData() {
        return data;
    }

    public void setData(LockPwdSyncEntity.Data data) {
        this.data = data;
    }

    public static final class Data implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * listNo, listLen and listCrc are boxed Integer and start null, so unboxing one that was
         * never set throws NullPointerException. listDetail simply returns null when unset.
         */
        Integer listNo;

        public final Integer getListNo() {
            return listNo;
        }

        public final void setListNo(Integer listNo) {
            this.listNo = listNo;
        }

        Integer listLen;

        public final Integer getListLen() {
            return listLen;
        }

        public final void setListLen(Integer listLen) {
            this.listLen = listLen;
        }

        Integer listCrc;
        public final Integer getListCrc() {
            return listCrc;
        }

        public final void setListCrc(Integer listCrc) {
            this.listCrc = listCrc;
        }

        String listDetail;

        public final String getListDetail() {
            return listDetail;
        }

        public final void setListDetail(String listDetail) {
            this.listDetail = listDetail;
        }

    }


}
