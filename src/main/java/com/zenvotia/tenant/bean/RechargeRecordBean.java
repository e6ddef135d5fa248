/*
 * Recharge history for one room: the payment mode as for the meters, the room text, and one
 * RechargenoteListBean per recharge with its date, amount and method, all as text.
 */
package com.zenvotia.tenant.bean;

import java.util.List;

/**
 * 充值记录
 */
public class RechargeRecordBean {

    private int payment;
    private String room;
    /**
     * Null until set, so check before iterating.
     */
    private List<RechargenoteListBean> rechargenote_list;

    public int getPayment() {
        return payment;
    }

    public String getRoom() {
        return room;
    }

    public List<RechargenoteListBean> getRechargenote_list() {
        return rechargenote_list;
    }

    public static class RechargenoteListBean {
        private String date;
        private String amount;
        private String pay_method;

        public String getDate() {
            return date;
        }

        public String getAmount() {
            return amount;
        }

        public String getPay_method() {
            return pay_method;
        }
    }
}
