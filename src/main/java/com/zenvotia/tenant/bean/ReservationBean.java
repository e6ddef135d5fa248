/*
 * One viewing booking with read-only fields. status and room_source are numeric codes; prices,
 * sizes and times stay as the server's text.
 */
package com.zenvotia.tenant.bean;

/**
 * 预约看房记录，status 为 1 表示申请中
 */
public class ReservationBean {

    /**
     * Reads 0 when never set, which is not the applying state.
     */
    private int status;
    private int room_source;
    private String district;
    private String area;
    private String house_type;
    private String space;
    private String price;
    /**
     * The getter is named isIs_whole because bean naming adds "is" to a field that already starts
     * with "is".
     */
    private boolean is_whole;
    private String book_time;
    private String created_at;
    private String remark;
    private String phone;

    public int getStatus() {
        return status;
    }

    public int getRoom_source() {
        return room_source;
    }

    public String getDistrict() {
        return district;
    }

    public String getArea() {
        return area;
    }

    public String getHouse_type() {
        return house_type;
    }

    public String getSpace() {
        return space;
    }

    public String getPrice() {
        return price;
    }

    public boolean isIs_whole() {
        return is_whole;
    }

    public String getBook_time() {
        return book_time;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getRemark() {
        return remark;
    }

    public String getPhone() {
        return phone;
    }
}
