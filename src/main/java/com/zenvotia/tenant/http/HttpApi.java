package com.zenvotia.tenant.http;

import com.zenvotia.tenant.bean.BillDetailBean;
import com.zenvotia.tenant.bean.BillOrderBean;
import com.zenvotia.tenant.bean.BillPaymentBean;
import com.zenvotia.tenant.bean.DoorLockBean;
import com.zenvotia.tenant.bean.ElectricMeterBean;
import com.zenvotia.tenant.bean.ElectricMeterDetailBean;
import com.zenvotia.tenant.bean.HouseDetailBean;
import com.zenvotia.tenant.bean.HouseListBean2;
import com.zenvotia.tenant.bean.LockBean;
import com.zenvotia.tenant.bean.LoginBean;
import com.zenvotia.tenant.bean.MessageBean;
import com.zenvotia.tenant.bean.MyContractBean;
import com.zenvotia.tenant.bean.MyContractDetailBean;
import com.zenvotia.tenant.bean.MyUserInfoBean;
import com.zenvotia.tenant.bean.PaymentCalculateCostBean;
import com.zenvotia.tenant.bean.RealNameCertificationBean;
import com.zenvotia.tenant.bean.RechargeRecordBean;
import com.zenvotia.tenant.bean.ReservationBean;
import com.zenvotia.tenant.bean.ServiceBean;
import com.zenvotia.tenant.bean.ServiceRoomsAndTypesBean;
import com.zenvotia.tenant.bean.SignContractBean;
import com.zenvotia.tenant.bean.SignContractResultBean;
import com.zenvotia.tenant.bean.UploadImgBean;
import com.zenvotia.tenant.bean.VersionInfo;
import com.zenvotia.tenant.bean.WaterMeterBean;
import com.zenvotia.tenant.bean.base.BaseBean;
import com.zenvotia.tenant.bean.base.BaseEmptyBean;
import com.zenvotia.tenant.bean.base.EmptyBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 租客端接口定义（Retrofit）
 */
public interface HttpApi {


    /**
     * 发送短信验证码
     *
     * @GET ：请求方法注解
     * @Query ：请求中的参数
     */
    @GET("api/v1/user/send_verify_code")
    Observable<BaseBean> httpSmsVerificationCode(@Query("phone") String phone);

    /**
     * 用户登录
     */
    @POST("api/v1/user/login")
    @FormUrlEncoded
    Observable<BaseBean<LoginBean>> httpLogin(@Field("phone") String phone,
                                              @Field("code") String code);

    /**
     * 获取用户信息
     */
    @GET("api/v1/user/user_info")
    Observable<BaseBean<MyUserInfoBean>> httpUserInfo(@Query("owner_user_id") String owner_user_id);

    /**
     * 提交用户信息
     */
    @POST("api/v1/user/edit_user_info")
    @FormUrlEncoded
    Observable<BaseBean<LoginBean>> httpEditUserInfo(@FieldMap Map<String, Object> map);

    /*------------------------------------------------------------------------------------------*/

    /**
     * 我的合同-列表
     * owner_user_id参数需要服务器返回，调用此接口需要登陆成功
     */
    @GET("api/v1/contracts/contract_list")
    Observable<BaseBean<MyContractBean>> httpMyContractList(
            @Query("owner_user_id") String owner_user_id);


    /**
     * 房源列表
     */
    @GET("api/v1/rooms/room_list")
    Observable<BaseBean<HouseListBean2>> httpHouseList(
            @QueryMap Map<String, Object> map
    );


    /**
     * 房源详情
     */
    @GET("api/v1/rooms/room_detail")
    Observable<BaseBean<HouseDetailBean>> httpHouseDetail(
            @Query("room_id") String room_id // 房源ID
            , @Query("server") String server // api版本
    );

    /**
     * 合同-获取详情
     */
    @GET("api/v1/contracts/contract_detail")
    Observable<BaseBean<MyContractDetailBean>> httpMyContractDetail(
            @Query("contract_id") String contract_id
    );

    /**
     * 合同 - 进入签署合同页 参数
     *
     * @param contract_id 合同id
     * @param server      合同版本
     * @param show_status 是否展示电子签
     */
    @GET("api/v1/user/customer_sign_contracts")
    Observable<BaseBean<SignContractBean>> httpSignContract(
            @Query("contract_id") String contract_id,
            @Query("server") String server,
            @Query("show_status") int show_status);

    /**
     * 合同 - 提交参数，并返回下一步下载地址
     */
    @GET
    Observable<BaseBean<SignContractResultBean>> httpSignContractResult(
            @Url String signResult
    );

    //我的预约--------------------------------------------------

    /**
     * 我的预约列表
     */
    @GET("api/v1/rooms/appointment_room_list")
    Observable<BaseBean<List<ReservationBean>>> httpMyReservationList(
            @Query("owner_user_id") String owner_user_id);

    /**
     * 房间预约看房
     */
    @POST("api/v1/rooms/room_appointment")
    @FormUrlEncoded
    Observable<BaseEmptyBean> httpBookToSee(@FieldMap Map<String, Object> map);

    //订单列表-------------------------------------------------------------------------------

    /**
     * 订单列表
     *
     * @pay_status 支付状态，支持多个值使用逗号分割
     */
    @GET("api/v1/bills/bill_list")
    Observable<BaseBean<List<BillOrderBean>>> httpBillList(@Query("owner_user_id") String owner_user_id,
                                                           @Query("pay_status") String pay_status);
    //订单详情-----------------------------------------------------------------------------------

    /**
     * 订单详情
     *
     * @order_id 订单id
     */
    @GET("api/v1/bills/bill_detail")
    Observable<BaseBean<BillDetailBean>> httpBillDetail(@Query("order_id") String order_id);

    //订单支付---------------------------------------------------------------------------------------

    /**
     * 账单支付 查询 订单支付信息
     * 请求参数：
     * 1、order_id    订单id
     * 2、server    api版本
     */
    @GET("api/v1/pay/bill_pay")
    Observable<BaseBean<BillPaymentBean>> httpBillPayment(
            @Query("server") String server, //api接口版本
            @Query("order_id") String order_id //订单id 参数
    );

    /**
     * 支付宝支付
     */
    @GET("api/v1/pay/ali_pay")
    Observable<BaseBean<String>> httpAliPay(@QueryMap Map<String, Object> map);

    /**
     * 返回金额计算结果
     *
     * @landlord_id 房东id
     * @money       金额
     * @pay_way     支付方式
     * @payChannel  支付渠道
     */
    @GET
    Observable<BaseBean<PaymentCalculateCostBean>> httpCalculateCosts(@Url String url,
                                                                      @Query("landlord_id") String landlord_id,
                                                                      @Query("pay_way") String pay_way,
                                                                      @Query("money") String money,
                                                                      @Query("payChannel") String payChannel);

    //电表充值------------------------------------------------------------------------------------

    /**
     * 充值电费
     * 请求参数：
     * landlord_id 房东id
     * server  生成订单对应的版本
     * contract_id 合同id
     */
    @GET
    Observable<BaseBean<BillPaymentBean>> httpMeterRecharge(@Url String url,
                                                            @Query("landlord_id") String landlord_id,
                                                            @Query("server") String server,
                                                            @Query("contract_id") String contract_id);

    //我的电表--------------------------------------------------------------------------------

    /**
     * 电表列表
     * 请求参数：
     * owner_user_id 用户id
     */
    @GET("api/v1/ammeters/ammeter_list")
    Observable<BaseBean<List<ElectricMeterBean>>> httpElectricMeterList(@Query("owner_user_id") String owner_user_id);


    /**
     * 电表详情
     * 请求参数：
     * device_code 设备code
     */
    @GET("api/v1/ammeters/ammeter_detail")
    Observable<BaseBean<ElectricMeterDetailBean>> httpElectricMeterDetail(@Query("device_code") String device_code);


    /**
     * 电表充值记录
     * 请求参数：
     * device_code 设备code
     */
    @GET("api/v1/ammeters/ammeter_rechargenotes")
    Observable<BaseBean<RechargeRecordBean>> httpRechargeRecord(@Query("device_code") String device_code);

    //我的水表----------------------------------------------------------------------------------

    /**
     * 水表列表
     * 请求参数：
     * owner_user_id 用户id
     */
    @GET("api/v1/watermeters/watermeter_list")
    Observable<BaseBean<List<WaterMeterBean>>> httpWaterMeterList(@Query("owner_user_id") String owner_user_id);

    //我的门锁------------------------------------------------------------------------------
    /**
     * 普通模式门锁列表
     * 请求参数：
     * owner_user_id 用户id
     */
    @GET("api/v1/door_lock/doorlock_list")
    Observable<BaseBean<LockBean>> httpDoorList(@Query("owner_user_id") String owner_user_id);


    /**
     * ZJ模式门锁列表
     * 请求参数：
     * owner_user_id 用户id
     */
    @GET("api/v1/door_lock/door_lock_list_zj")
    Observable<BaseBean<LockBean>> httpDoorListZJ(@Query("owner_user_id") String owner_user_id);


    /**
     * 开门记录
     */
    @POST("api/v1/door_lock/open_door_record")
    @FormUrlEncoded
    Observable<Object> httpOpenDoorRecord(@FieldMap Map<String, Object> map);


    /**
     * 门锁开门
     * 请求参数：
     * deviceNo 设备id
     */
    @POST()
    @FormUrlEncoded
    Observable<Object> httpOpenDoorTC(@Url String url,
                                      @Field("deviceNo") String deviceId);

    /**
     * 门锁密码修改
     */
    @POST("api/v1/door_lock/iot_doorlock_pwdmod")
    @FormUrlEncoded
    Observable<BaseBean<DoorLockBean>> httpDoorLockModifyPassword(@FieldMap Map<String, Object> map);
    //门锁End -------------------------------------------------------------------------

    //-------------------------------------------------------------------
    //我的消息
    //-------------------------------------------------------------------

    /**
     * 获取消息列表
     * 请求参数：
     * phone 手机号
     * owner_user_id  用户id
     */
    @GET("api/v1/push/get_push_message_list")
    Observable<BaseBean<List<MessageBean>>> httpPushMessageList(@Query("phone") String phone,
                                                                @Query("owner_user_id") String owner_user_id);


    /**
     * 获取消息详情列表
     * 请求参数：
     * phone 手机号
     * owner_user_id 用户id
     * message_type 单个消息类型
     * page 第几页
     */
    @GET("api/v1/push/get_push_message_detail_list")
    Observable<BaseBean<List<MessageBean>>> httpPushMessageDetailList(@Query("phone") String phone,
                                                                      @Query("owner_user_id") String owner_user_id,
                                                                      @Query("message_type") String message_type,
                                                                      @Query("page") int page);

    /**
     * 全部标记为已读
     * 请求参数：
     * phone 手机号
     * owner_user_id    用户id
     * message_type 消息类型
     */
    @POST("api/v1/push/toggle_all_message_status")
    @FormUrlEncoded
    Observable<Object> httpToggleAllMessageStatus(@Field("message_type") String message_type,
                                                  @Field("phone") String phone,
                                                  @Field("owner_user_id") String owner_user_id);


    /**
     * 单个消息标记为已读
     * 请求参数：
     * message_id 消息id
     */
    @POST("api/v1/push/toggle_message_status")
    @FormUrlEncoded
    Observable<Object> httpToggleMessageStatus(@Field("message_id") int message_id);

    /**
     * 判断是否还有未读消息
     * 请求参数：
     * phone 手机号
     * owner_user_id    用户id
     */
    @GET("api/v1/push/get_push_message_is_all_read")
    Observable<BaseBean<Boolean>> httpPushMessageIsAllRead(@Query("phone") String phone,
                                                           @Query("owner_user_id") String owner_user_id);

    /**
     * 根据消息id获取具体消息详情
     * 请求参数：
     * message_id 消息id
     */
    @GET("api/v1/push/get_push_message_detail")
    Observable<BaseBean<MessageBean>> httpPushMessageDetail(@Query("message_id") int message_id);

    /**
     * 工单绑定极光id
     */
    @POST("api/v1/push/bind_device_id")
    @FormUrlEncoded
    Observable<BaseBean<Object>> httpWorkOrderBindDeviceId(@FieldMap Map<String, Object> map);


    //-------------------------------------------------------------------
    //工单
    //-------------------------------------------------------------------

    /**
     * 报修 (提报/新建工单)
     */
    @POST("api/v1/worktickets/service_apply")
    @FormUrlEncoded
    Observable<BaseBean<EmptyBean>> httpServiceApplication(@FieldMap Map<String, Object> map);


    /**
     * 报修列表
     * 请求参数：
     * owner_user_id  用户id
     * page 第几页
     * page_size  每页展示多少条
     */
    @GET("api/v1/worktickets/service_list")
    Observable<BaseBean<List<ServiceBean>>> httpServiceList(@Query("owner_user_id") String owner_user_id,
                                                            @Query("page") int page,
                                                            @Query("page_size") int page_size);


    /**
     * 报修详情
     * 请求参数：
     * service_id  工单id
     */
    @GET("api/v1/worktickets/service_detail")
    Observable<BaseBean<ServiceBean>> httpServiceDetail(@Query("service_id") int service_id);


    /**
     * 报修关闭
     * 请求参数：
     * service_id  工单id
     */
    @POST("api/v1/worktickets/service_close")
    @FormUrlEncoded
    Observable<BaseBean<EmptyBean>> httpServiceCancel(@Field("service_id") int service_id);

    /**
     * 报修 评价
     */
    @POST("api/v1/worktickets/service_appraise")
    @FormUrlEncoded
    Observable<BaseBean<EmptyBean>> httpServiceEvaluation(@FieldMap Map<String, Object> map);


    /**
     * 获取可报修的房源和工单类型
     * 请求参数：
     * owner_user_id  用户id
     */
    @GET("api/v1/worktickets/get_rooms_and_ticket_types")
    Observable<BaseBean<ServiceRoomsAndTypesBean>> httpServiceRoomsAndTypes(@Query("owner_user_id") String owner_user_id);
    //上传图片  -----------------------------------------------------------------------------------------------------

    /**
     * 上传图片
     */
    @Multipart
    @POST
    Observable<UploadImgBean> httpUploadImg(@Url String url,
                                            @Part MultipartBody.Part value
    );

    //-------------------------------------------------------------------
    //下载合同
    //-------------------------------------------------------------------

    /**
     * 合同下载
     */
    @Streaming //大文件使用 Streaming
    @GET
    Observable<ResponseBody> httpDownloadFile(@Url String fileUrl);


    //-------------------------------------------------------------------
    //实名认证
    //-------------------------------------------------------------------

    /**
     * 实名认证
     */
    @POST("api/v1/user/authentification")
    @FormUrlEncoded
    Observable<BaseBean<RealNameCertificationBean>> httpCertification(@Field("name") String name,
                                                                      @Field("card") String card,
                                                                      @Field("phone") String phone,
                                                                      @Field("imga") int imga,
                                                                      @Field("imgb") int imgb);

    /**
     * 是否需要升级
     */
    @GET("api/v1/version/zj_update_version")
    Observable<BaseBean<VersionInfo>> httpUpdateVersionZJ();
}
