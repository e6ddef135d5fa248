/*
 * Bill detail answer: the service name, the total, and one OrderFeesBean per fee line. Amounts
 * stay as the server's text.
 */
package com.zenvotia.tenant.bean;

import java.util.List;

/**
 * 账单详情
 */
public class BillDetailBean {

    private String server;
    private String total_fee;
    private List<OrderFeesBean> order_fees;

    public String getServer() {
        return server;
    }

    public String getTotal_fee() {
        return total_fee;
    }

    /**
     * Null until set, so check before iterating.
     */
    public List<OrderFeesBean> getOrder_fees() {
        return order_fees;
    }

    public static class OrderFeesBean {
        private String fee_name;
        private String amount;

        public String getFee_name() {
            return fee_name;
        }

        public String getAmount() {
            return amount;
        }
    }
}
