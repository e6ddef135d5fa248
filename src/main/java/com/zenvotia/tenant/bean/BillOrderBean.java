/*
 * One row of the bill list. Every field is a string with a getter only, so the values keep the
 * server's formatting.
 */
package com.zenvotia.tenant.bean;

/**
 * 账单列表条目
 */
public class BillOrderBean {

    private String order_id;
    private String room_info;
    /**
     * 剩余天数说明，含"逾期"时标红
     */
    private String left;
    private String bill_cycle;
    private String fees_detail;
    private String pay_time;
    /**
     * The total stays as text; no arithmetic is done on it here.
     */
    private String total_fee;

    public String getOrder_id() {
        return order_id;
    }

    public String getRoom_info() {
        return room_info;
    }

    public String getLeft() {
        return left;
    }

    public String getBill_cycle() {
        return bill_cycle;
    }

    public String getFees_detail() {
        return fees_detail;
    }

    public String getPay_time() {
        return pay_time;
    }

    public String getTotal_fee() {
        return total_fee;
    }
}
