/*
 * Holds one house listing's summary fields and lets Android pass it between components as a
 * Parcelable. writeToParcel flattens the fields in a fixed order, and the protected Parcel
 * constructor, reached through CREATOR, reads them back in that same order, so the two must always
 * be edited together. The room tag list travels as a count followed by a tag string and a value
 * string per entry, with -1 marking a null list. getPrice is the one accessor that transforms its
 * field, turning the stored double into display text.
 */
package com.zenvotia.tenant.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class HouseBean implements Parcelable {

    private String picture;
    private boolean is_whole;
    private String city;
    private int wash_room;
    private double price;
    private int living_room;
    private String publish_phone;
    private int owner_user_id;
    private String address;
    private int bed_room;
    private String district;
    private double space;
    private String server;
    private int room_id;
    private List<RoomTagsBean> room_tags;

    /**
     * Each read here must match the write at the same position in writeToParcel, because the
     * parcel has no field names; one mismatch shifts every later field onto the wrong bytes.
     */
    protected HouseBean(Parcel in) {
        picture = in.readString();
        is_whole = in.readByte() != 0;
        city = in.readString();
        wash_room = in.readInt();
        price = in.readDouble();
        living_room = in.readInt();
        publish_phone = in.readString();
        owner_user_id = in.readInt();
        address = in.readString();
        bed_room = in.readInt();
        district = in.readString();
        space = in.readDouble();
        server = in.readString();
        room_id = in.readInt();
        // A count of -1 means the list was null when written, so room_tags stays null. A count of
        // 0 gives an empty list, which keeps null and empty distinct across the round trip.
        int tagCount = in.readInt();
        if (tagCount >= 0) {
            room_tags = new ArrayList<>(tagCount);
            for (int i = 0; i < tagCount; i++) {
                // RoomTagsBean is not Parcelable, so each entry is rebuilt by hand from the tag
                // string followed by the value string.
                RoomTagsBean tagBean = new RoomTagsBean();
                tagBean.setTag(in.readString());
                tagBean.setValue(in.readString());
                room_tags.add(tagBean);
            }
        }
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public boolean isIs_whole() {
        return is_whole;
    }

    public void setIs_whole(boolean is_whole) {
        this.is_whole = is_whole;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getWash_room() {
        return wash_room;
    }

    public void setWash_room(int wash_room) {
        this.wash_room = wash_room;
    }

    // Whole-number prices are shown without a fractional part
    public String getPrice() {
        // The int cast drops any fraction, so the test passes only for whole values within int
        // range. For example, 1500.0 gives "1500", while 1500.5 fails and falls through to
        // "1500.5". A value too large for int saturates on the cast, fails the test, and prints in
        // double form, such as "3.0E9".
        if ((int) price == price) {
            return String.valueOf((int)price);
        }
        return String.valueOf(price);
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getLiving_room() {
        return living_room;
    }

    public void setLiving_room(int living_room) {
        this.living_room = living_room;
    }

    public String getPublish_phone() {
        return publish_phone;
    }

    public void setPublish_phone(String publish_phone) {
        this.publish_phone = publish_phone;
    }

    public int getOwner_user_id() {
        return owner_user_id;
    }

    public void setOwner_user_id(int owner_user_id) {
        this.owner_user_id = owner_user_id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getBed_room() {
        return bed_room;
    }

    public void setBed_room(int bed_room) {
        this.bed_room = bed_room;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public double getSpace() {
        return space;
    }

    public void setSpace(double space) {
        this.space = space;
    }

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public int getRoom_id() {
        return room_id;
    }

    public void setRoom_id(int room_id) {
        this.room_id = room_id;
    }

    public List<RoomTagsBean> getRoom_tags() {
        return room_tags;
    }

    public void setRoom_tags(List<RoomTagsBean> room_tags) {
        this.room_tags = room_tags;
    }

    /**
     * A tag and value pair attached to a listing. HouseBean serializes it inline, because it
     * cannot be parceled on its own.
     */
    public static class RoomTagsBean {

        private String tag;
        private String value;

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(picture);
        dest.writeByte((byte) (is_whole ? 1 : 0));
        dest.writeString(city);
        dest.writeInt(wash_room);
        dest.writeDouble(price);
        dest.writeInt(living_room);
        dest.writeString(publish_phone);
        dest.writeInt(owner_user_id);
        dest.writeString(address);
        dest.writeInt(bed_room);
        dest.writeString(district);
        dest.writeDouble(space);
        dest.writeString(server);
        dest.writeInt(room_id);
        // The list goes out behind a length prefix, where -1 stands for null so that the reader
        // can tell null from empty.
        if (room_tags == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(room_tags.size());
            // Each tag is written as two strings, tag then value, matching the read loop in the
            // constructor. A null tag or value round-trips as null through writeString and
            // readString.
            for (RoomTagsBean tagBean : room_tags) {
                dest.writeString(tagBean.getTag());
                dest.writeString(tagBean.getValue());
            }
        }
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this to rebuild single instances and typed arrays from parcels.
     * createFromParcel hands the whole parcel to the protected constructor.
     */
    public static final Creator<HouseBean> CREATOR = new Creator<HouseBean>() {
        @Override
        public HouseBean createFromParcel(Parcel in) {
            return new HouseBean(in);
        }

        @Override
        public HouseBean[] newArray(int size) {
            return new HouseBean[size];
        }
    };
}
