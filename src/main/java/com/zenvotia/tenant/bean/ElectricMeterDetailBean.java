/*
 * Usage detail for one meter: the payment mode, the room, the total, and one AmmeterBean per
 * period. Only AmmeterBean has setters, so a row can be built by hand, such as the header row
 * whose fields hold column titles in the same slots as the readings.
 */
package com.zenvotia.tenant.bean;

import java.util.List;

/**
 * 电表（水表）用量明细
 */
public class ElectricMeterDetailBean {

    /**
     * Same meaning as ElectricMeterBean.payment, where 0 is prepaid.
     */
    private int payment;
    private String room;
    private String total_amount;
    /**
     * Null until set; the outer class has no setter, so the list can only change through the one
     * getAmmeter returns.
     */
    private List<AmmeterBean> ammeter;

    public int getPayment() {
        return payment;
    }

    public String getRoom() {
        return room;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public List<AmmeterBean> getAmmeter() {
        return ammeter;
    }

    /**
     * 一个周期的读数；表头也用它来放列标题
     */
    public static class AmmeterBean {
        /**
         * Every field is a string, so a header row can put a title such as "Date" where a period
         * row puts its value.
         */
        private String date;
        private String start_reading;
        private String end_reading;
        private String apportion_amount;
        private String total_amount;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getStart_reading() {
            return start_reading;
        }

        public void setStart_reading(String start_reading) {
            this.start_reading = start_reading;
        }

        public String getEnd_reading() {
            return end_reading;
        }

        public void setEnd_reading(String end_reading) {
            this.end_reading = end_reading;
        }

        public String getApportion_amount() {
            return apportion_amount;
        }

        public void setApportion_amount(String apportion_amount) {
            this.apportion_amount = apportion_amount;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public void setTotal_amount(String total_amount) {
            this.total_amount = total_amount;
        }
    }
}
