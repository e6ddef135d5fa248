/*
 * One meter in the electricity list. Readings and amounts stay as the server's text, and room
 * reuses WaterMeterBean.RoomBean instead of a type of its own.
 */
package com.zenvotia.tenant.bean;

/**
 * 电表列表条目，payment 为 0 表示预付费（可充值）
 */
public class ElectricMeterBean {

    private String device_code;
    private String room_display;
    private String remaining_amount;
    private String current_reading;
    private String report_time;
    /**
     * Also reads 0 when never set, which counts as prepaid.
     */
    private int payment;
    private WaterMeterBean.RoomBean room;

    public String getDevice_code() {
        return device_code;
    }

    public String getRoom_display() {
        return room_display;
    }

    public String getRemaining_amount() {
        return remaining_amount;
    }

    public String getCurrent_reading() {
        return current_reading;
    }

    public String getReport_time() {
        return report_time;
    }

    public int getPayment() {
        return payment;
    }

    public WaterMeterBean.RoomBean getRoom() {
        return room;
    }
}
