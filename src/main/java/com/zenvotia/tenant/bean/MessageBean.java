/*
 * Message model that can travel inside Intents as a Parcelable. The Parcel constructor and
 * writeToParcel must read and write the same fields in the same order: int id, five strings, int
 * unread_count, then one byte for is_read. CREATOR rebuilds a bean through that constructor. Only
 * is_read can be changed after creation.
 */
package com.zenvotia.tenant.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 推送消息。消息列表中是每类消息的汇总（unread_count 为未读数），详情列表中是一条消息。
 * 以 "MESSAGE_BEAN" 放进 Intent 传递。
 */
public class MessageBean implements Parcelable {

    private int id;
    private String message_type;
    private String logo_url;
    private String title;
    private String message;
    private String date;
    private int unread_count;
    private boolean is_read;

    public int getId() {
        return id;
    }

    public String getMessage_type() {
        return message_type;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getDate() {
        return date;
    }

    public int getUnread_count() {
        return unread_count;
    }

    public boolean isIs_read() {
        return is_read;
    }

    public void setIs_read(boolean is_read) {
        this.is_read = is_read;
    }

    /**
     * The order must match writeToParcel exactly; one mismatch shifts every field after it.
     */
    protected MessageBean(Parcel in) {
        id = in.readInt();
        message_type = in.readString();
        logo_url = in.readString();
        title = in.readString();
        message = in.readString();
        date = in.readString();
        unread_count = in.readInt();
        // Any non-zero byte reads as true; writeToParcel writes only 1 or 0.
        is_read = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(message_type);
        dest.writeString(logo_url);
        dest.writeString(title);
        dest.writeString(message);
        dest.writeString(date);
        dest.writeInt(unread_count);
        dest.writeByte((byte) (is_read ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // The content holds no file descriptors, hence 0.
        return 0;
    }

    /**
     * Parcelable looks up this public static field named CREATOR to rebuild instances and arrays.
     */
    public static final Creator<MessageBean> CREATOR = new Creator<MessageBean>() {
        @Override
        public MessageBean createFromParcel(Parcel in) {
            return new MessageBean(in);
        }

        @Override
        public MessageBean[] newArray(int size) {
            return new MessageBean[size];
        }
    };
}
