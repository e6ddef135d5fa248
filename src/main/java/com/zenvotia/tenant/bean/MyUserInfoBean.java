/*
 * Splits a user profile response into page_info, a set of boolean flags, and user_info, which
 * holds the nickname, phone and sex. Every flag is a primitive boolean, so any flag absent from
 * the data or never set reads as false. Only the sex flag starts as true.
 */
package com.zenvotia.tenant.bean;

public class MyUserInfoBean  {

    /**
     * Both parts start null, so a response that omits either key leaves the getter returning null.
     */
    private PageInfoBean page_info;
    private UserInfoBean user_info;

    public PageInfoBean getPage_info() {
        return page_info;
    }

    public void setPage_info(PageInfoBean page_info) {
        this.page_info = page_info;
    }

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfoBean user_info) {
        this.user_info = user_info;
    }

    /**
     * Each getter is a plain read. The show_ flags and has_ flags are separate fields: show_ticket
     * can be true while has_ticket is false, and nothing here reconciles them.
     */
    public static class PageInfoBean {
        private boolean authentification_user;
        private boolean has_customer;

        private boolean has_contract;
        private boolean has_ammeter;
        private boolean is_iot_user;
        private boolean has_doorlock;
        private boolean show_service;   //服务兑换入口
        private boolean show_ticket;    //是否显示房东免房租卷入口
        private boolean has_ticket;     //true：有房东免房租卷  false：无免房租卷
        private boolean has_service;    //true：有服务兑换    false：无服务兑换
        private boolean has_water_meter; //我的水表
        public boolean isHas_water_meter() {
            return has_water_meter;
        }

        public void setHas_water_meter(boolean has_water_meter) {
            this.has_water_meter = has_water_meter;
        }






        public boolean isHas_service() {
            return has_service;
        }

        public void setHas_service(boolean has_service) {
            this.has_service = has_service;
        }

        public boolean isAuthentification_user() {
            return authentification_user;
        }

        public void setAuthentification_user(boolean authentification_user) {
            this.authentification_user = authentification_user;
        }

        public boolean isShow_ticket() {
            return show_ticket;
        }

        public void setShow_ticket(boolean show_ticket) {
            this.show_ticket = show_ticket;
        }

        public boolean isHas_ticket() {
            return has_ticket;
        }

        public void setHas_ticket(boolean has_ticket) {
            this.has_ticket = has_ticket;
        }

        public boolean isShow_service() {
            return show_service;
        }

        public void setShow_service(boolean show_service) {
            this.show_service = show_service;
        }

        public boolean isIs_iot_user() {
            return is_iot_user;
        }

        public void setIs_iot_user(boolean is_iot_user) {
            this.is_iot_user = is_iot_user;
        }

        public boolean isHas_contract() {
            return has_contract;
        }

        public void setHas_contract(boolean has_contract) {
            this.has_contract = has_contract;
        }

        public boolean isHas_ammeter() {
            return has_ammeter;
        }

        public void setHas_ammeter(boolean has_ammeter) {
            this.has_ammeter = has_ammeter;
        }

        public boolean isHas_customer() {
            return has_customer;
        }

        public void setHas_customer(boolean has_customer) {
            this.has_customer = has_customer;
        }

        public boolean isHas_doorlock() {
            return has_doorlock;
        }

        public void setHas_doorlock(boolean has_doorlock) {
            this.has_doorlock = has_doorlock;
        }
    }

    public static class UserInfoBean {

        /**
         * nickname and phone start null and stay null unless set.
         */
        private String nickname;
        private String phone;
        /**
         * Initialized to true, so a UserInfoBean made through the implicit no-argument constructor
         * reports true from isSex until setSex(false) is called. This includes one built by Gson
         * from JSON that lacks a sex key.
         */
        private boolean sex = true;

        public boolean isSex() {
            return sex;
        }

        public void setSex(boolean sex) {
            this.sex = sex;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }
}
