/*
 * Models one room's detail record, parsed from JSON with Gson. objectFromData passes the whole
 * string to a new Gson instance, which creates the object and writes each field by reflection.
 * Gson matches JSON keys to field names exactly and does not call the setters while parsing.
 * Nested static classes describe the sub-objects: RoomAssetsBean fills room_assets and
 * RoomTagsBeanX fills each entry of room_tags. LayoutRoomsBean, with its own tag class, describes
 * a flat room summary. Keys missing from the JSON leave fields at Java defaults (0, false, null),
 * and nothing is checked after parsing.
 */
package com.zenvotia.tenant.bean;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Field names double as JSON keys, so renaming a field such as bed_room or houseDesc silently
 * stops it being filled, since no annotation maps another key to it.
 */
public class RoomDetailBean {

    /**
     * Coordinates are kept as Strings exactly as received; nothing here turns them into numbers,
     * so a caller that needs doubles must convert them and handle null or non-numeric text itself.
     */
    private String longitude;
    private String latitude;

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    /**
     * Builds a fresh Gson for each call and maps str onto a new RoomDetailBean. Malformed JSON, or
     * a value whose JSON type does not fit its field (such as an object where a String is
     * declared), makes Gson throw JsonSyntaxException instead of returning a partial bean.
     */
    public static RoomDetailBean objectFromData(String str) {

        return new Gson().fromJson(str, RoomDetailBean.class);
    }
    /**
     * Filled from a nested JSON object under the key room_assets; if that key is missing the field
     * stays null, so callers must check it before reading any appliance value.
     */
    private RoomAssetsBean room_assets;
    /**
     * Room and floor counts default to 0 when their keys are absent, so a 0 here cannot tell a
     * missing value from a real zero.
     */
    private int bed_room;
    private int wash_room;
    private int total_floor;
    private int living_room;
    private String publish_phone;
    private int owner_user_id;
    private String address;
    /**
     * Read through isIs_whole; it defaults to false when the key is absent, so a missing key reads
     * the same as an explicit false.
     */
    private boolean is_whole;
    private  int current_floor;
    private String houseDesc;    //房源文描
    private String city;

    private String name;
    private String district;
    private String space;   //合租面积
    private String area;           //整租面积
    private String server;
    /**
     * room_id is an int, so a JSON id beyond the int range or with a fractional part makes parsing
     * fail instead of being truncated.
     */
    private int room_id;
    private String house_type;
    /**
     * price stays a String here, while LayoutRoomsBean declares its price as a double, so the same
     * key is read with different types depending on which class it lands in.
     */
    private String price;
    /**
     * Elements are parsed as HouseListBean2.RoomsBean, not as the LayoutRoomsBean class nested
     * below, so changes to LayoutRoomsBean do not affect how layout_rooms is read; the declared
     * ArrayList type makes Gson build an ArrayList.
     */
    private ArrayList<HouseListBean2.RoomsBean> layout_rooms;
    /**
     * pictures is null, not empty, when the key is missing; Gson builds the list only when the
     * JSON holds an array under that key.
     */
    private List<String> pictures;
    private String location;
    /**
     * Each array entry becomes one RoomTagsBeanX holding a single tag and value pair.
     */
    private List<RoomTagsBeanX> room_tags;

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
     * Returns the stored list itself, so changes a caller makes to it are seen by every later
     * reader of this bean.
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

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public List<RoomTagsBeanX> getRoom_tags() {
        return room_tags;
    }

    public void setRoom_tags(List<RoomTagsBeanX> room_tags) {
        this.room_tags = room_tags;
    }

    /**
     * Static, so Gson and callers can create it without an enclosing RoomDetailBean. Each
     * appliance is an int that stays 0 when its key is absent.
     */
    public static class RoomAssetsBean {

        /**
         * Lets a caller parse an asset object on its own, with the same Gson rules and exceptions
         * as RoomDetailBean.objectFromData.
         */
        public static RoomAssetsBean objectFromData(String str) {

            return new Gson().fromJson(str, RoomAssetsBean.class);
        }

        private int network;
        private int electric_oven;
        /**
         * Gson matches keys case-sensitively, so only the upper-case key TV fills this field; a
         * key tv would be ignored.
         */
        private int TV;
        private int sofa;
        private int water_heater;
        private int gas;
        private int heating;
        private int bed;
        private int induction_cooker;
        private int microwave_oven;
        private int washing_machine;
        private int desk;
        private int wardrobe;
        private int air_conditioning;
        private int refrigerator;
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


    /**
     * Holds one tag and value pair. It has the same shape as LayoutRoomsBean.RoomTagsBean but is a
     * separate type, so instances of one cannot go into a list of the other.
     */
    public static class RoomTagsBeanX {

        public static RoomTagsBeanX objectFromData(String str) {

            return new Gson().fromJson(str, RoomTagsBeanX.class);
        }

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
     * Flat room summary in which assets is a plain String rather than a RoomAssetsBean, and price
     * and space are doubles rather than Strings. A JSON payload must match these types or parsing
     * throws.
     */
    public static class LayoutRoomsBean {

        public static LayoutRoomsBean objectFromData(String str) {

            return new Gson().fromJson(str, LayoutRoomsBean.class);
        }

        private String name;
        private String picture;
        private boolean is_whole;
        private String city;
        private int wash_room;
        /**
         * A missing price reads as 0.0, which cannot be told apart from an explicit 0.
         */
        private double price;
        private int living_room;
        private String publish_phone;
        private int owner_user_id;
        private String address;
        private int bed_room;
        /**
         * Declared as String, so a JSON object under this key fails to parse; compare room_assets
         * in the outer class, which expects an object.
         */
        private String assets;
        private String district;
        private double space;
        private String server;
        private int room_id;
        /**
         * Entries use the nested RoomTagsBean class declared below, not RoomTagsBeanX.
         */
        private List<RoomTagsBean> room_tags;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

        public double getPrice() {
            return price;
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

        public String getAssets() {
            return assets;
        }

        public void setAssets(String assets) {
            this.assets = assets;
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
         * Nested inside LayoutRoomsBean, so code outside refers to it as
         * LayoutRoomsBean.RoomTagsBean.
         */
        public static class RoomTagsBean {

            public static RoomTagsBean objectFromData(String str) {

                return new Gson().fromJson(str, RoomTagsBean.class);
            }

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
    }
}
