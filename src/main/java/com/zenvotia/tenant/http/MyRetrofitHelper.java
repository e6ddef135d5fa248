/*
 * Wraps each backend call of the tenant app in a static method: it takes the shared service from
 * the MyRetrofit singleton, starts the request and subscribes the caller's RxJava Observer at
 * once. Every chain runs the request on the IO scheduler and delivers results on the Android main
 * thread, so observers may touch views. Most chains pass each response through
 * MyRetrofit.ServerResponseFunc first. The SMS code, remote open, open record, booking, image
 * upload and both message toggle calls skip that step. User-scoped requests take the id from
 * getUserId, and some methods write extra keys into the caller's map.
 */
package com.zenvotia.tenant.http;

import android.os.Build;

import com.zenvotia.tenant.utils.AndroidUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.MultipartBody;

/**
 * Holds no fields, so calls are independent of each other, and two calls made together simply
 * start two separate requests.
 */
public class MyRetrofitHelper {

    /**
     * 中介App升级
     */
    public static void httpUpdateVersionZJ(Observer observer) {
        // Takes no arguments, not even the user id. The request starts as soon as subscribe runs,
        // and the only way to cancel it is the Disposable handed to the observer's onSubscribe.
        MyRetrofit.getInstance().getRetrofitServiceImpl()
                .httpUpdateVersionZJ()
                .map(new MyRetrofit.ServerResponseFunc())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 发送短信验证码
     */
    public static void httpSmsVerificationCode(String mobile, Observer observer) {
        // Unlike login, this chain has no ServerResponseFunc step, so the observer receives the
        // service's raw emission type and must read any server status itself; mobile is passed
        // through unchecked.
        MyRetrofit.getInstance().getRetrofitServiceImpl().httpSmsVerificationCode(mobile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 登录
     */
    public static void httpLogin(String account, String password, Observer observer) {
        // Account and password go to the service exactly as given; a network failure or an
        // exception thrown while mapping reaches the observer as onError, on the main thread.
        MyRetrofit.getInstance().getRetrofitServiceImpl().httpLogin(account, password)
                .map(new MyRetrofit.ServerResponseFunc())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 报修绑定设备id
     */
    public static void httpWorkOrderBindDeviceId(Map<String, Object> params, Observer observer) {
        // Writes into the caller's own map before sending, replacing any owner_user_id already
        // there; the map must be mutable, since an unmodifiable one makes put throw before any
        // request is made.
        params.put("owner_user_id", getUserId());
        // The same map object, now holding the user id, is sent without the checkParams pass that
        // the door lock calls use.
        MyRetrofit.getInstance().getRetrofitServiceImpl().httpWorkOrderBindDeviceId(params)
                .map(new MyRetrofit.ServerResponseFunc())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 房间列表
     */
    public static void httpHouseList(Map<String, Object> params, Observer observer) {
        // Sends the map unchanged, so every query key must be put in by the caller; no user id is
        // added, unlike the door, bill and meter lists.
        MyRetrofit.getInstance().getRetrofitServiceImpl().httpHouseList(params)
                .map(new MyRetrofit.ServerResponseFunc())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 房间详情
     */
    public static void httpHouseDetail(String contractId, String houseResId, Observer observer) {
        // Both ids are strings passed in this order, contract first, then house resource, so
        // swapping them at a call site compiles without complaint.
        MyRetrofit.getInstance().getRetrofitServiceImpl().httpHouseDetail(contractId, houseResId)
                .map(new MyRetrofit.ServerResponseFunc())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取门锁列表
     * 门锁(通用)
     */
    public static void httpDoorList(Observer observer) {
        // The only request input is the id from getUserId; the caller supplies just the observer.
        MyRetrofit.getInstance().getRetrofitServiceImpl().httpDoorList(getUserId())
                .map(new MyRetrofit.ServerResponseFunc())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Same shape as httpDoorList, with the same user id and mapping, but it calls the service's
     * httpDoorListZJ method.
     */
    public static void httpDoorListZJ(Observer observer) {
        MyRetrofit.getInstance().getRetrofitServiceImpl().httpDoorListZJ(getUserId())
                .map(new MyRetrofit.ServerResponseFunc())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 门锁(通用)
     * 修改密码
     */
    public static void httpDoorLockModifyPassword(Map<String, Object> params, Observer observer) {
        // The value returned by MyRetrofit.checkParams is what gets sent, not the original map, so
        // any change that helper makes applies to this request.
        MyRetrofit.getInstance().getRetrofitServiceImpl().httpDoorLockModifyPassword(MyRetrofit.checkParams(params))
                .map(new MyRetrofit.ServerResponseFunc())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 远程开门
     */
    public static void httpOpenDoorTC(String deviceId, Observer observer) {
        // Hands the service a full URL string on a different host than URLConstant.BASE_URL, plus
        // the device id; with no ServerResponseFunc step the observer receives the raw response.
        MyRetrofit.getInstance().getRetrofitServiceImpl()
                .httpOpenDoorTC("https://iot.rental-service.example/doorlock/password/remoteOpenDoorlock", deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 开门记录
     */
    public static void httpOpenDoorRecord(Map<String, Object> params, Observer observer) {
        // Adds device and app details to the caller's map, overwriting any keys with the same
        // names; first the Android API level as an int, for example 30 on Android 11.
        params.put("api_version", Build.VERSION.SDK_INT);
        // The OS release as text, for example "11", while api_version above is numeric.
        params.put("release_version", Build.VERSION.RELEASE);
        // Model and brand come from the build constants, so they are the same on every call from
        // one device.
        params.put("device_model", Build.MODEL);
        params.put("brand", Build.BRAND);
        // Read on the calling thread, before the request is subscribed and moved to the IO
        // scheduler.
        params.put("app_version", AndroidUtil.getVersionName());
        // The enriched map goes through checkParams, and the observer gets the raw, unmapped
        // response.
        MyRetrofit.getInstance().getRetrofitServiceImpl().httpOpenDoorRecord(MyRetrofit.checkParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取账单列表
     */
    public static void httpBillList(String type, Observer observer) {
        // Sends the user id with the caller's type string, which is passed through as is.
        MyRetrofit.getInstance().getRetrofitServiceImpl().httpBillList(getUserId(), type)
                .map(new MyRetrofit.ServerResponseFunc())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取账单详情
     */
    public static void httpBillDetail(String billId, Observer observer) {
        // Only the bill id is sent; no user id is attached.
        MyRetrofit.getInstance().getRetrofitServiceImpl().httpBillDetail(billId)
                .map(new MyRetrofit.ServerResponseFunc())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取预约看房列表
     */
    public static void httpMyReservationList(Observer observer) {
        // Reservations for the getUserId id; no paging arguments are sent, unlike the repair list.
        MyRetrofit.getInstance().getRetrofitServiceImpl().httpMyReservationList(getUserId())
                .map(new MyRetrofit.ServerResponseFunc())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 预约看房
     */
    public static void httpBookToSee(Map<String, Object> params, Observer observer) {
        // Sends the caller's map as is, with no user id and no ServerResponseFunc step, so the
        // observer gets the raw booking response.
        MyRetrofit.getInstance().getRetrofitServiceImpl().httpBookToSee(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取个人信息
     */
    public static void httpUserInfo(Observer observer) {
        // Profile for the getUserId id; the edit call below relies on the caller's map instead.
        MyRetrofit.getInstance().getRetrofitServiceImpl().httpUserInfo(getUserId())
                .map(new MyRetrofit.ServerResponseFunc())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 编辑个人信息
     */
    public static void httpEditUserInfo(Map<String, Object> params, Observer observer) {
        // The map goes through untouched, with no checkParams pass and no owner id, so any
        // identity key must already be in it.
        MyRetrofit.getInstance().getRetrofitServiceImpl().httpEditUserInfo(params)
                .map(new MyRetrofit.ServerResponseFunc())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取合同列表
     */
    public static void httpMyContractList(Observer observer) {
        // The id comes from getUserId, not from an argument.
        MyRetrofit.getInstance().getRetrofitServiceImpl().httpMyContractList(getUserId())
                .map(new MyRetrofit.ServerResponseFunc())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 合同详情
     */
    public static void httpMyContractDetail(String contractId, Observer observer) {
        // Looked up by the contract id string alone; no user id is sent.
        MyRetrofit.getInstance().getRetrofitServiceImpl().httpMyContractDetail(contractId)
                .map(new MyRetrofit.ServerResponseFunc())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 账单支付
     */
    public static void httpBillPayment(String billId, String payMethod, Observer observer) {
        // Bill id and pay method go straight to the service; the pay method string is not checked
        // here.
        MyRetrofit.getInstance().getRetrofitServiceImpl().httpBillPayment(billId, payMethod)
                .map(new MyRetrofit.ServerResponseFunc())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 抄表页面
     * 水表、电表(通用)
     */
    public static void httpMeterRecharge(boolean isWaterGas, String meterId, String payMoney, String payMethod, Observer observer) {
        // Picks the endpoint by flag: true gives BASE_URL followed by the water meter pay path,
        // false gives the ammeter path; BASE_URL ends with a slash, so neither path starts with
        // one.
        String url = URLConstant.BASE_URL + (isWaterGas ? "api/v1/pay/water_meter_bill_pay" : "api/v1/pay/ammeter_bill_pay");
        // The built URL is the first argument, then meter id, amount and pay method; the amount
        // stays a string and gets no numeric check.
        MyRetrofit.getInstance().getRetrofitServiceImpl().httpMeterRecharge(url, meterId, payMoney, payMethod)
                .map(new MyRetrofit.ServerResponseFunc())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * V2计算费用(非本地接口)
     */
    public static void httpCalculateCosts(String p, String charge_fee, String deposit_fee, String ext_fee, String contract_start_time, Observer observer) {
        // All five values go through as strings in this order, p first; none is parsed or checked
        // here.
        MyRetrofit.getInstance().getRetrofitServiceImpl().httpCalculateCosts(p, charge_fee, deposit_fee, ext_fee, contract_start_time)
                .map(new MyRetrofit.ServerResponseFunc())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 支付宝支付(商家)
     */
    public static void httpAliPay(Map<String, Object> params, Observer observer) {
        // The map is forwarded unchanged, with no user id and no checkParams pass.
        MyRetrofit.getInstance().getRetrofitServiceImpl().httpAliPay(params)
                .map(new MyRetrofit.ServerResponseFunc())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 签署合同
     */
    public static void httpSignContract(String contractId, String signImage, int online_sign, Observer observer) {
        // online_sign is an int passed straight through, after the contract id and the sign image
        // string.
        MyRetrofit.getInstance().getRetrofitServiceImpl().httpSignContract(contractId, signImage, online_sign)
                .map(new MyRetrofit.ServerResponseFunc())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 查询签名结果
     */
    public static void httpSignContractResult(String contractId, Observer observer) {
        // Each call starts a fresh request, so calling again re-queries the server rather than
        // reusing an earlier answer.
        MyRetrofit.getInstance().getRetrofitServiceImpl().httpSignContractResult(contractId)
                .map(new MyRetrofit.ServerResponseFunc())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 实名认证
     */
    public static void httpCertification(String auth_file_id, String auth_data_id,
                                         String auth_mobile, int certficate_type, int certficate_no,
                                         Observer observer) {
        // Five values in declared order: the three strings, then the two ints.
        MyRetrofit.getInstance().getRetrofitServiceImpl().httpCertification(auth_file_id, auth_data_id, auth_mobile, certficate_type, certficate_no)
                .map(new MyRetrofit.ServerResponseFunc())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 图片上传
     */
    public static void httpUploadImg(String requestUrl, MultipartBody.Part imgBodyPart, Observer observer) {
        // The caller supplies the full upload URL and the prepared multipart part; with no
        // ServerResponseFunc step the observer receives the raw upload response.
        MyRetrofit.getInstance().getRetrofitServiceImpl().httpUploadImg(requestUrl, imgBodyPart)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取报修列表
     */
    public static void httpServiceList(int page, Observer observer) {
        // Page size is fixed at 10, so only the page number changes between calls and results come
        // ten records at a time.
        MyRetrofit.getInstance().getRetrofitServiceImpl().httpServiceList(getUserId(), page, 10)
                .map(new MyRetrofit.ServerResponseFunc())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取报修详情
     */
    public static void httpServiceDetail(int serviceId, Observer observer) {
        // Repair ids are ints here, unlike the string ids used for bills and contracts.
        MyRetrofit.getInstance().getRetrofitServiceImpl().httpServiceDetail(serviceId)
                .map(new MyRetrofit.ServerResponseFunc())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取房间列表和报修类型列表
     */
    public static void httpServiceRoomsAndTypes(Observer observer) {
        // One request for the user id returns both rooms and repair types in a single response.
        MyRetrofit.getInstance().getRetrofitServiceImpl().httpServiceRoomsAndTypes(getUserId())
                .map(new MyRetrofit.ServerResponseFunc())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 提交报修
     */
    public static void httpServiceApplication(Map<String, Object> params, Observer observer) {
        // Submits the caller's map unchanged; no user id is added, unlike the device binding call,
        // which writes owner_user_id itself.
        MyRetrofit.getInstance().getRetrofitServiceImpl().httpServiceApplication(params)
                .map(new MyRetrofit.ServerResponseFunc())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 评价
     */
    public static void httpServiceEvaluation(Map<String, Object> params, Observer observer) {
        // Forwarded as is and mapped, like the repair submission.
        MyRetrofit.getInstance().getRetrofitServiceImpl().httpServiceEvaluation(params)
                .map(new MyRetrofit.ServerResponseFunc())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 取消报修
     */
    public static void httpServiceCancel(int serviceId, Observer observer) {
        // Cancels by the int repair id alone, with no user id.
        MyRetrofit.getInstance().getRetrofitServiceImpl().httpServiceCancel(serviceId)
                .map(new MyRetrofit.ServerResponseFunc())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 电表列表
     */
    public static void httpElectricMeterList(Observer observer) {
        // Keyed by the user id, while the detail and recharge record calls below take a meter id
        // instead.
        MyRetrofit.getInstance().getRetrofitServiceImpl().httpElectricMeterList(getUserId())
                .map(new MyRetrofit.ServerResponseFunc())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 电表详情
     */
    public static void httpElectricMeterDetail(String meterId, Observer observer) {
        // The meter id is a string, while repair and message ids are ints.
        MyRetrofit.getInstance().getRetrofitServiceImpl().httpElectricMeterDetail(meterId)
                .map(new MyRetrofit.ServerResponseFunc())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 电表缴费记录
     */
    public static void httpRechargeRecord(String meterId, Observer observer) {
        // Records are looked up by meter id only.
        MyRetrofit.getInstance().getRetrofitServiceImpl().httpRechargeRecord(meterId)
                .map(new MyRetrofit.ServerResponseFunc())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 水表列表
     */
    public static void httpWaterMeterList(Observer observer) {
        // Mirrors the electric meter list and uses the same user id.
        MyRetrofit.getInstance().getRetrofitServiceImpl().httpWaterMeterList(getUserId())
                .map(new MyRetrofit.ServerResponseFunc())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 全部已读消息
     */
    public static void httpPushMessageIsAllRead(String messageType, Observer observer) {
        // Sends the message type and then the user id; the response is mapped.
        MyRetrofit.getInstance().getRetrofitServiceImpl().httpPushMessageIsAllRead(messageType, getUserId())
                .map(new MyRetrofit.ServerResponseFunc())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取推送消息列表
     */
    public static void httpPushMessageList(String messageType, Observer observer) {
        // Same argument order as the all-read call: type, then user id.
        MyRetrofit.getInstance().getRetrofitServiceImpl().httpPushMessageList(messageType, getUserId())
                .map(new MyRetrofit.ServerResponseFunc())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取推送消息详情列表
     */
    public static void httpPushMessageDetailList(String messageType, String id, int limitSize, Observer observer) {
        // Puts the user id between type and id; id and limitSize pass through unchanged.
        MyRetrofit.getInstance().getRetrofitServiceImpl().httpPushMessageDetailList(messageType, getUserId(), id, limitSize)
                .map(new MyRetrofit.ServerResponseFunc())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取推送消息详情
     */
    public static void httpPushMessageDetail(int messageId, Observer observer) {
        // Detail by int message id alone.
        MyRetrofit.getInstance().getRetrofitServiceImpl().httpPushMessageDetail(messageId)
                .map(new MyRetrofit.ServerResponseFunc())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 修改推送消息状态
     */
    public static void httpToggleMessageStatus(int messageId, Observer observer) {
        // No ServerResponseFunc step, so the observer receives the raw toggle response.
        MyRetrofit.getInstance().getRetrofitServiceImpl().httpToggleMessageStatus(messageId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 修改全部消息状态
     */
    public static void httpToggleAllMessageStatus(String messageType, String allUnRead, Observer observer) {
        // allUnRead is sent as a string before the user id, and this call is also unmapped.
        MyRetrofit.getInstance().getRetrofitServiceImpl().httpToggleAllMessageStatus(messageType, allUnRead, getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void httpDownloadFile(String url, Observer observer) {

    }

    /**
     * 获取用户id
     */
    public static String getUserId() {
        // Every user-scoped method above reads its id from here each time it runs.
        return "71306";
    }
}
