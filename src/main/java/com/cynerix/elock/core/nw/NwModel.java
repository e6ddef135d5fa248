/*
 * Sends the lock service's form requests through a Volley queue and turns the replies into Handler
 * messages or listener errors. doRequest stores the caller's listener under the request code.
 * doRequestEncode then encrypts each parameter with the session key when a session type is set,
 * and adds time, version and token fields. getUrl sends a first GET to the server address and
 * hands the prepared parameters to its listener objects; doRealRequest maps a request code to an
 * endpoint path and response type and posts the form through doSpecifiedRequest2. stepSucessSdk
 * unwraps the status envelope, decrypts its data and sends a Message whose what is the request
 * code, while every failure found here or in handleError reaches the stored listener through
 * sendError.
 */
package com.cynerix.elock.core.nw;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;

import com.google.gson.JsonSyntaxException;
import com.cynerix.elock.core.nw.entity.AuthIdListInfoEntity;
import com.cynerix.elock.core.nw.entity.CityListEntity;
import com.cynerix.elock.core.nw.entity.ConfigEntity;
import com.cynerix.elock.core.nw.entity.DeviceDetailEntity;
import com.cynerix.elock.core.nw.entity.HistoryAddrEntity;
import com.cynerix.elock.core.nw.entity.IdcardInfoEntity;
import com.cynerix.elock.core.nw.entity.LocationEntity;
import com.cynerix.elock.core.nw.entity.LockAuthListEntity;
import com.cynerix.elock.core.nw.entity.LockListEntity;
import com.cynerix.elock.core.nw.entity.LockPwdSyncEntity;
import com.cynerix.elock.core.nw.entity.LockUpdateInfoEntity;
import com.cynerix.elock.core.nw.entity.LoginEntity;
import com.cynerix.elock.core.nw.entity.LongLockPwdSyncEntity;
import com.cynerix.elock.core.nw.entity.OpenRecordListEntity;
import com.cynerix.elock.core.nw.entity.SdkCommonEntity;
import com.cynerix.elock.core.nw.entity.SubDistrictCommunityInfos;
import com.cynerix.elock.core.nw.entity.SubDistrictList;
import com.cynerix.elock.core.nw.it.OnResultListener;
import com.cynerix.sdkjni.HzbtJni;
import com.cynerix.volley.DefaultRetryPolicy;
import com.cynerix.volley.Request;
import com.cynerix.volley.RequestQueue;
import com.cynerix.volley.ServerError;
import com.cynerix.volley.TimeoutError;
import com.cynerix.volley.VolleyError;
import com.cynerix.volley.toolbox.FormRequestWithJSONString;
import com.cynerix.volley.toolbox.WeakRefHandler;

import java.io.File;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONObject;

import unnamed.SessionInfo;
import unnamed.Logger2;
import unnamed.SdkCore;
import unnamed.NwResponseListener;
import unnamed.NwErrorListener;
import unnamed.AccessUrlListener;
import unnamed.AccessUrlErrorListener;
import unnamed.ErrorMessages;
import unnamed.SdkConfig;
import unnamed.JsonUtil;

/**
 * Each int constant below does three jobs: it is the key in mapListeners, the code under which
 * SessionInfo caches the AES key, and the what of the success Message. doRealRequest also uses it
 * to pick the endpoint path and the response entity class. A new code therefore needs a case in
 * doRealRequest, or no request is ever posted for it.
 */
public class NwModel implements SdkConfig {

    /*
     * ---------------------------公共接口---------------------begin----------
     */
    /**获取系统配置**/
    public static final int GET_SYS_CONFIG             = 1004;
    /**人脸识别登陆**/
    public static final int LOGIN_FACE_CHECK           = 1005;

    /**刷脸比对**/
    public static final int COMPARE_FACE               = 18001;
    /**确认信息**/
    public static final int CONFIRM_PID                = 18002;

    /*
     * ---------------------------公共接口----------------------end----------
     */

    /**注册**/
    public static final int LOGIN                      = 1001;
    /**查询业主下的所有锁**/
    public static final int GET_LOCK_LIST              = 7001;
    /**绑定**/
    public static final int BIND_LOCK                  = 7002;
    /**解绑**/
    public static final int UNBIND_LOCK                = 7003;

    /**授权或更改授权**/
    public static final int LOCK_SHARE                 = 8002;
    /**添加身份证或更改授权信息**/
    public static final int LOCK_AUTH_IDCARD           = 8003;
    /**查询门锁分享列表**/
    public static final int GET_LOCK_SHARE_LIST        = 8004;
    /**查询门锁被授权的身份证列表**/
    public static final int GET_AUTH_IDCARD_LIST       = 8005;
    /**删除授权**/
    public static final int DELETE_LOCK_SHARE          = 8006;
    /**删除授权信息**/
    public static final int DELETE_AUTH_IDCARD         = 8007;
    /**上传门锁开门记录**/
    public static final int UPLOAD_LOCK_OPEN_RECORD    = 8008;
    /**拉取授权信息**/
    public static final int GET_AUTH_IDCARD_INFO       = 8011;
    /**批量配置授权,批量增加蓝牙口令********/
    public static final int LOCK_AUTH_ASSIGNMENT       = 8012;
    /**获取锁类型信息**/
    public static final int GET_AUTH_DETAIL            = 8013;
    /**授权归授权人**/
    public static final int GIVE_BACK_AUTHORITY        = 8014;
    /**修改门锁备注名**/
    public static final int RENAME_CARD_ALIAS          = 8015;
    /**续租**/
    public static final int EXTEND_AUTH_DATE           = 8016;
    /**门锁功能设置**/
    public static final int CHANGE_LOCK_SETTINGS       = 8018;
    /**一次性,临时门锁授权**/
    public static final int LOCK_SHARE_TEMP            = 8019;
    /**修改门锁名称**/
    public static final int RENAME_LOCK_NAME           = 8020;
    /**上传离线门锁开门记录**/
    public static final int UPLOAD_LOCK_OPEN_RECORD_LIST   = 8010;
    /**拉取微信小程序权限表**/
    public static final int GET_LOCK_SHARE_WX_LIST           = 8021;

    /*
     * ---------------------------身份管理----------------------begin--------
     */

    /**拉取成功或更改成功蓝牙口令信息**/
    public static final int GET_LOCK_PWD_SYNC          = 16004;
    /**修改蓝牙口令状态**/
    public static final int UPDATE_LOCK_PWD_STATUS     = 16005;
    /*
     * ---------------------------身份管理----------------------end----------
     */

    /*
     * ---------------------------升级包----------------------begin----------
     */
    /**查询版本信息**/
    public static final int GET_LOCK_UPDATE_INFO       = 11001;

    /*
     * ---------------------------升级包----------------------end----------
     */

    /*
     * ---------------------------秘钥----------------------begin---------
     */
    /**拉取离线口令卡状态**/
    public static final int GET_LOCK_ABC               = 13001;
    /**拉取成功或更改成功口令信息**/
    public static final int GET_LONG_LOCK_PWD_SYNC     = 17004;
    /**修改口令状态**/
    public static final int UPDATE_LONG_LOCK_PWD_STATUS= 17005;
    /*
     * ---------------------------秘钥----------------------end----------
     */

    /*
     * ---------------------------门锁开门记录----------------------begin---------
     */
    /**拉取门锁开门记录**/
    public static final int GET_LOCK_OPEN_RECORD       = 3003;
    /*
     * ---------------------------门锁开门记录----------------------end----------
     */
    /*
     * ---------------------------电子钥匙卡NFC----------------------begin---------
     */
    public static final int GET_DNCODE_BY_NFC_ID       = 15001;
    /*
     * ---------------------------电子钥匙卡NFC----------------------end---------
     */
    /*
     * ---------------------------区域列表----------------------begin---------
     */
    /**获取地级(市)区域信息**/
    public static final int GET_PROVINCE_LIST          = 10001;
    /**获取市(州)区域信息**/
    public static final int GET_CITY_LIST               = 10002;
    /**获取区(县)级区域信息**/
    public static final int GET_DISTRICT_LIST           = 10003;
    /**获取街道区域信息**/
    public static final int GET_STREET_LIST             = 10004;
    /**获取小区区域信息**/
    public static final int GET_AREA_LIST               = 10005;
    /**获取详细地址信息**/
    public static final int GET_LOCATION_LIST           = 10006;
    /*
     * ---------------------------区域列表---------------------end---------
     */
    /*
     * ---------------------------详细地址----------------------begin---------
     */
    /**添加地址信息**/
    public static final int ADD_LOCATION                = 100007;
    /**获取用户常用历史地址**/
    public static final int GET_HISTORY_ADDR            = 100008;
    /**根据区划代码获取街道**/
    public static final int GET_SUB_DISTRICT_LIST       = 100009;
    /**根据街道编码获取小区信息**/
    public static final int GET_STREET_BY_SUB_DISTRICT  = 100010;
    /**添加详细地址**/
    public static final int ADD_LOCATION_V2            = 100011;
    /*
     * ---------------------------详细地址----------------------end---------
     */

    public String url;
    /**
     * Passed to the native HzbtJni encode and decode calls in ENCODE and DECODE.
     */
    protected Context context;
    /**
     * Wraps the callback given to the constructor; stepSucessSdk delivers its results only through
     * this handler, never through the listeners.
     */
    private Handler handler;
    /**
     * Supplied by the caller and possibly shared; sendRequest only adds to it and never starts or
     * stops it.
     */
    private RequestQueue requestQueue;

    /**
     * getClass() is resolved at run time, so a subclass logs under its own simple name, not
     * "NwModel".
     */
    public final String TAG = this.getClass().getSimpleName();
    /**
     * Holds one listener per request code. A later doRequest with the same code replaces the
     * earlier listener. Entries are never removed in this class, so an old listener still gets
     * errors for its code until it is replaced.
     */
    HashMap<Integer, OnResultListener> mapListeners = new HashMap<Integer, OnResultListener>();
    /**
     * Fixed at true.
     */
    protected final boolean isEncoded = true;

    /**
     * Only stores collaborators and sends nothing; requests start with doRequest.
     */
    public NwModel(Context context, RequestQueue requestQueue, Handler.Callback callback) {
        url = SdkConfig.serverUrl;
        handler = new WeakRefHandler(callback);
        this.requestQueue = requestQueue;
        this.context = context;
    }

    /**
     * obtainMessage takes a pooled Message whose target is already this handler, so sendMessage
     * dispatches it to the constructor's callback.
     */
    protected Message getMessage() {
        return handler.obtainMessage();
    }

    protected void sendMessage(Message msg) {
        handler.sendMessage(msg);
    }

    /**
     * Volley runs the request asynchronously, and the result comes back through the listeners
     * attached to the request.
     */
    protected void sendRequest(Request<?> request) {
        requestQueue.add(request);
    }

    /**
     * Returns null for a code that never had a listener registered.
     */
    private OnResultListener getListener(Integer requestCode) {
        OnResultListener listener = mapListeners.get(requestCode);
        return listener;
    }

    /*
     *   发起请求
     * */
    public void doRequest(int requestCode, Map<String, String> params, Map<String, String> header, OnResultListener listener) {

        // Both maps are replaced with empty ones so the encoding loop and the request builders can
        // iterate them without null checks.
        if (header == null) header = new HashMap<String, String>();
        if (params == null) params = new HashMap<String, String>();

        // A null listener leaves any listener already registered for this code in place, and that
        // listener will receive this request's errors.
        if (listener != null) mapListeners.put(requestCode, listener);

        // This path always passes null files, so doSpecifiedRequest2 later takes its files == null
        // branch.
        doRequestEncode(requestCode, params, header, null);
    }

    private void doRequestEncode(int requestCode, Map<String, String> params, Map<String, String> header, Map<String, File> files) {

        // Filled only on the encrypted path. When no session type is set, the caller's params are
        // forwarded unchanged.
        Map<String, String> realParams = new HashMap<>();

        // Logs the caller's plaintext params, before any encryption below.
        if (Logger2.isEnabled()) {
            printHeader(requestCode, "", params, header);
        }
        // Selects the mode. Empty means no encryption. "0" encrypts and sends an empty token. "1"
        // encrypts and sends the session token. Any other non-empty value encrypts but adds no
        // token field.
        String type = SessionInfo.getInstance().type;

        // TextUtils.isEmpty treats null and "" alike, so a session that was never set up sends
        // plaintext params.
        if (TextUtils.isEmpty(type)) {
            getUrl(SdkConfig.serverUrl, requestCode, params, header, files);
        } else {

            // 记录本次请求码对应的密钥
            SessionInfo session = SessionInfo.getInstance();
            // The per-code key cache is created lazily on the first encrypted request.
            if (session.cache == null) {
                session.cache = new SparseArray<>();
            }
            // Stores the current aesKey under this request code. SparseArray.append on a code that
            // already exists replaces its entry, so only the key from the latest request with that
            // code is kept.
            session.cache.append(requestCode, session.aesKey);

            // Looked up by the same request code that DECODE later uses for the reply, so the
            // encryption and decryption keys for a code come from one source.
            String key = SessionInfo.getInstance().getValue(requestCode);

            // Used only for the log line; it keeps plaintext values while realParams gets the
            // encrypted ones.
            StringBuilder strPrams = new StringBuilder();
            //加密业务参数
            for (Map.Entry<String, String> entry : params.entrySet()) {
                String key1 = entry.getKey();
                String val1 = entry.getValue();
                strPrams.append(key1).append("=").append(val1).append(" ");
                // ENCODE returns "" for an empty value or a native failure, so such a parameter is
                // still sent, but with an empty value.
                realParams.put(key1, ENCODE(key, val1));//加密
            }
            // time, version and token are added after the loop and are not encrypted. A caller
            // param with one of these names is overwritten.
            realParams.put("time", SessionInfo.getInstance().timestamp);
            if (SdkCore.sdkEnabled) {
                realParams.put("version", SdkCore.version);
                strPrams.append(" version=").append(SdkCore.version);
            }
            strPrams.append( " time=").append(SessionInfo.getInstance().timestamp).append(" ");
            // The comparison ignores case, but "0" and "1" have no case, so only those exact
            // strings match.
            if ("0".equalsIgnoreCase(type)) {
                realParams.put("token", "");
                strPrams.append("1::token=").append(" ");
            } else if ("1".equalsIgnoreCase(type)) {
                // The real token goes only into realParams; the log line below prints "***" in its
                // place.
                realParams.put("token", SessionInfo.getInstance().token);
                strPrams.append("2::token=").append("***").append(" ");
            }
            Logger2.info(TAG, "requestCode=" + requestCode + " [params] " + strPrams.toString());

            // Both branches go through getUrl with the same base server address; only the params
            // differ.
            getUrl(SdkConfig.serverUrl, requestCode, realParams, header, files);
        }
    }

    /**
     * Builds one form request for the given path and method, with NwResponseListener for the reply
     * and NwErrorListener for failures. The retry policy has a 30000 ms timeout, 0 retries and a
     * backoff multiplier of 1.0, so a stalled request fails once after 30 s and goes to the error
     * listener. A request is queued only when files is null; otherwise nothing is sent and no
     * callback follows.
     */
    protected  <T> void doSpecifiedRequest2(final int requestCode, final Class<T> responseType, final String subUrl, int methodWay, final Map<String, String> params, Map<String, String> header, final Map<String, File> files) {

        // Logs the params it is given. Coming from doRealRequest, these are the params prepared by
        // doRequestEncode, with encrypted values, time and token.
        printHeader(requestCode, subUrl, params, header);
        if (files == null) {
            FormRequestWithJSONString request = new FormRequestWithJSONString(methodWay, subUrl, params, header, new NwResponseListener(NwModel.this, requestCode, responseType), new NwErrorListener(NwModel.this, requestCode));

            request.setRetryPolicy(new DefaultRetryPolicy(30000,
                    0,
                    (float) 1.0));
            sendRequest(request);
        }
    }

    /**
     * Handles a raw JSON reply. If the envelope status is "1", it decodes data when present,
     * parses the result into responseType and posts it to the handler with what = requestCode and
     * arg1 = 1. Any other status, an empty reply, a null type or a JSON syntax error goes to
     * sendError instead. Success and failure therefore reach the caller through different
     * channels, the Handler callback and the OnResultListener.
     */
    public  <T> void stepSucessSdk(int requestCode, final Class<T> responseType, String jsonString) {
        if(!TextUtils.isEmpty(jsonString) && responseType  != null){
            try{
                // The envelope is always parsed as SdkCommonEntity first, whatever responseType
                // is; its status, message and data fields drive the branches below.
                SdkCommonEntity entity = JsonUtil.fromJson2(jsonString, SdkCommonEntity.class);
                if ("1".equalsIgnoreCase(entity.getStatus())) {
                    // When data is null, jsonString keeps the whole envelope, and that envelope is
                    // what gets parsed into responseType on the line after this block.
                    if (entity.getData() != null) {
                        // The key comes from SessionInfo for this request code, the same lookup
                        // doRequestEncode used when it encrypted the params.
                        jsonString = DECODE(requestCode, entity.getData());
                        // DECODE can yield the literal "UNSIGNATURE"; that case is reported as
                        // 6100003 and nothing is posted to the handler.
                        if ("UNSIGNATURE".equalsIgnoreCase(jsonString))  {
                            sendError(requestCode, ErrorMessages.formatCode(6100003), ErrorMessages.getMessage(6100003));
                            return;
                        } else {
                            Logger2.info(TAG, "#stepSucess2 requestCode=" + requestCode + " DECODE(data)=" + jsonString);
                        }
                    }
                    // A JsonSyntaxException thrown here is caught below and reported as 6000004
                    // "数据解析错误".
                    T params =  JsonUtil.fromJson2(jsonString, responseType);
                    Message msg = getMessage();
                    msg.what = requestCode;
                    // arg1 = 1 marks a successful result. No code in this class sends a message
                    // with any other arg1.
                    msg.arg1 = 1;
                    msg.obj = params;
                    sendMessage(msg);
                } else {
                    // Marks the error flag before any sendError call; sendError sets it again.
                    Logger2.setErrorFlag();
                    String message = entity.getMessage();
                    if (!TextUtils.isEmpty(message))
                    {
                        // A server message containing "校验错误" is replaced by the fixed 6000005 code
                        // and text. Any other non-empty message is passed through with the
                        // server's own status as the code.
                        if (message.contains("校验错误")) {
                            sendError(requestCode, ErrorMessages.formatCode(6000005), ErrorMessages.getMessage(6000005)); //校验错误
                        }  else {
                            sendError(requestCode, entity.getStatus(), message);
                        }
                    } else {
                        // An empty or null message gets the generic 6000004 code, and
                        // getServerErrorMessage receives that empty message.
                        sendError(requestCode, ErrorMessages.formatCode(6000004), ErrorMessages.getServerErrorMessage(message));
                    }
                }
            } catch(JsonSyntaxException ex) {
                // Only JsonSyntaxException is caught; any other exception from parsing or the
                // native decode call propagates to the caller.
                ex.printStackTrace();
                sendError(requestCode, ErrorMessages.formatCode(6000004), ErrorMessages.getServerErrorMessage("数据解析错误"));
            }
        } else {
            // The request code itself, as a string, is passed to getServerErrorMessage to tell
            // which call got an empty reply.
            sendError(requestCode, ErrorMessages.formatCode(6000004), ErrorMessages.getServerErrorMessage(String.valueOf(requestCode)));
        }
    }

    /**
     * Calls the listener directly on the current thread, not through the handler. The listener
     * stays in mapListeners afterwards. If no listener is registered, the error is only logged.
     */
    private void sendError(int requestCode, String status, String message) {
        Logger2.setErrorFlag();
        Logger2.logError(TAG, "sendError errorCode="+ status+" errorMsg="+ message);
        OnResultListener listener = mapListeners.get(requestCode);
        if (listener == null) {
            Logger2.logError(TAG, "Volley handleError OnResultListener is null");
        } else {
            listener.onError(status, message);
        }
    }

    /**
     * Maps a Volley failure to an error code, checking in this order: SSL handshake cause →
     * 6000001; timeout, as cause or as the error itself → 6000002; connection refused or unknown
     * host → 6000003; ServerError → 6000004 with the HTTP status; socket cause → 6000003; no cause
     * → 6000003; any other cause → 6000004 with its message. The first match wins, so reordering
     * the branches changes the codes callers see.
     */
    public void handleError(VolleyError error, int requestCode) {
        if (error.getCause() instanceof SSLHandshakeException) {
            // All three SSL branches report 6000001, but only this one passes Volley's raw message
            // text through instead of the stock message.
            if (error.getMessage().contains("Trust anchor for certification path not found")) {
                Logger2.logError(TAG, "Volley NoConnectionError:"+ error.getMessage());
                sendError(requestCode, ErrorMessages.formatCode(6000001), error.getMessage()); //网络错误
            } else if (error.getMessage().contains("非法请求")) {
                sendError(requestCode, ErrorMessages.formatCode(6000001), ErrorMessages.getMessage(6000001)); //网络错误
            } else {
                Logger2.logError(TAG, "handleError:"+ error.getMessage());
                sendError(requestCode, ErrorMessages.formatCode(6000001), ErrorMessages.getMessage(6000001)); //网络错误
            }
        } else if (error.getCause() instanceof TimeoutError || error instanceof TimeoutError) { //请求超时
            Logger2.logError(TAG, "Volley TimeoutError:"+ error.getMessage());
            sendError(requestCode, ErrorMessages.formatCode(6000002), ErrorMessages.getMessage(6000002)); //网络错误
        } else if(error.getCause() instanceof ConnectException || (error.getCause() instanceof UnknownHostException)) {
            Logger2.logError(TAG, "handleError:"+ error.getMessage());
            sendError(requestCode, ErrorMessages.formatCode(6000003), ErrorMessages.getMessage(6000003)); //网络错误
        } else if(error instanceof ServerError) {
            String statusCode = "";
            // Without a network response the status stays "", so getServerErrorMessage receives an
            // empty string; for a 500 reply it receives "500".
            if (error.networkResponse != null) statusCode = String.valueOf(error.networkResponse.statusCode);

            sendError(requestCode, ErrorMessages.formatCode(6000004), ErrorMessages.getServerErrorMessage(statusCode));  //服务器错误
        } else if(error.getCause() instanceof SocketException) {
            sendError(requestCode, ErrorMessages.formatCode(6000003), ErrorMessages.getMessage(6000003)); //网络错误
        } else if (error.getCause() == null) {
            Logger2.logError(TAG, "handleError:"+ error.getMessage());
            sendError(requestCode, ErrorMessages.formatCode(6000003), ErrorMessages.getMessage(6000003)); //网络错误
        } else {
            // For example, a cause that is an IllegalStateException with message "x" is reported
            // as 6000004 with getServerErrorMessage("x").
            sendError(requestCode, ErrorMessages.formatCode(6000004), ErrorMessages.getServerErrorMessage(error.getCause().getMessage()));  //服务器错误
        }
    }

    /**
     * The sub URL is logged only when non-empty. The params are always logged, as a JSON object
     * built from a "k=v," string, so doRequestEncode passes "" and skips the URL line.
     */
    protected void printHeader(int requestCode, String subUrl, Map<String, String> params, Map<String, String> header) {
        // Yields for example "a=1,b=x=y," for params a=1 and b=x=y; the trailing comma is dropped
        // by split in the next step.
        StringBuffer inputLogBuffer = new StringBuffer();
        if (params != null) {
            for (String key : params.keySet()) {
                String value = params.get(key);
                inputLogBuffer.append(key);
                inputLogBuffer.append("=");
                inputLogBuffer.append(value);
                inputLogBuffer.append(",");
            }
        }
        if (!TextUtils.isEmpty(subUrl)) {
            Logger2.info(TAG, "requestCode="+ requestCode+" url--> " + subUrl);
        }
        Logger2.info(TAG, "http params--> " + getJsonStrByQueryUrl(inputLogBuffer.toString()));
    }

    /**
     * Converts "k=v," pairs back into a JSON object for logging. Example: "a=1,b=x=y," splits on
     * "," into "a=1" and "b=x=y", and the second splits on "=" into b, x, y, which are rejoined as
     * "x=y", giving {"a":"1","b":"x=y"}. A value containing a comma is cut there, and a key with
     * an empty value is left out.
     */
    private String getJsonStrByQueryUrl(String str) {
        String[] values = str.split(",");
        JSONObject jsonOb = new JSONObject();
        for (int i = 0; i < values.length; i++) {
            String[] keyValue = values[i].split("=");
            // "k=" splits to just ["k"], because split drops trailing empty strings, so a key with
            // an empty value is omitted from the log.
            if (keyValue.length >= 2) {
                String key = keyValue[0];
                String value = keyValue[1];
                // Rejoins the pieces after the first "=" so Base64-style padding or other "="
                // inside a value survives.
                for (int j = 2; j < keyValue.length; j++) {
                    value = value + "=" + keyValue[j];
                }
                // JSONObject.put throws only for a null key or a non-finite number, so the catch
                // just guards that call.
                try {
                    jsonOb.put(key, value);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return jsonOb.toString();
    }

    /*
     * 加密
     * */
    public String ENCODE(String secret, String srcString) {
        // Returns "" without calling the native code when srcString is null or empty, and also
        // returns "" if the native call throws.
        String destString = "";
        try {
            if (!TextUtils.isEmpty(srcString)) {
                // context and secret go to the native encoder unchanged; a null secret is not
                // checked here.
                destString = HzbtJni.encode(context, secret, srcString);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return destString;
    }

    /*
     * 解密
     * */
    public String DECODE(int requestCode, String srcString) {
        // The secret is looked up by request code, so a reply must be decoded with the same code
        // that was used when its request was encoded.
        String destString = "";
        try {
            String secret = SessionInfo.getInstance().getValue(requestCode);
            // Unlike ENCODE there is no empty check, so an empty srcString still reaches the
            // native decoder.
            destString = HzbtJni.decode(context, secret, srcString);
        } catch (Exception e) {
            // Any failure, including in the key lookup, is swallowed, and "" is returned to
            // stepSucessSdk.
            e.printStackTrace();
        }
        return destString;
    }

    /**
     * Sends a preliminary request to subUrl. The prepared params, header and files are not put on
     * this request; they are held by the AccessUrlListener and AccessUrlErrorListener objects
     * created here.
     */
    public void getUrl(String subUrl, final int requestCode, final Map<String, String> params, Map<String, String> header, final Map<String, File> files) {
        // Method 0 is GET in Volley's numbering, and the request carries empty param and header
        // maps.
        FormRequestWithJSONString request = new FormRequestWithJSONString(0, subUrl, new HashMap<String, String>(), new HashMap<String, String>(), new AccessUrlListener(NwModel.this, requestCode, params, header, files, subUrl), new AccessUrlErrorListener(NwModel.this, subUrl, requestCode, params, header, files));
        // 10000 ms timeout with 0 retries, shorter than the 30000 ms used for the business request
        // in doSpecifiedRequest2.
        request.setRetryPolicy(new DefaultRetryPolicy(10000,
                0,
                (float) 1.0));
        sendRequest(request);
    }

    /**
     * Appends the endpoint path for requestCode to urlWithParams and posts the form (method 1,
     * POST in Volley's numbering) with the matching entity class. A code with no case here sends
     * nothing and triggers neither the handler nor the listener.
     */
    public void doRealRequest(String urlWithParams, final int requestCode, final Map<String, String> params, Map<String, String> header, final Map<String, File> files) {
        // Most cases post only when SdkCore.sdkEnabled is true. RENAME_CARD_ALIAS, GET_AUTH_DETAIL
        // and RENAME_LOCK_NAME post regardless of that flag. When the flag is false, a gated code
        // also sends nothing.
        switch (requestCode) {
            case NwModel.GIVE_BACK_AUTHORITY:
                if (SdkCore.sdkEnabled) {
                    doSpecifiedRequest2(requestCode, SdkCommonEntity.class, urlWithParams + "/giveBackAuthority", 1, params, header, files); //归还授权
                }
                break;
            case NwModel.RENAME_CARD_ALIAS:
                // Posts without the sdkEnabled check.
                doSpecifiedRequest2(requestCode, SdkCommonEntity.class, urlWithParams + "/renameCardAlias", 1, params, header, files); //修改门锁备注名
                break;
            case NwModel.DELETE_AUTH_IDCARD:
                if (SdkCore.sdkEnabled) {
                    doSpecifiedRequest2(requestCode, SdkCommonEntity.class, urlWithParams + "/deleteAuthIdcard", 1, params, header, files); //删除身份证
                }
                break;
            case NwModel.LOCK_AUTH_ASSIGNMENT:
                if (SdkCore.sdkEnabled) {
                    doSpecifiedRequest2(requestCode, SdkCommonEntity.class, urlWithParams + "/authAssignment", 1, params, header, files); //批量配置授权
                }
                break;
            case NwModel.LOGIN:
                if (SdkCore.sdkEnabled) {
                    doSpecifiedRequest2(requestCode, LoginEntity.class, urlWithParams + "/register", 1, params, header, files); //注册
                }
                break;
            case NwModel.LOGIN_FACE_CHECK:
                if (SdkCore.sdkEnabled) {
                    doSpecifiedRequest2(requestCode, LoginEntity.class, urlWithParams + "/loginFaceCheck", 1, params, header, files); //人脸识别登陆
                }
                break;
            case NwModel.GET_LOCK_LIST:
                if (SdkCore.sdkEnabled) {
                    doSpecifiedRequest2(requestCode, LockListEntity.class, urlWithParams + "/getLockList", 1, params, header, files); //获取门锁列表
                }
                break;
            case NwModel.BIND_LOCK:
                if (SdkCore.sdkEnabled) {
                    doSpecifiedRequest2(requestCode, SdkCommonEntity.class, urlWithParams + "/bindLock", 1, params, header, files); //绑定门锁
                }
                break;
            case NwModel.UNBIND_LOCK:
                if (SdkCore.sdkEnabled) {
                    doSpecifiedRequest2(requestCode, SdkCommonEntity.class, urlWithParams + "/unbindLock", 1, params, header, files); //解绑门锁
                }
                break;
            case NwModel.LOCK_SHARE:
                if (SdkCore.sdkEnabled) {
                    doSpecifiedRequest2(requestCode, SdkCommonEntity.class, urlWithParams + "/shareLock", 1, params, header, files); //授权
                }
                break;
            case NwModel.LOCK_AUTH_IDCARD:
                if (SdkCore.sdkEnabled) {
                    doSpecifiedRequest2(requestCode, SdkCommonEntity.class, urlWithParams + "/authIdcard", 1, params, header, files); //授权身份证
                }
                break;
            case NwModel.GET_LOCK_SHARE_LIST:
                if (SdkCore.sdkEnabled) {
                    doSpecifiedRequest2(requestCode, LockAuthListEntity.class, urlWithParams + "/getLockShareList", 1, params, header, files); //门锁分享列表
                }
                break;
            case NwModel.GET_LOCK_SHARE_WX_LIST:
                if (SdkCore.sdkEnabled) {
                    doSpecifiedRequest2(requestCode, LockAuthListEntity.class, urlWithParams + "/getLockShareWxList", 1, params, header, files); //微信小程序权限表
                }
                break;
            case NwModel.GET_AUTH_IDCARD_LIST:
                if (SdkCore.sdkEnabled) {
                    doSpecifiedRequest2(requestCode, LockAuthListEntity.class, urlWithParams + "/getAuthIdcardList", 1, params, header, files); //被授权的身份证列表
                }
                break;
            case NwModel.DELETE_LOCK_SHARE:
                if (SdkCore.sdkEnabled) {
                    doSpecifiedRequest2(requestCode, SdkCommonEntity.class, urlWithParams + "/deleteLockShare", 1, params, header, files); //删除锁的授权
                }
                break;
            case NwModel.UPLOAD_LOCK_OPEN_RECORD:
                if (SdkCore.sdkEnabled) {
                    doSpecifiedRequest2(requestCode, SdkCommonEntity.class, urlWithParams + "/uploadLockOpenRecord", 1, params, header, files); //上传门锁开门记录
                }
                break;
            case NwModel.UPLOAD_LOCK_OPEN_RECORD_LIST:
                if (SdkCore.sdkEnabled) {
                    // Posts to the same "/uploadLockOpenRecord" path as UPLOAD_LOCK_OPEN_RECORD;
                    // only the request code, and so the listener and message what, differs.
                    doSpecifiedRequest2(requestCode, SdkCommonEntity.class, urlWithParams + "/uploadLockOpenRecord", 1, params, header, files); //上传离线门锁开门记录
                }
                break;
            case NwModel.GET_LOCK_UPDATE_INFO:
                if (SdkCore.sdkEnabled) {
                    doSpecifiedRequest2(requestCode, LockUpdateInfoEntity.class, urlWithParams + "/getLockUpdateInfo", 1, params, header, files); //校验版本
                }
                break;
            case NwModel.GET_LOCK_PWD_SYNC:
                if (SdkCore.sdkEnabled) {
                    doSpecifiedRequest2(requestCode, LockPwdSyncEntity.class, urlWithParams + "/getLockPwdSyncInfo", 1, params, header, files); //成功或刚更改的口令的有效或无效状态
                }
                break;
            case NwModel.GET_LOCK_OPEN_RECORD:
                if (SdkCore.sdkEnabled) {
                    doSpecifiedRequest2(requestCode, OpenRecordListEntity.class, urlWithParams + "/getOpenRecordList", 1, params, header, files); //查询门锁开门记录
                }
                break;
            case NwModel.GET_LONG_LOCK_PWD_SYNC:
                if (SdkCore.sdkEnabled) {
                    doSpecifiedRequest2(requestCode, LongLockPwdSyncEntity.class, urlWithParams + "/getLongLockPwdSyncInfo", 1, params, header, files); //成功或刚更改的口令的有效或无效状态
                }
                break;
            case NwModel.GET_DNCODE_BY_NFC_ID:
                if (SdkCore.sdkEnabled) {
                    doSpecifiedRequest2(requestCode, IdcardInfoEntity.class, urlWithParams + "/getDnCodeByNfcId", 1, params, header, files); //根据NFC卡ID获取dncode
                }
                break;
            case NwModel.GET_SYS_CONFIG:
                if (SdkCore.sdkEnabled) {
                    doSpecifiedRequest2(requestCode, ConfigEntity.class, urlWithParams + "/getSysConfig", 1, params, header, files); //获取系统配置项
                }
                break;
            case NwModel.GET_AUTH_IDCARD_INFO:
                if (SdkCore.sdkEnabled) {
                    doSpecifiedRequest2(requestCode, AuthIdListInfoEntity.class, urlWithParams + "/getAuthIdcardInfo", 1, params, header, files); //拉取授权详细信息
                }
                break;
            case NwModel.GET_AUTH_DETAIL:
                // Posts without the sdkEnabled check, and parses the reply into
                // DeviceDetailEntity.
                doSpecifiedRequest2(requestCode, DeviceDetailEntity.class, urlWithParams + "/getAuthDetail", 1, params, header, files); //获取锁信息详情
                break;
            case NwModel.EXTEND_AUTH_DATE:
                if (SdkCore.sdkEnabled) {
                    doSpecifiedRequest2(requestCode, SdkCommonEntity.class, urlWithParams + "/extendAuthDate", 1, params, header, files); //续租
                }
                break;
            case NwModel.CHANGE_LOCK_SETTINGS:
                if (SdkCore.sdkEnabled) {
                    doSpecifiedRequest2(requestCode, SdkCommonEntity.class, urlWithParams + "/changeLockSettings", 1, params, header, files); //门锁功能设置
                }
                break;
            case NwModel.LOCK_SHARE_TEMP:
                if (SdkCore.sdkEnabled) {
                    doSpecifiedRequest2(requestCode, SdkCommonEntity.class, urlWithParams + "/authRoutine", 1, params, header, files); //临时授权
                }
                break;
            case NwModel.RENAME_LOCK_NAME:
                // Posts without the sdkEnabled check.
                doSpecifiedRequest2(requestCode, SdkCommonEntity.class, urlWithParams + "/updateLockName", 1, params, header, files); //修改门锁名称
                break;
            case NwModel.GET_LOCATION_LIST:
                if (SdkCore.sdkEnabled) {
                    // GET_LOCATION_LIST, GET_AREA_LIST and the province, city, district and street
                    // lists all parse into CityListEntity; only the path differs.
                    doSpecifiedRequest2(requestCode, CityListEntity.class, urlWithParams + "/getLocation", 1, params, header, files); //获取详细地址信息
                }
                break;
            case NwModel.GET_AREA_LIST:
                if (SdkCore.sdkEnabled) {
                    doSpecifiedRequest2(requestCode, CityListEntity.class, urlWithParams + "/getCommunity", 1, params, header, files); //获取小区信息
                }
                break;
            case NwModel.COMPARE_FACE:
                if (SdkCore.sdkEnabled) {
                    doSpecifiedRequest2(requestCode, SdkCommonEntity.class, urlWithParams + "/faceCompare", 1, params, header, files); //人脸比对
                }
                break;
            case NwModel.CONFIRM_PID:
                if (SdkCore.sdkEnabled) {
                    doSpecifiedRequest2(requestCode, SdkCommonEntity.class, urlWithParams + "/identityVerify", 1, params, header, files); //确认信息
                }
                break;
            case NwModel.GET_PROVINCE_LIST:
                if (SdkCore.sdkEnabled) {
                    doSpecifiedRequest2(requestCode, CityListEntity.class, urlWithParams + "/getProvince", 1, params, header, files); //获取地级(市)区域信息
                }
                break;
            case NwModel.GET_CITY_LIST:
                if (SdkCore.sdkEnabled) {
                    doSpecifiedRequest2(requestCode, CityListEntity.class, urlWithParams + "/getCity", 1, params, header, files); //获取市(州)区域信息
                }
                break;
            case NwModel.GET_DISTRICT_LIST:
                if (SdkCore.sdkEnabled) {
                    doSpecifiedRequest2(requestCode, CityListEntity.class, urlWithParams + "/getDistrict", 1, params, header, files); //获取区(县)级区域信息
                }
                break;
            case NwModel.GET_STREET_LIST:
                if (SdkCore.sdkEnabled) {
                    doSpecifiedRequest2(requestCode, CityListEntity.class, urlWithParams + "/getStreet", 1, params, header, files); //获取街道区域信息
                }
                break;
            case NwModel.ADD_LOCATION:
                if (SdkCore.sdkEnabled) {
                    doSpecifiedRequest2(requestCode, LocationEntity.class, urlWithParams + "/addLocation", 1, params, header, files); //添加地址信息
                }
                break;
            case NwModel.ADD_LOCATION_V2:
                if (SdkCore.sdkEnabled) {
                    // Shares LocationEntity with ADD_LOCATION but posts to
                    // "/addSubdistrictByName".
                    doSpecifiedRequest2(requestCode, LocationEntity.class, urlWithParams + "/addSubdistrictByName", 1, params, header, files); //添加地址信息
                }
                break;
            case NwModel.GET_HISTORY_ADDR:
                if (SdkCore.sdkEnabled) {
                    doSpecifiedRequest2(requestCode, HistoryAddrEntity.class, urlWithParams + "/getHistoryAddress", 1, params, header, files); //用户添加历史地址
                }
                break;
            case NwModel.GET_SUB_DISTRICT_LIST:
                if (SdkCore.sdkEnabled) {
                    doSpecifiedRequest2(requestCode, SubDistrictList.class, urlWithParams + "/getSubdistrictByDivision", 1, params, header, files); //根据区划代码获取街道
                }
                break;
            case NwModel.GET_STREET_BY_SUB_DISTRICT:
                if (SdkCore.sdkEnabled) {
                    doSpecifiedRequest2(requestCode, SubDistrictCommunityInfos.class, urlWithParams + "/getStreetBySubdistrict", 1, params, header, files); //根据街道编码获取小区
                }
                // No default case follows, so an unlisted code such as GET_LOCK_ABC falls out of
                // the switch without any request or callback.
                break;
        }
    }
}
