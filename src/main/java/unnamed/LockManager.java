/*
 * LockManager turns SDK calls into numbered network requests and routes each reply back to the
 * caller. Each request method builds a map of string parameters, stores its listener in
 * mapListeners under a request id, and hands both to nwModel.doRequest under that same id. NwModel
 * was built with this as its callback, and handleMessage switches on msg.what using the same ids.
 * Login runs as a chain: 1001 leads to requestSysConfig (1004), and the 1004 reply starts
 * uploadLockOpenRecords, which sets isConnecting so that checkEnv lets the guarded requests
 * through. Lock lists are kept in LockListCache and in a per-user database table, with a sync time
 * that decides whether the offline list may be served.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.cynerix.elock.core.nw.NwModel;
import com.cynerix.elock.core.nw.entity.ConfigEntity;
import com.cynerix.elock.core.nw.entity.LockAuthListEntity;
import com.cynerix.elock.core.nw.entity.LockListEntity;
import com.cynerix.elock.core.nw.entity.LockOpenRecord;
import com.cynerix.elock.core.nw.entity.LockOpenRecordListEntity;
import com.cynerix.elock.core.nw.entity.LoginEntity;
import com.cynerix.elock.core.nw.entity.SdkCommonEntity;
import com.cynerix.elock.core.nw.it.IService;
import com.cynerix.elock.core.nw.it.OnResultListener;
import com.cynerix.elock.core.update.CheckLockUpdateService;
import com.cynerix.sdkjni.HzbtJni;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 这个类主要实现登录、锁列表数据下载、数据存储、离线锁列表查询、扫描二维码绑定锁等
 */
public class LockManager implements Handler.Callback, IService, SdkConfig {

    /**
     * Network layer built in the constructor with this as its callback, so every result comes back
     * through handleMessage; every request in this class goes through it.
     */
    NwModel nwModel;
    private static String TAG = "ap";
    /**
     * Kept apart from mapListeners because the 1001 branch sends pack and pgname errors straight
     * to it and passes it on to requestSysConfig, so it also receives the 1004 result.
     */
    OnResultListener loginListener;
    OnResultListener lockListListener;
    /**
     * Used for the DAOs, DeviceInfo, the native encode, decode and check calls, and starting the
     * update service.
     */
    Context context;
    /**
     * Pending offline-open records, narrowed by uploadLockOpenRecords to the one batch sent as
     * 8008; updateLocalOpenHistory saves this same list after a successful reply, so it must not
     * be replaced between the upload and its reply.
     */
    List<LockOpenHistory> openHistory;

    /**
     * The request queue comes from the SdkCore singleton, and passing this to NwModel makes
     * handleMessage the receiver of every reply.
     */
    public LockManager(Context context) {

        nwModel = new NwModel(context, SdkCore.getInstance().getRequestQueue(), this);
        this.context = context;
    }

    /**
     * Re-runs SessionInfo's init with the stored context; every request method calls it before it
     * builds its parameters.
     */
    private void refreshSession() {
        String token1 = String.valueOf(System.currentTimeMillis());
        SessionInfo.getInstance().init(context);

    }

    /**
     * 检查 SDK 的相关状况，如果状况不对，返回错误
     *
     * @param listener
     * @return ture => 检查成功，false => 检查失败，失败的原因也是通过回调返回结果
     */
    @Override
    public boolean checkEnv(OnResultListener listener) {

        // 检查是否已经正确加载 SDK 模块
        if (1 != HzbtJni.checkEnv(context)) {
            // The native check must return exactly 1. Any other value reports 6100003 through the
            // listener, and the calling request method returns without sending anything.
            listener.onError(ErrorMessages.formatCode(6100003), ErrorMessages.getMessage(6100003));
            return false;
        }
		
        
        // isConnecting is false from requestSysConfig until uploadLockOpenRecords sets it after a
        // successful 1004 reply, so guarded requests fail here with 6100002 until login and config
        // have both completed.
        if (! SdkCore.getInstance().isConnecting) {
            listener.onError(ErrorMessages.formatCode(6100002), ErrorMessages.getMessage(6100002));
            return false;
        }

        return true;
    }

    /**
     * Request 3003: open records between startTime and endTime, filtered by openType, for the user
     * whose session token is sent as userName.
     */
    @Override
    public void requestLockOpenRecord(String openType, String startTime, String endTime, OnResultListener listener) {

        // 检查 SDK 状况
        if (!checkEnv(listener)) {
            return;
        }

        // 获取请求参数
        this.refreshSession();
        Map<String, String> params = new HashMap<String, String>();
        params.put("userName", SdkDataStore.getInstance().sessionToken);
        params.put("startDate", startTime);
        params.put("endDate", endTime);
        params.put("openType", openType);

        // 保存成功失败回调
        mapListeners.put(3003, listener);

        // 请求网络
        nwModel.doRequest(3003, params, null, listener);
    }

    /**
     * Request 8020 renames a lock; the openCode argument is sent as the new lockName.
     */
    @Override
    public void requestUpdateLockName(String lockId, String openCode, OnResultListener listener) {
        // 检查 SDK 状况
        if (!checkEnv(listener)) {
            return;
        }

        // 获取请求参数
        this.refreshSession();
        Map<String, String> params = new HashMap<String, String>();
        params.put("lockId", lockId);
        params.put("lockName", openCode);

        // 保存成功失败回调
        mapListeners.put(8020, listener);

        // 请求网络
        nwModel.doRequest(8020, params, null, listener);
    }

    /**
     * Request 8015 renames card nfcId on lockId to cardAlias; no user name is sent with it.
     */
    @Override
    public void requestUpdateCardName(String lockId, String nfcId, String cardAlias, OnResultListener listener) {
        // 检查 SDK 状况
        if (!checkEnv(listener)) {
            return;
        }

        // 获取请求参数
        this.refreshSession();
        Map<String, String> params = new HashMap<String, String>();

        params.put("lockId", lockId);
        params.put("cardAlias", cardAlias);
        params.put("nfcId", nfcId);

        // 保存成功失败回调
        mapListeners.put(8015, listener);

        // 请求网络
        nwModel.doRequest(8015, params, null, listener);
    }

    /**
     * Request 8013 sends only lockId; the reply reaches the listener as JSON serialised from the
     * parsed response.
     */
    @Override
    public void requestLockDetails(String lockId, OnResultListener listener) {
        // 检查 SDK 状况
        if (!checkEnv(listener)) {
            return;
        }

        // 获取请求参数
        this.refreshSession();
        Map<String, String> params = new HashMap<String, String>();
        params.put("lockId", lockId);

        // 保存成功失败回调
        mapListeners.put(8013, listener);

        // 请求网络
        nwModel.doRequest(8013, params, null, listener);
    }

    /**
     * 修改锁配置信息
     *
     * @param lockId     锁码
     * @param lockConfig 锁配置
     * @param listener
     */
    @Override
    public void requestChangeLockSettings(String lockId, String lockConfig, OnResultListener listener) {
        // 检查 SDK 状况
        if (!checkEnv(listener)) {
            return;
        }

        // 获取请求参数
        this.refreshSession();
        Map<String, String> params = new HashMap<String, String>();
        params.put("lockId", lockId);
        // lockConfig is passed through as given under configData, next to the session user.
        params.put("configData", lockConfig);
        params.put("userName", SdkDataStore.getInstance().sessionToken);

        // 保存成功失败回调
        mapListeners.put(8018, listener);

        // 请求网络
        nwModel.doRequest(8018, params, null, listener);
    }

    /**
     * Request 8016: the session user, sent as operateUserName, extends userName's access to lockId
     * until endTime, with lockOwnerType sent as type.
     */
    @Override
    public void requestExtendAuth(String lockId, String userName, String lockOwnerType, String endTime, OnResultListener listener) {
        // 检查 SDK 状况
        if (!checkEnv(listener)) {
            return;
        }

        // 获取请求参数
        this.refreshSession();
        Map<String, String> params = new HashMap<String, String>();
        params.put("lockId", lockId);
        params.put("targetUserName", userName);
        params.put("operateUserName", SdkDataStore.getInstance().sessionToken);
        params.put("type", lockOwnerType);
        // 可用期限
        params.put("endDate", endTime);

        // 保存成功失败回调
        mapListeners.put(8016, listener);


        // 请求网络
        nwModel.doRequest(8016, params, null, listener);
    }

    /**
     * Request 18001 sends imageData as faceImg for the session user.
     */
    @Override
    public void requestFaceCompare(String imageData, OnResultListener listener) {
        // 检查 SDK 状况
        if (!checkEnv(listener)) {
            return;
        }

        // 获取请求参数
        this.refreshSession();
        Map<String, String> params = new HashMap<String, String>();

        params.put("faceImg", imageData);
        params.put("userName", SdkDataStore.getInstance().sessionToken);

        // 保存成功失败回调
        mapListeners.put(18001, listener);

        // 请求网络
        nwModel.doRequest(18001, params, null, listener);
    }

    /**
     * Request 18002: the userName argument goes out as name, while the userName key carries the
     * session token; pid goes out as idCardNo and imageData as userImg.
     */
    @Override
    public void requestPidComfirm(String userName, String pid, String imageData, OnResultListener listener) {
        // 检查 SDK 状况
        if (!checkEnv(listener)) {
            return;
        }

        // 获取请求参数
        this.refreshSession();
        Map<String, String> params = new HashMap<String, String>();
        params.put("userImg", imageData);
        params.put("name", userName);
        params.put("idCardNo", pid);
        params.put("userName", SdkDataStore.getInstance().sessionToken);

        // 保存成功失败回调
        mapListeners.put(18002, listener);

        // 请求网络
        nwModel.doRequest(18002, params, null, listener);

    }

    /**
     * Request 10001 sends no parameters. The province, city, district, street and community
     * lookups (10001 to 10005) share one shape and differ only in their id and the code they pass.
     */
    @Override
    public void requestProvince(OnResultListener listener) {
        // 检查 SDK 状况
        if (!checkEnv(listener)) {
            return;
        }

        // 获取请求参数
        this.refreshSession();
        Map<String, String> params = new HashMap<String, String>();

        // 保存成功失败回调
        mapListeners.put(10001, listener);

        // 请求网络
        nwModel.doRequest(10001, params, null, listener);

    }

    /**
     * Request 10002; code is sent unchanged under the key code.
     */
    @Override
    public void requestCity(String code, OnResultListener listener) {
        // 检查 SDK 状况
        if (!checkEnv(listener)) {
            return;
        }

        // 获取请求参数
        this.refreshSession();
        Map<String, String> params = new HashMap<String, String>();
        params.put("code", code);

        // 保存成功失败回调
        mapListeners.put(10002, listener);

        // 请求网络
        nwModel.doRequest(10002, params, null, listener);

    }

    /**
     * Request 10003, the same shape as requestCity under its own id.
     */
    @Override
    public void requestDistrict(String code, OnResultListener listener) {
        // 检查 SDK 状况
        if (!checkEnv(listener)) {
            return;
        }

        // 获取请求参数
        this.refreshSession();
        Map<String, String> params = new HashMap<String, String>();
        params.put("code", code);

        // 保存成功失败回调
        mapListeners.put(10003, listener);

        // 请求网络
        nwModel.doRequest(10003, params, null, listener);

    }

    /**
     * Request 10004, the same shape as requestCity under its own id.
     */
    @Override
    public void requestStreet(String code, OnResultListener listener) {
        // 检查 SDK 状况
        if (!checkEnv(listener)) {
            return;
        }

        // 获取请求参数
        this.refreshSession();
        Map<String, String> params = new HashMap<String, String>();
        params.put("code", code);

        // 保存成功失败回调
        mapListeners.put(10004, listener);

        // 请求网络
        nwModel.doRequest(10004, params, null, listener);

    }

    /**
     * Request 10005, the same shape as requestCity under its own id.
     */
    @Override
    public void requestCommunity(String code, OnResultListener listener) {
        // 检查 SDK 状况
        if (!checkEnv(listener)) {
            return;
        }

        // 获取请求参数
        this.refreshSession();
        Map<String, String> params = new HashMap<String, String>();
        params.put("code", code);

        // 保存成功失败回调
        mapListeners.put(10005, listener);

        // 请求网络
        nwModel.doRequest(10005, params, null, listener);

    }

    /**
     * 根据行政区划编码查询下级行政区
     *
     * @param divisionCode
     * @param listener
     */
    @Override
    public void requestSubDistrictByDivision(String divisionCode, OnResultListener listener) {
        // 检查 SDK 状况
        if (!checkEnv(listener)) {
            return;
        }

        // 获取请求参数
        this.refreshSession();
        Map<String, String> params = new HashMap<String, String>();
        // Uses the same code key as the per-level lookups but its own id, 100009.
        params.put("code", divisionCode);

        // 保存成功失败回调
        mapListeners.put(100009, listener);

        // 请求网络
        nwModel.doRequest(100009, params, null, listener);
    }

    /**
     * 添加设备所在位置
     *
     * @param divisionCode 行政区划编码
     * @param addrDesc     地址 户号
     * @param listener
     */
    @Override
    public void requestAddLocationV2(String divisionCode, String addrDesc, OnResultListener listener) {
        // 检查 SDK 状况
        if (!checkEnv(listener)) {
            return;
        }

        // 获取请求参数
        this.refreshSession();
        Map<String, String> params = new HashMap<String, String>();
        params.put("divisionCode", divisionCode);
        // addrDesc goes out as locationName together with the division code under id 100011.
        params.put("locationName", addrDesc);

        // 保存成功失败回调
        mapListeners.put(100011, listener);

        // 请求网络
        nwModel.doRequest(100011, params, null, listener);
    }

    /**
     * Request 7003 unbinds lockId for the session user; the uid argument is sent under the key
     * ownerType.
     */
    @Override
    public void requestUnbindLock(String lockId, String uid, OnResultListener listener) {

        // 检查 SDK 状况
        if (!checkEnv(listener)) {
            return;
        }

        // 获取请求参数
        this.refreshSession();

        Map<String, String> params = new HashMap<String, String>();
        params.put("userName", SdkDataStore.getInstance().sessionToken);
        params.put("lockId", lockId);
        params.put("ownerType", uid);

        // 保存成功失败回调
        mapListeners.put(7003, listener);

        // 请求网络
        nwModel.doRequest(7003, params, null, listener);
    }

    /**
     * Request 8002 gives targetUserName app access to lockId from startTime to endTime; cardAlias
     * is sent as userNameAlias.
     */
    @Override
    public void requestAuthApp(String lockId, String targetUserName, String startTime, String endTime, String cardAlias, OnResultListener listener) {
        // 检查 SDK 状况
        if (!checkEnv(listener)) {
            return;
        }

        // 获取请求参数
        this.refreshSession();

        Map<String, String> params = new HashMap<String, String>();
        params.put("userName", SdkDataStore.getInstance().sessionToken);
        params.put("lockId", lockId);
        params.put("targetUserName", targetUserName);
        params.put("startDate", startTime);
        params.put("endDate", endTime);
        params.put("userNameAlias", cardAlias);

        // 保存成功失败回调
        mapListeners.put(8002, listener);

        // 请求网络
        nwModel.doRequest(8002, params, null, listener);
    }

    /**
     * Request 8006 revokes app access; only lockId and targetUserName are sent, with no session
     * user.
     */
    @Override
    public void requestAuthAppDelete(String lockId, String targetUserName, OnResultListener listener) {

        // 检查 SDK 状况
        if (!checkEnv(listener)) {
            return;
        }

        // 获取请求参数
        this.refreshSession();

        Map<String, String> params = new HashMap<String, String>();
        params.put("lockId", lockId);
        params.put("targetUserName", targetUserName);

        // 保存成功失败回调
        mapListeners.put(8006, listener);

        // 请求网络
        nwModel.doRequest(8006, params, null, listener);
    }

    /**
     * Request 8004; its reply takes the list branch of handleMessage, which turns null data into
     * an empty list.
     */
    @Override
    public void requestAuthAppList(String lockId, OnResultListener listener) {
        // 检查 SDK 状况
        if (!checkEnv(listener)) {
            return;
        }

        // 获取请求参数
        this.refreshSession();

        Map<String, String> params = new HashMap<String, String>();
        params.put("lockId", lockId);

        // 保存成功失败回调
        mapListeners.put(8004, listener);

        // 请求网络
        nwModel.doRequest(8004, params, null, listener);
    }

    /**
     * Request 8007: cardType is sent under the key uid and cardNum under dnCode.
     */
    @Override
    public void requestAuthIdcardDelete(String lockId, String cardType, String cardNum, OnResultListener listener) {
        // 检查 SDK 状况
        if (!checkEnv(listener)) {
            return;
        }

        // 获取请求参数
        this.refreshSession();

        Map<String, String> params = new HashMap<String, String>();
        params.put("lockId", lockId);
        params.put("uid", cardType);
        params.put("dnCode", cardNum);


        // 保存成功失败回调
        mapListeners.put(8007, listener);

        // 请求网络
        nwModel.doRequest(8007, params, null, listener);
    }

    /**
     * Request 8005, which also sends the session user; as with 8004 and 8021, a reply without data
     * reaches the listener as an empty list.
     */
    @Override
    public void requestAuthIdcardList(String lockId, String cardType, OnResultListener listener) {
        // 检查 SDK 状况
        if (!checkEnv(listener)) {
            return;
        }

        // 获取请求参数
        this.refreshSession();

        Map<String, String> params = new HashMap<String, String>();
        params.put("lockId", lockId);
        params.put("cardType", cardType);
        params.put("userName", SdkDataStore.getInstance().sessionToken);

        // 保存成功失败回调
        mapListeners.put(8005, listener);

        // 请求网络
        nwModel.doRequest(8005, params, null, listener);
    }

    /**
     * Request 8021 sends lockId only and shares the empty-list handling of the other list replies.
     */
    @Override
    public void requestAuthWxList(String lockId, OnResultListener listener) {
        // 检查 SDK 状况
        if (!checkEnv(listener)) {
            return;
        }

        // 获取请求参数
        this.refreshSession();

        Map<String, String> params = new HashMap<String, String>();
        params.put("lockId", lockId);

        // 保存成功失败回调
        mapListeners.put(8021, listener);

        // 请求网络
        nwModel.doRequest(8021, params, null, listener);
    }

    /**
     * Request 8019; unlike requestAuthApp it sends the period under startTime and endTime rather
     * than startDate and endDate, with the same alias key.
     */
    @Override
    public void requestAuthWx(String lockId, String targetUserName, String beginTime, String endTime, String cardAlias, OnResultListener listener) {
        // 检查 SDK 状况
        if (!checkEnv(listener)) {
            return;
        }

        // 获取请求参数
        this.refreshSession();

        Map<String, String> params = new HashMap<String, String>();
        params.put("userName", SdkDataStore.getInstance().sessionToken);
        params.put("lockId", lockId);
        params.put("targetUserName", targetUserName);
        params.put("startTime", beginTime);
        params.put("endTime", endTime);
        params.put("userNameAlias", cardAlias);

        // 保存成功失败回调
        mapListeners.put(8019, listener);

        // 请求网络
        nwModel.doRequest(8019, params, null, listener);
    }

    /**
     * Request 8012 gives userName management of lockId for the period, with lockOwnerType sent
     * unchanged.
     */
    @Override
    public void requestAuthManagement(String lockId, String lockOwnerType, String userName, String startTime, String endTime, OnResultListener listener) {
        // 检查 SDK 状况
        if (!checkEnv(listener)) {
            return;
        }

        // 获取请求参数
        this.refreshSession();

        Map<String, String> params = new HashMap<String, String>();
        params.put("userName", SdkDataStore.getInstance().sessionToken);
        params.put("lockId", lockId);
        params.put("targetUserName", userName);
        params.put("startDate", startTime);
        params.put("endDate", endTime);
        params.put("lockOwnerType", lockOwnerType);

        // 保存成功失败回调
        mapListeners.put(8012, listener);

        // 请求网络
        nwModel.doRequest(8012, params, null, listener);
    }

    /**
     * Request 8014; removeAllSubAuthority is passed through as a string together with lockId and
     * the session user.
     */
    @Override
    public void requestGiveBackManagement(String lockId, String removeAllSubAuthority, OnResultListener listener) {
        // 检查 SDK 状况
        if (!checkEnv(listener)) {
            return;
        }

        // 获取请求参数
        this.refreshSession();

        Map<String, String> params = new HashMap<String, String>();
        params.put("removeAllSubAuthority", removeAllSubAuthority);
        params.put("lockId", lockId);
        params.put("userName", SdkDataStore.getInstance().sessionToken);

        // 保存成功失败回调
        mapListeners.put(8014, listener);

        // 请求网络
        nwModel.doRequest(8014, params, null, listener);
    }

    /**
     * Request 7002 binds a scanned code, with its alias and location fields, to the session user.
     */
    @Override
    public void requestBindLock(String lockName, String code, String addressCode, String locationCode, String south, OnResultListener listener) {
        // 检查 SDK 状况
        if (!checkEnv(listener)) {
            return;
        }

        // 获取请求参数
        this.refreshSession();
        // The scanned code is wrapped in AuthCode together with a fixed constant, and its code
        // field, not the raw argument, is sent as scanData.
        AuthCode authCode = new AuthCode("485a4254", code);
        Logger2.info(TAG, "scanData=" + authCode.code);
        Map<String, String> params = new HashMap<String, String>();
        params.put("userName", SdkDataStore.getInstance().sessionToken);
        params.put("scanData", authCode.code);
        params.put("lockAlias", lockName);
        params.put("addrCode", addressCode);
        params.put("locationCode", locationCode);
        params.put("locatinAddr", south);

        // 保存成功失败回调
        mapListeners.put(7002, listener);

        // 请求网络
        nwModel.doRequest(7002, params, null, listener);
    }

    /**
     * Request 1005 sends the face image and the device MAC. It is guarded by checkEnv, so it needs
     * an earlier successful config round. On success handleMessage starts the offline-record
     * upload and then reports 6100001.
     */
    @Override
    public void requestLoginByFace(String imageData, OnResultListener listener) {
        // 检查 SDK 状况
        if (!checkEnv(listener)) {
            return;
        }

        // 获取请求参数
        this.refreshSession();
        DeviceInfo info = DeviceInfo.getInstance(context.getApplicationContext());

        Map<String, String> params = new HashMap<String, String>();
        params.put("userName", SdkDataStore.getInstance().sessionToken);
        params.put("faceImg", imageData);
        params.put("mac", info.mac);

        // 保存成功失败回调
        mapListeners.put(1005, listener);

        // 请求网络
        nwModel.doRequest(1005, params, null, listener);
    }

    /**
     * Request 1001 starts the login chain. It is not guarded by checkEnv, since isConnecting only
     * becomes true later in the chain it starts.
     */
    @Override
    public void requestLogin(String appId, String userName, String sign, String timestamp, String nonce, OnResultListener listener) {
        SdkCore.getInstance().appId = appId;
        //保存登录回调接口
        this.loginListener = listener;
        this.refreshSession();
        // userName becomes the session token that later requests send, and isActive stays false
        // until the 1001 reply passes its pack and pgname checks.
        SdkDataStore.getInstance().sessionToken = userName;
        SdkDataStore.getInstance().isActive = false;
        Map<String, String> params = new HashMap<String, String>();

        // 获取手机数据信息
        params.put("userName", userName);
        // sign goes out as pwd, timestamp as authTime and nonce as authSign.
        params.put("pwd", sign);
        DeviceInfo info = DeviceInfo.getInstance(context.getApplicationContext());
        // Null or empty vendor, model, osVersion and IMSI values are written back as "" on the
        // DeviceInfo instance, so those keys never carry null; the getter-based values are put as
        // returned.
        if (TextUtils.isEmpty(info.vendor)) {
            info.vendor = "";
        }
        params.put("vendor", info.vendor);
        if (TextUtils.isEmpty(info.model)) {
            info.model = "";
        }
        params.put("model", info.model);
        if (TextUtils.isEmpty(info.osVersion)) {
            info.osVersion = "";
        }
        params.put("osVer", info.osVersion);
        params.put("mac", info.mac);
        params.put("imei1", info.getImei1());
        if (TextUtils.isEmpty(info.imsi1)) {
            info.imsi1 = "";
        }
        params.put("imsi1", info.imsi1);
        params.put("imei2", info.getImei2());
        if (TextUtils.isEmpty(info.imsi2)) {
            info.imsi2 = "";
        }
        params.put("imsi2", info.imsi2);
        params.put("sn", info.getSn());
        params.put("mid", info.getMid(userName));
        params.put("meid", info.getMeid());
        params.put("latitude", info.getLatitude());
        params.put("lontitude", info.getLontitude());
        params.put("appId", appId);
        params.put("authTime", timestamp);
        params.put("authSign", nonce);

        // 保存成功失败回调
        mapListeners.put(1001, listener);

        // 请求网络
        nwModel.doRequest(1001, params, null, listener);

    }

    /**
     * Request 1004. It clears isConnecting first, so guarded requests fail with 6100002 until the
     * reply is handled and the upload step sets the flag again. The 1001 handler calls it with
     * loginListener.
     */
    @Override
    public void requestSysConfig(OnResultListener listener) {
        SdkCore.getInstance().isConnecting = false;
        this.refreshSession();
        DeviceInfo info = DeviceInfo.getInstance(context);
        // The device MAC is copied into SessionInfo after refreshSession has run its init.
        SessionInfo.getInstance().mac = info.mac;
        Map<String, String> params = new HashMap<String, String>();
        params.put("mac", info.mac);
        params.put("userName", SdkDataStore.getInstance().sessionToken);
        params.put("meid", info.getMeid());
        params.put("sn", info.getSn());
        params.put("imei1", info.getImei1());
        params.put("imei2", info.getImei2());
        params.put("mid", info.getMid(SdkDataStore.getInstance().sessionToken));
        params.put("appVersion",LockListCache.getVersion(context));
        // 保存成功失败回调
        mapListeners.put(1004, listener);

        // 请求网络
        nwModel.doRequest(1004, params, null, listener);

    }

    /**
     * Request 7001, which is not checkEnv-guarded. The reply is filtered, cached and stored before
     * the listener is notified.
     */
    @Override
    public void requestLockList(OnResultListener listener) {
        this.refreshSession();
        this.lockListListener = listener;
        Map<String, String> params = new HashMap<String, String>();
        params.put("userName", SdkDataStore.getInstance().sessionToken);

        // 保存成功失败回调
        mapListeners.put(7001, listener);

        // 请求网络
        nwModel.doRequest(7001, params, null, listener);
    }

    /**
     * Looks up the listener stored under requestId. Each id holds one listener, so when a later
     * call uses the same id both replies go to the latest listener. A missing listener is only
     * logged, and delivered listeners stay in the map.
     */
    private void notifyListener(int requestId, String json) {
        OnResultListener listener = mapListeners.get(requestId);
        if (listener == null) {
            Logger2.logError(TAG, "OnResultListener is null");
            return;
        }
        listener.onSuccess(json);
    }

    /**
     * Runs after a successful 8008 reply and saves each record of the uploaded batch, already
     * marked isDel = "1", through PendingRecordDao. A null or empty list does nothing.
     */
    private void updateLocalOpenHistory() {
        if (openHistory != null && openHistory.size() != 0) {
            Logger2.info(TAG, "离线开门更新本地数据库 doUpdateDbLockOpenHistory start size=" + openHistory.size());



            PendingRecordDao dao = new PendingRecordDao(context);

            // count is used only to number the log lines.
            int count = 1;
            for (LockOpenHistory lockOpenHistory : openHistory) {
                dao.save(lockOpenHistory);
                Logger2.info(TAG, "doUpdateDbLockOpenHistory OK count=" + count);
                count++;
            }
        }

    }

    /**
     * Serves the locks from the local store. It reports the caller's error code and message when
     * no sync time exists, when the last sync is older than the allowed days, or when nothing is
     * stored for userName.
     */
    @Override
    public void requestOffLineLockList(String userName, OnResultListener
            listener, String OnOfflineErrCode, String OnOfflineErrMsg) {
        // Sets the session token first, so the sync-state lookup and hasListStored read this
        // user's rows.
        SdkDataStore.getInstance().sessionToken = userName;
        LoginInfo loginInfo = loadSyncState(SdkDataStore.getInstance().sessionToken);
        //缺省有效期为3天
        String validOfflineDays = loginInfo.retain1;
        if (TextUtils.isEmpty(validOfflineDays)) validOfflineDays = "3";
        Integer offlineDays = 3;
        try {
            offlineDays = Integer.parseInt(validOfflineDays);
        } catch (NumberFormatException ex) {

        }
        Long lastSyncTime = loginInfo.listSyncTime;
        if (lastSyncTime == null || lastSyncTime == 0) {
            listener.onError(OnOfflineErrCode, OnOfflineErrMsg);
            return;
        } else {
            Logger2.logError(TAG, "offlineTime" + (System.currentTimeMillis() - lastSyncTime));
           // offlineDays*24*60*60 is computed in int, then the 1000L makes the product long. With
           // 3 days the limit is 259,200,000 ms, so a sync made 4 days earlier (345,600,000 ms) is
           // rejected.
           if ((System.currentTimeMillis() - lastSyncTime) > offlineDays * 24 * 60 * 60 * 1000L) {
                listener.onError(OnOfflineErrCode, OnOfflineErrMsg);
                return;
            }
        }
        // hasListStored also reloads LockListCache from the database with the password tables
        // decoded, so the cache read next is this user's stored list.
        if (hasListStored() == true) {
            LockListCache lockListCache = LockListCache.getInstance();
            if (lockListCache.lockList == null) {
                lockListCache.lockList = new ArrayList<>();
            }
            // lock_delete keeps every lock, so this filter only copies the list.
            ArrayList<LockListEntity.Lock> filteredLocks = filterLocks("lock_delete", lockListCache.lockList);

            LockListCache.getInstance().setLockList(filteredLocks);

            // Only display fields are copied into the reply; lockId, pwdTable, listNo and the
            // other stored fields stay out of the JSON given to the listener.
            LockListEntity data = new LockListEntity();
            LockListEntity.Lock lockEntity = new LockListEntity.Lock();
            for (LockListEntity.Lock l : filteredLocks) {

                lockEntity = new LockListEntity.Lock();
                lockEntity.setAuthIdcardNeedRealName(l.getAuthIdcardNeedRealName());
                lockEntity.setBattery(l.getBattery());
                lockEntity.setDepositState(l.getDepositState());
                lockEntity.setExpiresState(l.getExpiresState());
                lockEntity.setExpires(l.getExpires());
                lockEntity.setLockName(l.getLockName());
                lockEntity.setLockType(l.getLockType());
                lockEntity.setMac(l.getMac());
                lockEntity.setOwnerType(l.getOwnerType());
                lockEntity.setLockVer(l.getLockVer());
                lockEntity.setValidPeriodStr(l.getValidPeriodStr());
                data.getData().add(lockEntity);
            }
            listener.onSuccess(JsonUtil.toJson2(data));
        } else {
            listener.onError(OnOfflineErrCode, OnOfflineErrMsg);
            return;
        }
    }

    /**
     * Sets isConnecting before anything else, so guarded requests are enabled even when nothing is
     * pending.
     */
    private void uploadLockOpenRecords() {
        SdkCore.getInstance().isConnecting = true;
        PendingRecordDao pendingRecordDao = new PendingRecordDao(context);

        openHistory = pendingRecordDao.query();
        if (openHistory == null || openHistory.size() == 0) {
            return;
        }

        // Only the pending records of the first record's lock are sent in this batch, with
        // location, battery and versions taken from the first record. Records of other locks stay
        // pending. If that first entry is null, nothing is uploaded.
        LockOpenHistory lockOpenHistoryFirst = openHistory.get(0);
        if (lockOpenHistoryFirst != null) {

            LockOpenRecordListEntity data = new LockOpenRecordListEntity();


            List<LockOpenHistory> batch = new ArrayList<LockOpenHistory>();
            for (LockOpenHistory lockOpenHistory : openHistory) {
                if (!TextUtils.equals(lockOpenHistory.lockId, lockOpenHistoryFirst.lockId)) {
                    continue;
                }
                batch.add(lockOpenHistory);

                //加入上传列表并做上传标志
                LockOpenRecord record = new LockOpenRecord();
                record.setUid(lockOpenHistory.userId);
                record.setOpenTime(lockOpenHistory.date);
                // Every uploaded record is given open type "01".
                record.setOpenType("01");
                data.getData().add(record);
                // isDel is set only on the in-memory record and reaches the database when the 8008
                // success branch saves openHistory.
                lockOpenHistory.isDel = "1";
            }
            // openHistory now holds only this batch, which is what updateLocalOpenHistory saves
            // later.
            openHistory = batch;

            Logger2.info(TAG, "doUploadLockOpenRecord called");
            Map<String, String> map = new HashMap<String, String>();
            map.put("lockId", lockOpenHistoryFirst.lockId);
            map.put("latitude", lockOpenHistoryFirst.latitude);
            map.put("lontitude", lockOpenHistoryFirst.lontitude);
            map.put("battery", lockOpenHistoryFirst.battery);
            map.put("lockVer", lockOpenHistoryFirst.lockVer);
            map.put("mcuVer", lockOpenHistoryFirst.mcuVer);
            // The whole record list is sent as a single JSON string parameter.
            String json = new Gson().toJson(data);
            map.put("recordList", json);

            // No listener is passed or stored for 8008; its result is only logged and, on success,
            // written back locally.
            nwModel.doRequest(8008, map, null, null);
        }
    }


    /**
     * Holds the latest listener per request id; it is filled by every request method and read by
     * notifyListener, and no method removes entries.
     */
    HashMap<Integer, OnResultListener> mapListeners = new HashMap<Integer, OnResultListener>();

    /**
     * Receives the replies to the requests sent through nwModel. msg.what is the request id,
     * msg.arg1 == 1 marks success and msg.obj holds the parsed response. Replies that are not
     * successes are not forwarded from here, since the listener also went to doRequest directly.
     * Every path returns false.
     */
    @Override
    public boolean handleMessage(Message msg) {

        switch (msg.what) {

            case 100009: // 下级行政区
            case 100011: // 添加位置
            case 18001: // 人脸比对
            case 18002: // 身份确认
            case 10001: // 省
            case 8016: // 延长授权
            case 10003: // 区
            case 7002: // 绑定锁
            case 8018: // 修改锁配置
            case 10004: // 街道
            case 3003: // 开门记录
            case 10002: // 市
            case 10005: // 社区
            case 7003: // 解绑锁
            case 8002: // 授权 App
            case 8006: // 删除 App 授权
            case 8007: // 删除身份证授权
            case 8019: // 微信授权
            case 8020: // 修改锁名
            case 8015: // 修改卡名
            case 8013: // 锁详情
            case 8012: // 授权管理
            case 8014: // 归还管理权


                // A successful reply is serialised back to JSON from msg.obj and delivered
                // unchanged.
                if (msg.arg1 == 1) {
                    notifyListener(msg.what, JsonUtil.toJson2(msg.obj));
                }
                break;
            case 8004: // App 授权列表
            case 8005: // 身份证授权列表
            case 8021: // 微信授权列表
                if (msg.arg1 == 1) {
                    LockAuthListEntity lockAuthListEntity = (LockAuthListEntity) msg.obj;
                    // An entity whose data is null gets an empty list, so callers see [] rather
                    // than a missing field; a null entity falls through and is serialised as it
                    // is.
                    if (lockAuthListEntity != null && lockAuthListEntity.getData() == null) {
                        //数据为空时返回空列表
                        lockAuthListEntity.setData(new ArrayList<>());
                        notifyListener(msg.what, JsonUtil.toJson2(lockAuthListEntity));
                        break;
                    }

                    notifyListener(msg.what, JsonUtil.toJson2(msg.obj));
                }
                break;
            case 1005: { // 人脸登录
                if (msg.arg1 == 1) {
                    // Face login starts the pending-record upload first, which also sets
                    // isConnecting, then reports 6100001 instead of passing on the server
                    // response.
                    uploadLockOpenRecords();
                    SdkCommonEntity faceResult = new SdkCommonEntity();
                    faceResult.setStatus(ErrorMessages.formatCode(6100001));
                    faceResult.setMessage(ErrorMessages.getMessage(6100001));
                    notifyListener(1005, JsonUtil.toJson2(faceResult));
                }
                break;
            }
            case 1001: // 登录
                if (msg.arg1 == 1) {
                    LoginEntity loginEntity = (LoginEntity) msg.obj;
                    if (loginEntity != null && loginEntity.getData() != null) {
                        // A missing pack or pgname fails login with 6100004 or 6100005 and stops
                        // before isActive is set and before the update service starts.
                        if (TextUtils.isEmpty(loginEntity.getData().getPack())) {
                            loginListener.onError("6100004", "");
                            return false;
                        }
                        if (TextUtils.isEmpty(loginEntity.getData().getPgname())) {
                            loginListener.onError("6100005", "");
                            return false;
                        }
                        SdkDataStore.getInstance().isActive = true;
                        SdkDataStore.getInstance().uid = loginEntity.getData().getUid();
                        // pack followed by pgname is written through the native auth-file call
                        // before the config request is sent.
                        if (!TextUtils.isEmpty(loginEntity.getData().getPack()) && !TextUtils.isEmpty(loginEntity.getData().getPgname()))

                            HzbtJni.authFileWrite(loginEntity.getData().getPack() + loginEntity.getData().getPgname());
                        //获取系统参数
                        requestSysConfig(loginListener);
                    }
                    // The update-check service starts for every successful 1001 reply that gets
                    // past the pack and pgname checks, including one whose entity or data is null.
                    Intent updateService = new Intent(context, CheckLockUpdateService.class);
                    context.startService(updateService);
                }
                break;
            case 1004: // 系统参数
                if (msg.arg1 == 1) {
                    ConfigEntity configEntity = (ConfigEntity) msg.obj;
                    if (configEntity != null) {
                        SdkCore.getInstance().isInit = true;
                        // Stores the server clock minus the device clock divided by 1000. A gap of
                        // 5,000 gives 5, and a gap of -1,500 gives -1, because long division
                        // truncates toward zero.
                        long currentTime = configEntity.getData().getServerTime();
                        SdkCore.getInstance().lastActiveTime = (currentTime - System.currentTimeMillis()) / 1000;
                        SdkCore.getInstance().ysUrl = configEntity.getData().getYsUrl();
                        SdkCommonEntity result = new SdkCommonEntity();
                        result.setStatus(ErrorMessages.formatCode(6100001));
                        result.setMessage(ErrorMessages.getMessage(6100001));
                        // Success is reported before uploadLockOpenRecords sets isConnecting, so a
                        // guarded request made synchronously inside this onSuccess still fails
                        // with 6100002.
                        notifyListener(1004, JsonUtil.toJson2(result));
                        //启动后，立即尝试上传离线开门
                        uploadLockOpenRecords();
                    }
                } else {
                    // A failed config reply marks the SDK as not initialised, and isConnecting
                    // stays false from requestSysConfig.
                    SdkCore.getInstance().isInit = false;
                }
                break;
            case 7001: // 锁列表
                if (msg.arg1 == 1) {
                    LockListEntity lockListEntity = (LockListEntity) msg.obj;
                    // A reply with data is filtered, cached, stored for this user and reduced to
                    // display fields for the listener. A reply without data clears the cache and
                    // the user's stored rows, and no listener is called.
                    if (lockListEntity.getData() != null) {
                        ArrayList<LockListEntity.Lock> filteredLocks = filterLocks("lock_delete", lockListEntity.getData());
                        LockListCache.getInstance().setLockList(filteredLocks);
                        // storeLockList also stamps listSyncTime, which requestOffLineLockList
                        // needs before it allows offline use.
                        storeLockList("lock_delete", filteredLocks);

                        LockListEntity data = new LockListEntity();
                        LockListEntity.Lock lockEntity = new LockListEntity.Lock();
                        for (LockListEntity.Lock l : filteredLocks) {

                            lockEntity = new LockListEntity.Lock();
                            lockEntity.setAuthIdcardNeedRealName(l.getAuthIdcardNeedRealName());
                            lockEntity.setBattery(l.getBattery());
                            lockEntity.setDepositState(l.getDepositState());
                            lockEntity.setExpiresState(l.getExpiresState());
                            lockEntity.setExpires(l.getExpires());
                            lockEntity.setLockName(l.getLockName());
                            lockEntity.setLockType(l.getLockType());
                            lockEntity.setMac(l.getMac());
                            lockEntity.setOwnerType(l.getOwnerType());
                            lockEntity.setLockVer(l.getLockVer());
                            lockEntity.setValidPeriodStr(l.getValidPeriodStr());
                            data.getData().add(lockEntity);

                        }
                        notifyListener(7001, JsonUtil.toJson2(data));
                    } else {
                        LockListCache.getInstance().setLockList(null);
                        storeLockList("lock_delete", null);
                    }
                }
                break;
            case 8008: // 上传离线开门记录
                if (msg.arg1 == 1) {
                    Logger2.info(TAG, "离线开门上传成功");
                    updateLocalOpenHistory();
                } else {
                    Logger2.info(TAG, "离线开门上传失败");
                }
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * Returns a new list of the locks allowed for the named operation, compared
     * case-insensitively. An unknown operation keeps none, and null or empty input gives an empty
     * list. For pay_deposit, locks with ownerType 1, 2 or 5 pass and one with 3 does not.
     */
    private static ArrayList<LockListEntity.Lock> filterLocks(String operation, ArrayList<LockListEntity.Lock> locks) {
            ArrayList<LockListEntity.Lock> list = new ArrayList<LockListEntity.Lock>();
        if (locks == null || locks.size() == 0)
            return list;

        for (LockListEntity.Lock lock : locks) {
            // 检查锁的使用权限，未知操作不可用
            boolean useLockPermission = false;

            if ("lock_share".equalsIgnoreCase(operation)
                    || "lock_share_weixin".equalsIgnoreCase(operation)) {
                // 仅 ownerType 为 3 或 1 的锁
                boolean ownerType = "3".equalsIgnoreCase(lock.getOwnerType()) || "1".equalsIgnoreCase(lock.getOwnerType());
                useLockPermission = ownerType;
            } else if ("lock_auth_idcard".equalsIgnoreCase(operation)
                    || "lock_auth_idcard_nfc".equalsIgnoreCase(operation)) {
                // ownerType 为 3 或 1，或者需要实名且 ownerType 不为 2
                boolean ownerType = "3".equalsIgnoreCase(lock.getOwnerType()) || "1".equalsIgnoreCase(lock.getOwnerType());
                // ownerType 1 or 3 passes outright. Any other lock passes only when its real-name
                // flag is "1" and its ownerType is not "2", so a type 4 lock with flag "1" passes
                // and a type 2 lock with flag "1" does not.
                boolean idcardNeedRealName1 =  "1".equalsIgnoreCase(lock.getAuthIdcardNeedRealName());
                boolean idcardNeedRealName2 = !"2".equalsIgnoreCase(lock.getOwnerType());
                boolean idcardNeedRealName = idcardNeedRealName1 && idcardNeedRealName2;
                useLockPermission = ownerType || idcardNeedRealName;
            } else if ("lock_auth_card_a".equalsIgnoreCase(operation)) {
                // 仅 ownerType 为 3 或 1 的锁
                boolean ownerType = "3".equalsIgnoreCase(lock.getOwnerType()) || "1".equalsIgnoreCase(lock.getOwnerType());
                useLockPermission = ownerType;
            } else if ("lock_delete".equalsIgnoreCase(operation)) {
                //全部显示出来
                useLockPermission = true;
            } else if ("lock_delete_by_select".equalsIgnoreCase(operation)) {
                // 仅 ownerType 为 1 的锁
                boolean ownerType = "1".equalsIgnoreCase(lock.getOwnerType());
                useLockPermission = ownerType ;

            } else if ("pay_deposit".equalsIgnoreCase(operation)) {
                // 仅 ownerType 为 1、2 或 5 的锁
                boolean ownerType1 = "1".equalsIgnoreCase(lock.getOwnerType());
                boolean ownerType2 = "2".equalsIgnoreCase(lock.getOwnerType());
                boolean ownerType3 = "5".equalsIgnoreCase(lock.getOwnerType());
                useLockPermission = ownerType1 || ownerType2 || ownerType3;

            } else if ("pay_service_fee".equalsIgnoreCase(operation)) {
                // 支付服务费时，所有锁都能支付
                useLockPermission = true;
            } else if ("lock_open".equalsIgnoreCase(operation)) {
                // 开锁时，排除 ownerType 为 2 的锁
                boolean ownerType = "2".equalsIgnoreCase(lock.getOwnerType());
                useLockPermission = !ownerType;
            } else if ("lock_pwd_set".equalsIgnoreCase(operation)
                    || "lock_tmp_pwd_share".equalsIgnoreCase(operation)) {
                // 设置密码时，需 ownerType 不为 2 且锁类型为 5
                boolean ownerType = "2".equalsIgnoreCase(lock.getOwnerType());
                String lockType = lock.getLockType();
                useLockPermission = !ownerType && lockType.equalsIgnoreCase("5");
            }
            if (useLockPermission) {
                list.add(lock);
            }
        }
        return list;
    }

    /**
     * Stores only for lock_delete; any other operation returns at once. A non-empty list replaces
     * this user's rows and stamps listSyncTime, while a null or empty list only deletes the rows
     * and leaves the sync time unchanged.
     */
    private void storeLockList(String operation, List<LockListEntity.Lock> lockList) {
        if (! "lock_delete".equalsIgnoreCase(operation))
            return;

        LockListDao dao = new LockListDao(context);
        if(lockList != null && lockList.size() != 0){
            // When deleting the old rows reports true, the new rows are batch-inserted with addAll
            // after the loop. When it reports false, each row is saved one by one inside the loop
            // instead.
            boolean isDel = dao.deleteByUserId(SdkDataStore.getInstance().sessionToken);
            Logger2.info("DB","2::store2DB isdel="+isDel);
            List<LockRecord> records = new ArrayList<LockRecord>();
            for (LockListEntity.Lock l : lockList) {
                LockRecord lockRecord = new LockRecord();
                lockRecord.userId  = SdkDataStore.getInstance().sessionToken;
                // The row id is sessionToken + ":" + lockId, so user u1 and lock 42 give "u1:42",
                // and the same lock under two users gets two rows.
                lockRecord.id = SdkDataStore.getInstance().sessionToken + ":" + l.getLockId();
                lockRecord.lockId = l.getLockId();
                lockRecord.lockName = l.getLockName();
                lockRecord.lockType = l.getLockType();
                lockRecord.mac = l.getMac();
                // The password table is stored encoded with lockId plus SdkConfig.seed as the key;
                // hasListStored decodes it with the same key.
                lockRecord.pwdTable = ENCODE(l.getLockId(),l.getPwdTable());
                lockRecord.listNo = l.getListNo();
                lockRecord.ownerType = l.getOwnerType();
                lockRecord.battery = l.getBattery();
                lockRecord.softVersion = l.getLockVer();
                lockRecord.state = l.getState();
                lockRecord.address = l.getAddress();
                lockRecord.mcu = l.getMcu();
                lockRecord.hdVer = l.getHdVer();
                lockRecord.authIdcardNeedRealName = l.getAuthIdcardNeedRealName();
                lockRecord.officeMode = l.getOfficeMode();
                lockRecord.settingsData = l.getSettingsData();
                lockRecord.isParent = l.getIsParent();
                lockRecord.rssi = l.getRssi();
                lockRecord.validPeriodStr=l.getValidPeriodStr();
                lockRecord.expiresState=l.getExpiresState();
                lockRecord.expires=l.getExpires();
                lockRecord.depositState=l.getDepositState();
                // retain1 存放 lockPwdListNo
                lockRecord.retain1 = l.getLockPwdListNo();
                records.add(lockRecord);

                if(! isDel){
                    dao.save(lockRecord);
                }
            }
            if(isDel && records.size() > 0){
                int size = dao.addAll(records);
                Logger2.info(TAG,"DB:LockList add size="+size);
            }

            // Records the sync time on this user's LoginInfo; the offline path compares it with
            // the allowed days.
            LoginInfo loginInfo = loadSyncState(SdkDataStore.getInstance().sessionToken);
            loginInfo.listSyncTime = System.currentTimeMillis();
            saveSyncState(loginInfo);
        }else{
            boolean isDel = dao.deleteByUserId(SdkDataStore.getInstance().sessionToken);
            Logger2.info("DB","1::store2DB isdel="+isDel);


        }

    }

    /**
     * Besides answering, this replaces LockListCache's list with this user's stored locks,
     * decoding each password table. It returns false when there is no session token or no stored
     * row.
     */
    @Override
    public boolean hasListStored() {

        if (TextUtils.isEmpty(SdkDataStore.getInstance().sessionToken)) {
            return false;
        }

        LockListDao dao = new LockListDao(context);
        List<LockRecord> records = dao.queryByUserId(SdkDataStore.getInstance().sessionToken);
		if(records == null || records.size() == 0){
			return false;
		}
        ArrayList<LockListEntity.Lock> list = new ArrayList<LockListEntity.Lock>();
        for (LockRecord record : records) {
            LockListEntity.Lock lock = new LockListEntity.Lock();
            lock.setLockId(record.lockId);
            lock.setLockName(record.lockName);
            lock.setLockType(record.lockType);
            lock.setMac(record.mac);
            // The decode key must match the one ENCODE builds (lockId followed by SdkConfig.seed),
            // or the table cannot be read back.
            lock.setPwdTable(HzbtJni.decode(context, record.lockId + SdkConfig.seed, record.pwdTable));
            lock.setListNo(record.listNo);
            lock.setOwnerType(record.ownerType);
            lock.setBattery(record.battery);
            lock.setLockVer(record.softVersion);
            lock.setState(record.state);
            lock.setAddress(record.address);
            lock.setMcu(record.mcu);
            lock.setHdVer(record.hdVer);

            // Empty real-name and office-mode flags default to "0", and the default is also
            // written onto the record object.
            if (TextUtils.isEmpty(record.authIdcardNeedRealName)) {
                record.authIdcardNeedRealName = "0";
            }
            lock.setAuthIdcardNeedRealName(record.authIdcardNeedRealName);

            if (TextUtils.isEmpty(record.officeMode)) {
                record.officeMode = "0";
            }
            lock.setOfficeMode(record.officeMode);

            lock.setSettingsData(record.settingsData);
            lock.setIsParent(record.isParent);
            lock.setRssi(record.rssi);
            lock.setValidPeriodStr(record.validPeriodStr);
            lock.setExpiresState(record.expiresState);
            lock.setExpires(record.expires);
            lock.setDepositState(record.depositState);
            // retain1 存放 lockPwdListNo
            lock.setLockPwdListNo(record.retain1);

            list.add(lock);
        }

        if (list.size() == 0)
            return false;

        LockListCache.getInstance().setLockList(list);

        return true;
    }

    /**
     * The key content is lockId followed by SdkConfig.seed, the same concatenation hasListStored
     * uses to decode, so changing either side makes stored tables unreadable.
     */
    private String ENCODE(String lockId,String pwdTable) {
        String keyContent = lockId + SdkConfig.seed;
        String resultJson = HzbtJni.encode(context, keyContent, pwdTable);
        return resultJson;
    }

    /**
     * An empty id defaults to the current session token, which is how a new LoginInfo from
     * loadSyncState's fallback gets its key.
     */
    private void saveSyncState(LoginInfo loginInfo) {
        if (TextUtils.isEmpty(loginInfo.id)) {
            loginInfo.id = SdkDataStore.getInstance().sessionToken;
        }
        RecordByIdDao dao2 = new RecordByIdDao(context);
        dao2.save(loginInfo);
    }

    /**
     * Returns a new LoginInfo when none is stored, so callers never get null;
     * requestOffLineLockList treats a null or zero listSyncTime on it as never synced.
     */
    private LoginInfo loadSyncState(String userName) {
        RecordByIdDao dao2 = new RecordByIdDao(context);
        LoginInfo loginInfo3 = dao2.queryById(userName);
        if(loginInfo3 == null){
            loginInfo3 = new LoginInfo();
        }
        return loginInfo3;
    }


}
