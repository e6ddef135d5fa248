/*
 * Holds one service record as plain fields with getters and setters, and has no parsing or logic
 * of its own. Times such as service_at, created_at and actual_at are raw Strings. status sits
 * beside the int ticket_status, so any meaning or conversion belongs to the code that reads them.
 */
package com.zenvotia.tenant.bean;

/**
 * Unset ints read as 0 and booleans as false, so a fresh instance reports a star rating of 0 and
 * false for both can_close and show_comment.
 */
public class ServiceBean {

    private int id;
    private String comment;
    private String service_at;
    /**
     * No range check is applied; any int, including a negative one, is stored as given.
     */
    private int star_rating;
    private boolean can_close;
    private String service_name;
    private String created_at;
    /**
     * ticket_status and status are separate fields, an int and a String, and setting one never
     * updates the other.
     */
    private int ticket_status;
    private int source;
    private String actual_at;
    private String status;
    private boolean show_comment;
    private String service_type;
    private String service_description;
    private String room_location;
    private String service_phone;
    /**
     * Held as a String; nothing here checks that it is a well-formed URL.
     */
    private String service_pic_url;

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getService_at() {
        return service_at;
    }

    public void setService_at(String service_at) {
        this.service_at = service_at;
    }

    public int getStar_rating() {
        return star_rating;
    }

    public void setStar_rating(int star_rating) {
        this.star_rating = star_rating;
    }

    public boolean isCan_close() {
        return can_close;
    }

    public void setCan_close(boolean can_close) {
        this.can_close = can_close;
    }

    public String getService_name() {
        return service_name;
    }

    public void setService_name(String service_name) {
        this.service_name = service_name;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public int getTicket_status() {
        return ticket_status;
    }

    public void setTicket_status(int ticket_status) {
        this.ticket_status = ticket_status;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getActual_at() {
        return actual_at;
    }

    public void setActual_at(String actual_at) {
        this.actual_at = actual_at;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isShow_comment() {
        return show_comment;
    }

    public void setShow_comment(boolean show_comment) {
        this.show_comment = show_comment;
    }

    public String getService_type() {
        return service_type;
    }

    public void setService_type(String service_type) {
        this.service_type = service_type;
    }

    public String getService_description() {
        return service_description;
    }

    public void setService_description(String service_description) {
        this.service_description = service_description;
    }

    public String getRoom_location() {
        return room_location;
    }

    public void setRoom_location(String room_location) {
        this.room_location = room_location;
    }

    public String getService_phone() {
        return service_phone;
    }

    public void setService_phone(String service_phone) {
        this.service_phone = service_phone;
    }

    public String getService_pic_url() {
        return service_pic_url;
    }

    public void setService_pic_url(String service_pic_url) {
        this.service_pic_url = service_pic_url;
    }
}
