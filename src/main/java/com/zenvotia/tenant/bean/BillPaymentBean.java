/*
 * Payment settings fetched before paying: an environment flag, the amount, the landlord, the fee
 * type, and ConfigPaymentsBean, which says which of the two payment channels (wx and ali) to
 * offer.
 */
package com.zenvotia.tenant.bean;

/**
 * 支付账单（或电表、水表充值）前取得的支付配置
 */
public class BillPaymentBean {

    /**
     * The getter is named isIs_pro_env because bean naming adds "is" to a field that already
     * starts with "is".
     */
    private boolean is_pro_env;
    private String total_fee;
    private String landlord_id;
    private ConfigPaymentsBean config_payments;
    private int fee_type;

    public boolean isIs_pro_env() {
        return is_pro_env;
    }

    public String getTotal_fee() {
        return total_fee;
    }

    public String getLandlord_id() {
        return landlord_id;
    }

    public ConfigPaymentsBean getConfig_payments() {
        return config_payments;
    }

    public int getFee_type() {
        return fee_type;
    }

    /**
     * wxShow/aliShow 为 1 时显示对应的支付方式
     */
    public static class ConfigPaymentsBean {
        /**
         * Any value other than 1 hides the channel, and the field reads 0 when it was never set.
         */
        private int wxShow;
        private int aliShow;
        /**
         * Per-channel type text, passed on as it is.
         */
        private String wxType3rd;
        private String aliType3rd;

        public int getWxShow() {
            return wxShow;
        }

        public int getAliShow() {
            return aliShow;
        }

        public String getWxType3rd() {
            return wxType3rd;
        }

        public String getAliType3rd() {
            return aliType3rd;
        }
    }
}
