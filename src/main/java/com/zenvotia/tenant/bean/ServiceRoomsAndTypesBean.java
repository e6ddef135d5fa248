/*
 * Holds the two lists a service request form offers: rooms, each pairing a contract id with a
 * location, and ticket types, each a code with a display name.
 */
package com.zenvotia.tenant.bean;

import java.util.List;

/**
 * 申请服务时可选的房间（合同）和服务类型
 */
public class ServiceRoomsAndTypesBean {

    /**
     * With no setters or constructors, these lists are filled only by reflective deserialization
     * and stay null when the response omits them.
     */
    private List<RoomListBean> room_list;
    private List<TicketTypeListBean> ticket_type_list;

    public List<RoomListBean> getRoom_list() {
        return room_list;
    }

    public List<TicketTypeListBean> getTicket_type_list() {
        return ticket_type_list;
    }

    public static class RoomListBean {
        private String contract_id;
        private String room_location;

        public String getContract_id() {
            return contract_id;
        }

        public String getRoom_location() {
            return room_location;
        }
    }

    public static class TicketTypeListBean {
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }
}
