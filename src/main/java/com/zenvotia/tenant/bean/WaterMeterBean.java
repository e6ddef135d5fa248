/*
 * Groups one room's water meter data: the room link in RoomBean, separate cold and hot meter
 * readings, a remaining amount and two int flags. Money amounts and readings are kept as Strings,
 * so any arithmetic needs the caller to parse them. A meter object that was never set leaves its
 * field null.
 */
package com.zenvotia.tenant.bean;

public class WaterMeterBean {

    private RoomBean room;
    /**
     * A String, not a number, so the value is kept as received and compares as text unless a
     * caller converts it.
     */
    private String remaining_amount;
    private String room_display;
    private ColdWatermeterBean cold_watermeter;
    /**
     * can_recharge and payment are ints rather than booleans; this class gives no meaning to
     * particular values, and both default to 0.
     */
    private int can_recharge;
    private HotWatermeterBean hot_watermeter;
    private int payment;

    public RoomBean getRoom() {
        return room;
    }

    public void setRoom(RoomBean room) {
        this.room = room;
    }

    public String getRemaining_amount() {
        return remaining_amount;
    }

    public void setRemaining_amount(String remaining_amount) {
        this.remaining_amount = remaining_amount;
    }

    public String getRoom_display() {
        return room_display;
    }

    public void setRoom_display(String room_display) {
        this.room_display = room_display;
    }

    public ColdWatermeterBean getCold_watermeter() {
        return cold_watermeter;
    }

    public void setCold_watermeter(ColdWatermeterBean cold_watermeter) {
        this.cold_watermeter = cold_watermeter;
    }

    public int getCan_recharge() {
        return can_recharge;
    }

    public void setCan_recharge(int can_recharge) {
        this.can_recharge = can_recharge;
    }

    public HotWatermeterBean getHot_watermeter() {
        return hot_watermeter;
    }

    public void setHot_watermeter(HotWatermeterBean hot_watermeter) {
        this.hot_watermeter = hot_watermeter;
    }

    public int getPayment() {
        return payment;
    }

    public void setPayment(int payment) {
        this.payment = payment;
    }

    /**
     * Static, so it can be created without a WaterMeterBean. contract_id and landlord_id are
     * Strings while room_id is an int, so the two kinds of id are not interchangeable.
     */
    public static class RoomBean {

        private String contract_id;
        private String location;
        private int room_id;
        private String landlord_id;
        private String server;

        public String getContract_id() {
            return contract_id;
        }

        public void setContract_id(String contract_id) {
            this.contract_id = contract_id;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public int getRoom_id() {
            return room_id;
        }

        public void setRoom_id(int room_id) {
            this.room_id = room_id;
        }

        public String getLandlord_id() {
            return landlord_id;
        }

        public void setLandlord_id(String landlord_id) {
            this.landlord_id = landlord_id;
        }

        public String getServer() {
            return server;
        }

        public void setServer(String server) {
            this.server = server;
        }
    }

    /**
     * Has the same four fields as HotWatermeterBean but is a separate type, so a cold meter object
     * cannot be assigned to hot_watermeter, and edits to one class do not carry over to the other.
     */
    public static class ColdWatermeterBean {

        private String device_code;
        /**
         * current_reading and price are Strings, so working out a cost from them means parsing
         * both; nothing here does so.
         */
        private String current_reading;
        private String price;
        private String report_time;

        public String getDevice_code() {
            return device_code;
        }

        public void setDevice_code(String device_code) {
            this.device_code = device_code;
        }

        public String getCurrent_reading() {
            return current_reading;
        }

        public void setCurrent_reading(String current_reading) {
            this.current_reading = current_reading;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getReport_time() {
            return report_time;
        }

        public void setReport_time(String report_time) {
            this.report_time = report_time;
        }
    }

    /**
     * Matches ColdWatermeterBean for the hot meter; hot_watermeter stays null when no hot meter
     * data has been set.
     */
    public static class HotWatermeterBean {

        private String device_code;
        private String current_reading;
        private String price;
        private String report_time;

        public String getDevice_code() {
            return device_code;
        }

        public void setDevice_code(String device_code) {
            this.device_code = device_code;
        }

        public String getCurrent_reading() {
            return current_reading;
        }

        public void setCurrent_reading(String current_reading) {
            this.current_reading = current_reading;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getReport_time() {
            return report_time;
        }

        public void setReport_time(String report_time) {
            this.report_time = report_time;
        }
    }
}
