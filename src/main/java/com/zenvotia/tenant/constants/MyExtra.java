/*
 * Intent extra keys that screens use to pass ids, titles, flags and objects to each other. The key
 * strings mix camelCase, snake_case and upper case, so sender and receiver should both use the
 * constant rather than retype the text. Several values (address, house_type, owner_user_id,
 * room_id, server) are the same strings as request parameter keys.
 */
package com.zenvotia.tenant.constants;

/**
 * Each value is distinct within this interface. IS_REFRESH_SERVICE_DETAIL holds the text
 * IS_GO_BACK_SERVICE_DETAIL, so any code reading that extra by raw string must use that text.
 */
public interface MyExtra {

    // ---------------------------------
    // -------------Detail--------------
    // ---------------------------------

    /**
     * 服务ID
     */
    String SERVICE_ID = "serviceId";
    /**
     * 订单ID
     */
    String ORDER_ID = "orderId";
    /**
     * 合同ID
     */
    String CONTRACT_ID = "CONTRACT_ID";
    /**
     * 对象标题
     */
    String TITLE = "TITLE";
    /**
     * 地址
     */
    String ADDRESS = "address";

    /**
     * 照片列表
     */
    String PHOTO_LIST = "PHOTO_LIST";


    // ==========================================


    /**
     * 房东Id
     */
    String LANDLORD_ID = "LANDLORD_ID";

    /**
     * 设备编码
     */
    String DEVICE_CODE = "deviceCode";

    /**
     * 订单状态
     */
    String ORDER_STATUS = "ORDER_STATUS";

    /**
     * 租户支付时剩余金额
     */
    String REMAINING_AMOUNT = "REMAINING_AMOUNT";

    /**
     * WebViewActivity，跳转的 URL
     */
    String WEB_VIEW_URL = "WEB_VIEW_URL";

    /**
     * 实名认证界面
     */
    String IS_CERTIFY = "isCertify";

    /**
     * 户型
     */
    String HOUSE_TYPE = "house_type";

    /**
     * 房间(卧室) List
     */
    String LAYOUT_ROOMS = "layoutRooms";

    /**
     * 业主Id
     */
    String OWNER_USER_ID = "owner_user_id";
    /**
     * 房间(卧室) ID
     */
    String ROOM_ID = "room_id";


    /**
     * 查询服务中心数据
     */
    String SERVER = "server";

    /**
     * 消息中心 Item 类型
     */
    String MESSAGE_TYPE = "MESSAGE_TYPE";

    /**
     * MessageBean
     */
    String MESSAGE_BEAN = "MESSAGE_BEAN";

    /**
     * 消息中心 是否为抄表记录详情
     */
    String IS_METER_DETAIL = "isMeterDetail";

    /**
     * 是否为智能水表
     */
    String IS_WATER_METER = "isWaterMeter";

    /**
     * 服务报修 详情界面页面回退后，刷新上一页数据
     */
    String IS_REFRESH_SERVICE_DETAIL = "IS_GO_BACK_SERVICE_DETAIL";
    /**
     * 是否为更新个人信息
     */
    String IS_UPDATE_USER_INFO = "isUpdateUserInfo";

    /**
     * 有其他界面增加删除数据,数据发生变更状态
     */
    String IS_REFRESH = "IS_REFRESH";
}
