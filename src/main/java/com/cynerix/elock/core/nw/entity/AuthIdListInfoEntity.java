/*
 * Holds one Data object that describes a list by its listNo, listLen, listCrc and listDetail,
 * beside the raw JSON kept by CommonEntity. LockPwdSyncEntity.Data has the same four fields, but
 * the two are distinct types and neither can be assigned to the other.
 */
package com.cynerix.elock.core.nw.entity;

import java.io.Serializable;

public class AuthIdListInfoEntity extends CommonEntity implements Serializable {
    private static final long serialVersionUID = 1L;
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static final class Data implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * The four Data fields have no defaults and start null. Unboxing an unset listNo, listLen
         * or listCrc into an int throws NullPointerException.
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
