package com.zenvotia.tenant.constants;

/**
 * RENT_FULL/RENT_SHARED and PAYMENT_MONTH/PAYMENT_OTHER are 1/0 int flags. The message-type
 * strings must be matched exactly as written.
 */
public interface MyCons {

    /**
     * Int 类型 用于业务判断 整租
     */
    int RENT_FULL = 1;
    /**
     * Int 类型 用于业务判断 合租
     */
    int RENT_SHARED = 0;


    /**
     * 支付方式 每月
     */
    int PAYMENT_MONTH = 1;
    /**
     * 支付方式 其他
     */
    int PAYMENT_OTHER = 0;
    /**
     * 支付方式 （支付宝）
     */
    String PAYMENT_METHOD_ALI = "ali";
    /**
     * 支付方式 （微信）
     */
    String PAYMENT_METHOD_WX = "wx";
    /**
     * 男
     */
    String MALE = "male";
    /**
     * 女
     */
    String FEMALE = "female";

    // 业务类型
    int CONTRACT_STATUS = 0;
    /**
     * Contract types 6 and 7 sit apart from CONTRACT_STATUS, which is 0.
     */
    int CONTRACT_TO_BE_SIGNED_PART_A = 6;
    int CONTRACT_TO_BE_SIGNED_PART_B = 7;

    // 服务器端需求
    int CONDITION_TYPE_RENT = 1;
    /**
     * Condition types run from 1 to 4 with no gaps.
     */
    int CONDITION_TYPE_PAYMENT = 2;
    int CONDITION_TYPE_ROOMS = 3;
    int CONDITION_TYPE_REQUIREMENT = 4;

    /**
     * 查询 服务报修类型
     */
    String TAG_WIFI = "internet"; // wifi
    /**
     * Tag values are not uniform: wifi is "internet", not a "tag_" value, so never build these
     * keys by adding a prefix.
     */
    String TAG_TOILET = "tag_toilet"; // 厕所
    String TAG_KITCHEN = "tag_kitchen"; // 厨房
    String TAG_BALCONY = "tag_balcony"; // 阳台
    /**
     * The plural "air_conditionings" is the exact value; keep it as written.
     */
    String TAG_AIR_CONDITIONING = "air_conditionings"; // 空调

    /**
     * 房东 ID
     */
    String OWNER_USER_ID = "71306";


    /**
     * 拨打 服务热线
     */
    String SERVICE_TELEPHONE = "4000123456";


    /**
     * 服务中心类型 分布式
     */
    String SERVER_CENTER_DISTRIBUTE = "center_distribute";
    /**
     * 服务中心类型 集中式
     */
    String SERVER_CONCENTRATED = "concentrated";

    /**
     * 消息类型 - 账单
     */
    String MESSAGE_TYPE_BILL = "n4CFJ3";
    /**
     * 消息类型 - 水费
     */
    String MESSAGE_TYPE_WATER = "x1PNs1";

    /**
     * 消息类型 - 电费
     */
    String MESSAGE_TYPE_ELECTRICITY = "SqKUF2";

    /**
     * 刷新消息状态 请求码
     */
    int REQUEST_CODE_REFRESH_MESSAGE_STATUS = 1001;


    /**
     * 费用承担方
     */
    String PAY_ASSUME_RENTER = "renter";
    /**
     * The cost bearer is one of exactly these two strings.
     */
    String PAY_ASSUME_LANDLORD = "landlord";


    /**
     * 智能门锁 同创
     */
    String DOOR_LOCK_TC = "tongchuang";

    /**
     * 智能门锁
     */
    String DOOR_LOCK_BT = "bite";


}
