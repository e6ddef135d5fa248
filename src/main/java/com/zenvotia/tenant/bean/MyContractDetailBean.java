/*
 * Carries one contract's details: a name and card id, deposit and monthly rent, time, rent way,
 * pay method, address, phone, download and PDF-view URLs, and a display status. Money values and
 * times are strings, so any formatting or arithmetic happens in callers. The nested
 * ShowStatusDictBean groups a status color, name and code. fees_info refers to the nested
 * FeesInfoBean holder.
 */
package com.zenvotia.tenant.bean;

public class MyContractDetailBean {

    /**
     * This raw status int sits beside show_status_dict, which carries its own show_status int
     * along with a name and color. The two are set independently, and nothing here keeps them in
     * step.
     */
    private int status;
    private String cardid;
    private String name;
    private String deposit;
    private String month_rental;
    private String time;
    private String rent_way;
    private String address;
    private FeesInfoBean fees_info;
    /**
     * Plain int that reads 0 when never set.
     */
    private int advanced_days;
    /**
     * Both URLs are stored exactly as received; nothing here checks or opens them.
     */
    private String download_url;
    private String phone;
    private String viewpdf_url;
    private ShowStatusDictBean show_status_dict;
    private String pay_method;


    public String getPay_method() {
        return pay_method;
    }

    public void setPay_method(String pay_method) {
        this.pay_method = pay_method;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCardid() {
        return cardid;
    }

    public void setCardid(String cardid) {
        this.cardid = cardid;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public FeesInfoBean getFees_info() {
        return fees_info;
    }

    public void setFees_info(FeesInfoBean fees_info) {
        this.fees_info = fees_info;
    }

    public int getAdvanced_days() {
        return advanced_days;
    }

    public void setAdvanced_days(int advanced_days) {
        this.advanced_days = advanced_days;
    }


    public String getDownload_url() {
        return download_url;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }


    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getViewpdf_url() {
        return viewpdf_url;
    }

    public void setViewpdf_url(String viewpdf_url) {
        this.viewpdf_url = viewpdf_url;
    }

    public String getMonth_rental() {
        return month_rental;
    }

    public void setMonth_rental(String month_rental) {
        this.month_rental = month_rental;
    }

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getRent_way() {
        return rent_way;
    }

    public void setRent_way(String rent_way) {
        this.rent_way = rent_way;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public ShowStatusDictBean getShow_status_dict() {
        return show_status_dict;
    }

    public void setShow_status_dict(ShowStatusDictBean show_status_dict) {
        this.show_status_dict = show_status_dict;
    }

    /**
     * Groups the display form of the contract state. show_status_color is kept as a string and is
     * not converted here, so turning it into a usable color is up to the caller.
     */
    public static class ShowStatusDictBean {

        private String show_status_color;
        private String show_status_name;
        private int show_status;

        public String getShow_status_color() {
            return show_status_color;
        }

        public void setShow_status_color(String show_status_color) {
            this.show_status_color = show_status_color;
        }

        public String getShow_status_name() {
            return show_status_name;
        }

        public void setShow_status_name(String show_status_name) {
            this.show_status_name = show_status_name;
        }

        public int getShow_status() {
            return show_status;
        }

        public void setShow_status(int show_status) {
            this.show_status = show_status;
        }
    }


    public static class FeesInfoBean {
    }

}
