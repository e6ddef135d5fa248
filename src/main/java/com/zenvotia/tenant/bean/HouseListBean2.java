/*
 * Holds a house-listing response made of the user's city, grouped city lists, a district list and
 * a list of rooms. The top-level holder and CitysBean are plain getter and setter containers.
 * RoomsBean and its nested RoomTagsBean also implement Parcelable, so a single room can be passed
 * through an Android Parcel, for example as an Intent extra. A room is written and read back in
 * one fixed field sequence. Its tags travel inside it as a list of Parcelable RoomTagsBean items,
 * each rebuilt through its own CREATOR.
 */
package com.zenvotia.tenant.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Not Parcelable itself, so only the RoomsBean entries taken from rooms can be put into a Parcel.
 */
public class HouseListBean2  {

    private String user_city;
    private CitysBean citys;
    private List<String> districts;
    private List<RoomsBean> rooms;

    public String getUser_city() {
        return user_city;
    }

    public void setUser_city(String user_city) {
        this.user_city = user_city;
    }

    public CitysBean getCitys() {
        return citys;
    }

    public void setCitys(CitysBean citys) {
        this.citys = citys;
    }

    public List<String> getDistricts() {
        return districts;
    }

    public void setDistricts(List<String> districts) {
        this.districts = districts;
    }

    public List<RoomsBean> getRooms() {
        return rooms;
    }

    public void setRooms(List<RoomsBean> rooms) {
        this.rooms = rooms;
    }

    /**
     * Holds three string lists under the keys S, B and N. Each setter stores the passed list
     * reference as is, so later changes the caller makes to that list show through the getter.
     */
    public static class CitysBean {

        // Field names are the JSON keys of the city groups
        private List<String> S;
        private List<String> B;
        private List<String> N;

        public List<String> getS() {
            return S;
        }

        public void setS(List<String> cityList) {
            this.S = cityList;
        }

        public List<String> getB() {
            return B;
        }

        public void setB(List<String> cityList) {
            this.B = cityList;
        }

        public List<String> getN() {
            return N;
        }

        public void setN(List<String> cityList) {
            this.N = cityList;
        }
    }

    /**
     * One room listing. When parcelled, its fields travel in the exact sequence fixed by
     * writeToParcel and the Parcel constructor. A new field must be added at the same position in
     * both, or every later value is read from the wrong slot.
     */
    public static class RoomsBean implements Parcelable {

        private int wash_room;

        private String date;
        private String city;
        private String district;
        private String area;
        private String location;
        /**
         * long is a Java keyword and cannot be a field name, so Gson maps the JSON key "long" onto
         * longX. Renaming longX is harmless, but the annotation must stay.
         */
        @SerializedName("long")
        private String longX;
        private String store_name;
        private int room_id;
        private String picture;
        private boolean is_whole;
        private String price;
        private int living_room;
        private String phone;
        private int owner_user_id;
        private String address;
        private String lat;
        private String assets;
        private int bed_room;
        private String name;
        private String space;
        private String server;
        private String publish_phone;
        /**
         * Written last in the Parcel, after house_type. The Parcel constructor always replaces it
         * with a new ArrayList, so an unparcelled room never holds a null tag list.
         */
        private List<RoomTagsBean> room_tags;
        private String house_type;

        public String getHouse_type() {
            return house_type;
        }

        public void setHouse_type(String house_type) {
            this.house_type = house_type;
        }

        public int getWash_room() {
            return wash_room;
        }

        public void setWash_room(int wash_room) {
            this.wash_room = wash_room;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }


        public String getLongX() {
            return longX;
        }

        public void setLongX(String longX) {
            this.longX = longX;
        }

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public int getRoom_id() {
            return room_id;
        }

        public void setRoom_id(int room_id) {
            this.room_id = room_id;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getLiving_room() {
            return living_room;
        }

        public void setLiving_room(int living_room) {
            this.living_room = living_room;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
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

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getAssets() {
            return assets;
        }

        public void setAssets(String assets) {
            this.assets = assets;
        }

        public int getBed_room() {
            return bed_room;
        }

        public void setBed_room(int bed_room) {
            this.bed_room = bed_room;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSpace() {
            return space;
        }

        public void setSpace(String space) {
            this.space = space;
        }

        public String getServer() {
            return server;
        }

        public void setServer(String server) {
            this.server = server;
        }

        public List<RoomTagsBean> getRoom_tags() {
            return room_tags;
        }

        public void setRoom_tags(List<RoomTagsBean> room_tags) {
            this.room_tags = room_tags;
        }

        /**
         * Public no-argument constructor; every field starts as null, 0 or false until set.
         */
        public RoomsBean() {
        }

        /**
         * Writes the fields in a sequence that differs from their declaration order: location
         * follows room_id, and house_type comes just before room_tags. The Parcel constructor
         * reads in this same sequence. flags is not consulted.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.wash_room);
            dest.writeString(this.date);
            dest.writeString(this.city);
            dest.writeString(this.district);
            dest.writeString(this.area);
            dest.writeString(this.longX);
            dest.writeString(this.store_name);
            dest.writeInt(this.room_id);
            dest.writeString(this.location);
            dest.writeString(this.picture);
            // is_whole goes out as byte 1 or 0; the reader treats any non-zero byte as true.
            dest.writeByte(this.is_whole ? (byte) 1 : (byte) 0);
            dest.writeString(this.price);
            dest.writeInt(this.living_room);
            dest.writeString(this.phone);
            dest.writeString(this.publish_phone);
            dest.writeInt(this.owner_user_id);
            dest.writeString(this.address);
            dest.writeString(this.lat);
            dest.writeString(this.assets);
            dest.writeInt(this.bed_room);
            dest.writeString(this.name);
            dest.writeString(this.space);
            dest.writeString(this.server);
            dest.writeString(this.house_type);
            // writeList writes each tag as a Parcelable value together with its class name, which
            // is why the reading side passes a class loader that can find RoomTagsBean.
            dest.writeList(this.room_tags);
        }

        /**
         * Each read must match the type and position of the corresponding write. For example, the
         * fifth value is read with readString into area because writeToParcel wrote area fifth,
         * after wash_room, date, city and district.
         */
        protected RoomsBean(Parcel in) {
            this.wash_room = in.readInt();
            this.date = in.readString();
            this.city = in.readString();
            this.district = in.readString();
            this.area = in.readString();
            this.longX = in.readString();
            this.store_name = in.readString();
            this.room_id = in.readInt();
            this.location = in.readString();
            this.picture = in.readString();
            this.is_whole = in.readByte() != 0;
            this.price = in.readString();
            this.living_room = in.readInt();
            this.phone = in.readString();
            this.publish_phone = in.readString();
            this.owner_user_id = in.readInt();
            this.address = in.readString();
            this.lat = in.readString();
            this.assets = in.readString();
            this.bed_room = in.readInt();
            this.name = in.readString();
            this.space = in.readString();
            this.server = in.readString();
            this.house_type = in.readString();
            // readList adds into an existing list, so the list is created first. RoomTagsBean's
            // class loader lets the reader resolve the tag class named in the Parcel.
            this.room_tags = new ArrayList<RoomTagsBean>();
            in.readList(this.room_tags, RoomTagsBean.class.getClassLoader());
        }

        /**
         * Android looks up this public static CREATOR field to rebuild a RoomsBean from a Parcel.
         * createFromParcel delegates to the protected constructor, and newArray only allocates an
         * array of nulls.
         */
        public static final Parcelable.Creator<RoomsBean> CREATOR = new Parcelable.Creator<RoomsBean>() {
            @Override
            public RoomsBean createFromParcel(Parcel source) {
                return new RoomsBean(source);
            }

            @Override
            public RoomsBean[] newArray(int size) {
                return new RoomsBean[size];
            }
        };

        /**
         * Returns 0 because no field is a special object such as a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * A tag and value pair attached to a room. It is parcelled as two strings, tag first, and
         * read back in that same order.
         */
        public static class RoomTagsBean implements Parcelable {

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

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.tag);
                dest.writeString(this.value);
            }

            /**
             * Leaves tag and value null until the setters are called.
             */
            public RoomTagsBean() {
            }

            protected RoomTagsBean(Parcel in) {
                this.tag = in.readString();
                this.value = in.readString();
            }

            /**
             * Used by the readList call in RoomsBean's Parcel constructor to rebuild each tag.
             */
            public static final Creator<RoomTagsBean> CREATOR = new Creator<RoomTagsBean>() {
                @Override
                public RoomTagsBean createFromParcel(Parcel source) {
                    return new RoomTagsBean(source);
                }

                @Override
                public RoomTagsBean[] newArray(int size) {
                    return new RoomTagsBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }
        }
    }
}
