/*
 * Holds a list of door locks. Each entry carries device and MAC codes, its room id and room, a
 * start and end date, a brand, a password with its status, a user name, an authorization type name
 * and a third-party password id. The beans only store values. toString on an entry prints only a
 * subset of these fields.
 */
package com.zenvotia.tenant.bean;

import java.util.List;

public class LockBean {

    /**
     * Stays null until set, so a caller that iterates it needs a null check first.
     */
    private List<DoorlocksBean> doorlocks;

    public List<DoorlocksBean> getDoorlocks() {
        return doorlocks;
    }

    public void setDoorlocks(List<DoorlocksBean> doorlocks) {
        this.doorlocks = doorlocks;
    }

    public static class DoorlocksBean {

        private String device_code;
        private String mac_code;
        private int room_id;
        /**
         * Both dates are plain strings with no parsing here, so comparing or checking a validity
         * period requires the caller to parse them.
         */
        private String start_date;
        private String end_date;
        private String room;
        private String brand;
        private int password_status;
        private String auth_type_name;  //授权类型名称
        private String user_name;
        private String third_passid;  //三方密码id


        /**
         * Prints device_code, mac_code, room_id, the two dates, room, brand and password_status.
         * password, user_name, auth_type_name and third_passid are left out, so a field that
         * should appear here has to be added by hand.
         */
        @Override
        public String toString() {
            return "DoorlocksBean{" +
                    "device_code='" + device_code + '\'' +
                    ", mac_code='" + mac_code + '\'' +
                    ", room_id=" + room_id + 
                    ", start_date='" + start_date + '\'' +
                    ", end_date='" + end_date + '\'' +
                    ", room='" + room + '\'' +
                    ", brand='" + brand + '\'' +
                    ", password_status=" + password_status +
                    '}';
        }

        public String getThird_passid() {
            return third_passid;
        }

        public void setThird_passid(String third_passid) {
            this.third_passid = third_passid;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getAuth_type_name() {
            return auth_type_name;
        }

        public void setAuth_type_name(String auth_type_name) {
            this.auth_type_name = auth_type_name;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        /**
         * Its placement among the methods has no effect; like the other string fields it starts as
         * null.
         */
        private String password;

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }



        public int getPassword_status() {
            return password_status;
        }

        public void setPassword_status(int password_status) {
            this.password_status = password_status;
        }

        public String getDevice_code() {
            return device_code;
        }

        public void setDevice_code(String device_code) {
            this.device_code = device_code;
        }

        public String getMac_code() {
            return mac_code;
        }

        public void setMac_code(String mac_code) {
            this.mac_code = mac_code;
        }

        public int getRoom_id() {
            return room_id;
        }

        public void setRoom_id(int room_id) {
            this.room_id = room_id;
        }

        public String getStart_date() {
            return start_date;
        }

        public void setStart_date(String start_date) {
            this.start_date = start_date;
        }

        public String getEnd_date() {
            return end_date;
        }

        public void setEnd_date(String end_date) {
            this.end_date = end_date;
        }

        public String getRoom() {
            return room;
        }

        public void setRoom(String room) {
            this.room = room;
        }


    }
}
