/*
 * Models the detail of one listing, with nested types for tag pairs, per-layout room entries and
 * an amenity table. The outer class and RoomAssetsBean are plain getter and setter holders with no
 * logic or parceling, so values stay exactly as they were set or deserialized; price, space and
 * the coordinates stay strings here. LayoutRoomsBean is the one nested type that can be written to
 * a Parcel. It writes its fields in a fixed order and rebuilds them through CREATOR in the same
 * order. It hands its tag list to its own Parcelable RoomTagsBean through writeList and readList.
 */
package com.zenvotia.tenant.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is not Parcelable, so passing it through a Parcel requires converting it first. Only
 * the nested LayoutRoomsBean and its tags can be parceled as they are.
 */
public class HouseDetailBean {

    /**
     * Under Gson's default naming, each field name is also the JSON key that fills it, so renaming
     * a field changes which key is read. Any field whose key is absent keeps its Java default: 0,
     * false or null.
     */
    private int total_floor;
    private int living_room;
    private String publish_phone;
    private int owner_user_id;
    private String address;
    private boolean is_whole;
    private int current_floor;
    private String houseDesc;
    private String city;
    private String name;
    private String district;
    /**
     * Held as text with no numeric formatting, unlike HouseBean, which stores price and space as
     * doubles and formats the price.
     */
    private String space;
    private String area;
    /**
     * Coordinates are stored as strings, so any numeric use requires parsing by the caller.
     */
    private String longitude;
    private String server;
    private int room_id;
    private String location;
    private String latitude;
    private String house_type;
    private String price;
    /**
     * Declared as ArrayList rather than List, so the setter accepts only ArrayList instances. The
     * elements are HouseListBean2.RoomsBean, a type separate from the LayoutRoomsBean declared
     * below.
     */
    private ArrayList<HouseListBean2.RoomsBean> layout_rooms;
    private List<String> pictures;
    /**
     * Uses the plain RoomTagsBeanX pair, which cannot go into a Parcel, unlike the tag type nested
     * in LayoutRoomsBean.
     */
    private List<RoomTagsBeanX> room_tags;
    /**
     * Nothing in this class initializes this field, so it stays null until a setter or a
     * deserializer fills it. Callers reading amenities must check for null first.
     */
    private RoomAssetsBean room_assets;
    private int bed_room;
    private int wash_room;

    public RoomAssetsBean getRoom_assets() {
        return room_assets;
    }

    public void setRoom_assets(RoomAssetsBean room_assets) {
        this.room_assets = room_assets;
    }

    public int getBed_room() {
        return bed_room;
    }

    public void setBed_room(int bed_room) {
        this.bed_room = bed_room;
    }

    public int getWash_room() {
        return wash_room;
    }

    public void setWash_room(int wash_room) {
        this.wash_room = wash_room;
    }

    public int getTotal_floor() {
        return total_floor;
    }

    public void setTotal_floor(int total_floor) {
        this.total_floor = total_floor;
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

    public boolean isIs_whole() {
        return is_whole;
    }

    public void setIs_whole(boolean is_whole) {
        this.is_whole = is_whole;
    }

    public int getCurrent_floor() {
        return current_floor;
    }

    public void setCurrent_floor(int current_floor) {
        this.current_floor = current_floor;
    }

    public String getHouseDesc() {
        return houseDesc;
    }

    public void setHouseDesc(String houseDesc) {
        this.houseDesc = houseDesc;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getSpace() {
        return space;
    }

    public void setSpace(String space) {
        this.space = space;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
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

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getHouse_type() {
        return house_type;
    }

    public void setHouse_type(String house_type) {
        this.house_type = house_type;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that changes it also changes this
     * bean's state.
     */
    public ArrayList<HouseListBean2.RoomsBean> getLayout_rooms() {
        return layout_rooms;
    }

    public void setLayout_rooms(ArrayList<HouseListBean2.RoomsBean> layout_rooms) {
        this.layout_rooms = layout_rooms;
    }

    public List<String> getPictures() {
        return pictures;
    }

    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
    }

    public List<RoomTagsBeanX> getRoom_tags() {
        return room_tags;
    }

    public void setRoom_tags(List<RoomTagsBeanX> room_tags) {
        this.room_tags = room_tags;
    }

    /**
     * A tag and value pair for the top-level room_tags list. It has only accessors and no
     * Parcelable support.
     */
    public static class RoomTagsBeanX {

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

    /**
     * One layout room entry that can be written to a Parcel. Its writeToParcel and Parcel
     * constructor must list the fields in the same order and with matching read and write types.
     */
    public static class LayoutRoomsBean implements Parcelable {

        private int wash_room;
        private String date;
        private String city;
        private String district;
        private String area;
        /**
         * long is a Java keyword, so this annotation maps the JSON key "long" onto the field
         * longX.
         */
        @SerializedName("long")
        private String longX;
        private String store_name;
        private int room_id;
        private String location;
        private String picture;
        private boolean is_whole;
        private String price;
        private int living_room;
        private String phone;
        private String publish_phone;
        private int owner_user_id;
        private String address;
        private String lat;
        private String assets;
        private int bed_room;
        private String name;
        private String space;
        private String server;
        /**
         * Uses the nested Parcelable RoomTagsBean, so writeList can write each entry through
         * writeValue.
         */
        private List<RoomTagsBean> room_tags;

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
         * Writes 24 values in a fixed order, and the Parcel constructor reads them in exactly this
         * order. A new field must therefore be added at the same position in both methods.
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
            // The boolean goes out as a single byte, 1 or 0. The reader treats any non-zero byte
            // as true.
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
            // writeList stores the list size and then each tag as a typed value. For a Parcelable,
            // that value records the tag's class name, so readList can find its CREATOR.
            dest.writeList(this.room_tags);
        }

        /**
         * Creates an empty instance to be filled through setters. Every field starts at its Java
         * default: 0, false or null.
         */
        public LayoutRoomsBean() {
        }

        /**
         * Reads the values back in writeToParcel's order, so a mismatch in one type or position
         * corrupts every read after it.
         */
        protected LayoutRoomsBean(Parcel in) {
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
            // A fresh list is created before readList fills it, so room_tags is a non-null list
            // once this constructor finishes.
            this.room_tags = new ArrayList<>();
            // This class loader is used to resolve the class name stored with each entry back to
            // RoomTagsBean and its CREATOR.
            in.readList(this.room_tags, RoomTagsBean.class.getClassLoader());
        }

        /**
         * Android's entry point for unparceling this type. createFromParcel passes the parcel to
         * the protected constructor, and newArray supplies typed arrays.
         */
        public static final Creator<LayoutRoomsBean> CREATOR = new Creator<LayoutRoomsBean>() {
            @Override
            public LayoutRoomsBean createFromParcel(Parcel source) {
                return new LayoutRoomsBean(source);
            }

            @Override
            public LayoutRoomsBean[] newArray(int size) {
                return new LayoutRoomsBean[size];
            }
        };

        /**
         * Returns 0 because no file descriptors are written into the parcel.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * A tag and value pair made Parcelable so that LayoutRoomsBean's list can pass through
         * writeList and readList. It writes tag then value, and its Parcel constructor reads them
         * back in that order.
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
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.tag);
                dest.writeString(this.value);
            }

            /**
             * Empty constructor, so tags can also be built through setters. Both strings start out
             * null.
             */
            public RoomTagsBean() {
            }

            protected RoomTagsBean(Parcel in) {
                this.tag = in.readString();
                this.value = in.readString();
            }

            /**
             * readList reaches this creator through the class name recorded for each list entry.
             * It then rebuilds the entry from the two strings.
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
        }
    }

    /**
     * An amenity table with one int per item. The class applies no interpretation and no accessor
     * alters the stored numbers, so what each value means is set by whatever fills it. It is not
     * Parcelable, and an unfilled item reads as 0.
     */
    public static class RoomAssetsBean{

        private int TV;
        private int induction_cooker;
        private int microwave_oven;
        private int air_conditioning;
        private int sofa;
        private int network;
        private int water_heater;
        private int wardrobe;
        private int bed;
        private int washing_machine;
        private int refrigerator;
        private int heating;
        private int desk;
        private int gas;
        private int electric_oven;

        public int getNetwork() {
            return network;
        }

        public void setNetwork(int network) {
            this.network = network;
        }

        public int getElectric_oven() {
            return electric_oven;
        }

        public void setElectric_oven(int electric_oven) {
            this.electric_oven = electric_oven;
        }

        public int getTV() {
            return TV;
        }

        public void setTV(int TV) {
            this.TV = TV;
        }

        public int getSofa() {
            return sofa;
        }

        public void setSofa(int sofa) {
            this.sofa = sofa;
        }

        public int getWater_heater() {
            return water_heater;
        }

        public void setWater_heater(int water_heater) {
            this.water_heater = water_heater;
        }

        public int getGas() {
            return gas;
        }

        public void setGas(int gas) {
            this.gas = gas;
        }

        public int getHeating() {
            return heating;
        }

        public void setHeating(int heating) {
            this.heating = heating;
        }

        public int getBed() {
            return bed;
        }

        public void setBed(int bed) {
            this.bed = bed;
        }

        public int getInduction_cooker() {
            return induction_cooker;
        }

        public void setInduction_cooker(int induction_cooker) {
            this.induction_cooker = induction_cooker;
        }

        public int getMicrowave_oven() {
            return microwave_oven;
        }

        public void setMicrowave_oven(int microwave_oven) {
            this.microwave_oven = microwave_oven;
        }

        public int getWashing_machine() {
            return washing_machine;
        }

        public void setWashing_machine(int washing_machine) {
            this.washing_machine = washing_machine;
        }

        public int getDesk() {
            return desk;
        }

        public void setDesk(int desk) {
            this.desk = desk;
        }

        public int getWardrobe() {
            return wardrobe;
        }

        public void setWardrobe(int wardrobe) {
            this.wardrobe = wardrobe;
        }

        public int getAir_conditioning() {
            return air_conditioning;
        }

        public void setAir_conditioning(int air_conditioning) {
            this.air_conditioning = air_conditioning;
        }

        public int getRefrigerator() {
            return refrigerator;
        }

        public void setRefrigerator(int refrigerator) {
            this.refrigerator = refrigerator;
        }
    }
}
