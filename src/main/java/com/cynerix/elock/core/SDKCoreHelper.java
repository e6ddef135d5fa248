/*
 * Static facade over a network lock service and a Bluetooth LE service. init stores the context in
 * a lazily created singleton, builds the network-side service, starts location updates when
 * permitted, and then either binds the Bluetooth service or turns the adapter on and defers.
 * Lock-specific calls resolve a MAC to a cached lock entry, report error 6100006 through the
 * listener when none is cached, and return silently when init has not run. Bluetooth flows
 * (opening, syncing, card authorisation, firmware updates) copy lock fields from the cache onto
 * the bound service or onto a fresh connection controller and start it. release undoes the binding
 * and location updates that init set up, so init must come first and release last.
 */
package com.cynerix.elock.core;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.cynerix.elock.core.bt.service.BleServiceM;
import com.cynerix.elock.core.nw.entity.LockListEntity;
import com.cynerix.elock.core.nw.entity.LockSettings;
import com.cynerix.elock.core.nw.it.IService;
import com.cynerix.elock.core.nw.it.OnProgressUpdateListener;
import com.cynerix.elock.core.nw.it.OnResultListener;
import com.cynerix.sdkjni.HzbtJni;
import com.vise.baseble.model.BluetoothLeDevice;
import com.ypy.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.TimeUtils2;
import unnamed.SessionInfo;
import unnamed.DeviceInfo;
import unnamed.Logger2;
import unnamed.ResUtil;
import unnamed.LockListCache;
import unnamed.LockManager;
import unnamed.SdkCore;
import unnamed.LockUpdateChecker;
import unnamed.Base64Encoder;
import unnamed.SdkDataStore;
import unnamed.ErrorMessages;
import unnamed.BleServiceConnection;
import unnamed.SdkCoreInitTask;
import unnamed.LockMacCallable;
import unnamed.LocationUpdateListener;
import unnamed.BleConnCtrl;

/**
 * 主业务入口.
 * 主调用方式部分调用须传入listener,并根据状态返回调用, 部分调用不需要返回结果.
 *
 * 例如SDKCoreHelper.isBleNeedUpdate 无需监听.
 * SDKCoreHelper.getLockDetails需要监听结果
 */

public class SDKCoreHelper  {

    /**
     * Log tag for most Logger2 calls here; the Bluetooth flow logs use the literal "BleService"
     * instead.
     */
    public static final String TAG = SDKCoreHelper.class.getSimpleName();

    /**
     * Private so that all access goes through getInstance, which every static API method uses to
     * reach shared state.
     */
    private  SDKCoreHelper(){}

    /**
     * Created on first use and kept for the process; instance fields hold the service, context,
     * handler, bound service and connection callback, while the location fields are static.
     */
    private static SDKCoreHelper instance;

    /**
     * Lazy check-then-create with no locking: the first call creates the object and later calls
     * return that same object.
     */
    public static SDKCoreHelper getInstance(){
        if (instance ==null) {
            instance = new SDKCoreHelper();
        }

        return instance;
    }

    /**
     * Network-side service, created as a LockManager in init. Until then it is null, and most
     * public methods return without calling their listener; getLockMac instead reports 6100002.
     */
    IService service;
    /**
     * Context supplied to init, used to bind and unbind, look up system services and build
     * connection controllers, so init must run before any of these paths.
     */
    public Context mContext;
    /**
     * Bound to the main looper of the init context; used here only to delay SdkCoreInitTask by
     * 2000 ms when Bluetooth was off.
     */
    Handler mHandler;

    /**
     * Read but never assigned in this class; while it is null, openLock, syncData, getLockMac,
     * startCardAuth and doUpdate do nothing.
     */
    public BleServiceM bleService;
    /**
     * Created together with this instance and passed to both bindService and unbindService, so
     * binding and release use the same callback object.
     */
    private ServiceConnection serviceConnection = new BleServiceConnection(this);

    /**
     * Set in init only when a permission check passes; release skips removeUpdates while it is
     * still null.
     */
    private static LocationManager locationManager;
    /**
     * One static listener passed to requestLocationUpdates in init and to removeUpdates in
     * release; removal matches by listener object, so both calls must receive this same instance.
     */
    public static LocationListener locationListener = new LocationUpdateListener() ;

    /**
     * Public wrapper so callers outside this class can trigger the same binding that init performs
     * when Bluetooth is already on.
     */
    public static void bindService(){
        bindBleService();
    }
    /**
     * Binds BleServiceM with BIND_AUTO_CREATE so the service is created if it is not running;
     * mContext must already be set by init.
     */
    private static void bindBleService(){

        Intent intent;
        try {
            Logger2.info(TAG,"bindService");
            // Builds a context for this app's own package and loads BleServiceM through that
            // context's class loader, so the Intent names the class as that loader sees it.
            Context appContext = getInstance().mContext.createPackageContext(getInstance().mContext.getPackageName(),Context.CONTEXT_INCLUDE_CODE | Context.CONTEXT_IGNORE_SECURITY);
            Class<?> cls = appContext.getClassLoader().loadClass(BleServiceM.class.getName());
            intent = new Intent(appContext, cls);
            // Binding reports through serviceConnection; the connection callback, not this method,
            // decides when the service becomes usable.
            getInstance().mContext.bindService(intent, getInstance().serviceConnection, Context.BIND_AUTO_CREATE);
        } catch (PackageManager.NameNotFoundException e) {
            // Both failures are only printed, so the caller gets no signal that binding was not
            // attempted.
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化: 定位监听、蓝牙开启及服务绑定.
     * @param context
     */
    public static void init(Context context) {
        // The handler uses the context's main looper, so the delayed init task later runs on the
        // main thread.
        getInstance().mHandler = new Handler(  context.getMainLooper() );

        // The same context is stored on both singletons so that SdkCore and this helper share it.
        getInstance().mContext = context;
        SdkCore.getInstance().mContext=context;
        // The same native call is made again in release.
        HzbtJni.deleteF();
        // Creating the service here lets later public calls get past their service-null checks.
        getInstance().service = new LockManager(context);

        // Location setup runs if any one of the three permissions is granted, so READ_PHONE_STATE
        // alone also passes; the location calls inside the try block can then raise
        // SecurityException, which is caught there.
        if(ActivityCompat.checkSelfPermission(getInstance().mContext,Manifest.permission.ACCESS_FINE_LOCATION )== PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(getInstance().mContext, Manifest.permission.ACCESS_COARSE_LOCATION)== PackageManager.PERMISSION_GRANTED

                || ActivityCompat.checkSelfPermission(getInstance().mContext, Manifest.permission.READ_PHONE_STATE)== PackageManager.PERMISSION_GRANTED
            ) {
            locationManager = (LocationManager) getInstance().mContext.getSystemService(Context.LOCATION_SERVICE);
            // getProviders(true) returns only enabled providers, so a disabled GPS falls through
            // to the network provider. For example, the enabled set {network, passive} selects
            // NETWORK_PROVIDER, while {gps, network} selects GPS_PROVIDER.
            List<String> providers = locationManager.getProviders(true);
            String locationProvider = null;
            if (providers.contains(LocationManager.GPS_PROVIDER)) {
                //如果是GPS
                locationProvider = LocationManager.GPS_PROVIDER;
                Log.i("onLocationChanged", "GPS_PROVIDER");

            } else if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
                //如果是Network
                Log.i("onLocationChanged", "NETWORK_PROVIDER");
                locationProvider = LocationManager.NETWORK_PROVIDER;
            } else {
                // With neither provider enabled, no location is recorded and no listener is
                // registered, but the rest of init still runs.
                Logger2.logError(TAG,"请检查网络或GPS是否打开");
            }
            // Only the chosen provider is used: its last known fix seeds DeviceInfo, then updates
            // are requested at least 2000 ms and 2 m apart and delivered to the shared static
            // listener.
            if (locationProvider!=null) {
                try {
                    // 获取当前的位置信息
                    Location location = locationManager.getLastKnownLocation(locationProvider);
                    // The last known fix can be null; in that case DeviceInfo is left unchanged
                    // here.
                    if (location != null) {
                        String message = "getLastKnownLocation 纬度为：" + location.getLatitude() + ","
                                + "经度为：" + location.getLongitude();
                        DeviceInfo deviceInfo = DeviceInfo.getInstance(getInstance().mContext);
                        // Coordinates are stored as decimal strings by concatenating them with an
                        // empty string, so 31.2304 becomes "31.2304".
                        deviceInfo.setLatitude(""+location.getLatitude());
                        deviceInfo.setLontitude(""+location.getLongitude());
                        Logger2.info(TAG,message);
                    }


                    //监视地理位置变化
                    locationManager.requestLocationUpdates(locationProvider, 2 * 1000, 2, locationListener);
                } catch (SecurityException e) {
                    // A SecurityException from either location call is printed and swallowed, so
                    // init continues to the Bluetooth step.
                    e.printStackTrace();
                }
            }
        }

        // The Bluetooth branch decides how the service gets bound: at once when the adapter is on,
        // deferred otherwise.
        BluetoothManager manager = (BluetoothManager) getInstance().mContext.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter bluetoothAdapter = manager.getAdapter();
        if (bluetoothAdapter.isEnabled() == false) {
            Logger2.logError(TAG, "init bluetoothAdapter.isEnabled = false" );
            // enable() only requests the adapter to turn on and returns before it is on, so no
            // binding is attempted here; SdkCoreInitTask is posted to run 2000 ms later on the
            // main looper instead.
            bluetoothAdapter.enable();
            getInstance().mHandler.postDelayed(new SdkCoreInitTask(),2000);

        }else{

            // Calls the static method through the instance, which is the same as calling
            // bindBleService() directly.
            getInstance().bindBleService();
        }



    }

    /**
     * Returns null before init, or when init skipped location setup because no permission check
     * passed.
     */
    public static LocationManager getLocationManager(){
        return locationManager;
    }




    /**
     * 不带参数获取锁mac地址.
     *
     * @param listener
     */
    public static void getLockMac(OnResultListener listener){

        // Unlike the other methods, a missing service is reported to the listener here, with code
        // 6100002.
        if (getInstance().service==null) {
            listener.onError(ErrorMessages.formatCode(6100002),ErrorMessages.getMessage(6100002));

            return ;
        };
        // checkEnv receives the listener, and this method simply stops when it returns false.
        if (!getInstance().service.checkEnv(listener)){

            return ;
        }
        BleServiceM bleService = getInstance().bleService;
        // With no bound Bluetooth service, the call ends without notifying the listener.
        if (bleService!=null) {
            // prepareScan runs on the calling thread before the task is queued, so it completes
            // before LockMacCallable starts.
            bleService.prepareScan("");
            // A single-thread pool created per call runs LockMacCallable with both the service and
            // the listener. Calling shutdown right after submit lets the queued task finish and
            // then lets the thread end; the returned Future is not kept.
            ExecutorService executorService = Executors.newFixedThreadPool(1);
            executorService.submit(new LockMacCallable(bleService,listener));
            executorService.shutdown();
        }


    }

    /**
     * 人脸登录.
     * @param faceImage 人脸图片
     * @param listener
     */
    public  static void loginFaceCheck(byte[] faceImage
            , OnResultListener listener){

        // The image is encoded before the service check, so the encoding work happens even when
        // init has not run and the call returns without a callback.
        String faceImageBase64  = Base64Encoder.encode(faceImage);
        if (getInstance().service==null) return;
        getInstance().service.requestLoginByFace(faceImageBase64,listener);
    }

    /**
     * 密码登录.
     * @param phone 电话
     * @param password 密码
     * @param pushDeviceId 推送设备ID
     * @param pushServer 推送服务器类型
     * @param deviceToken 推送设备token
     * @param listener 返回结果
     */
    public  static void login(String phone,
                              String password,
                              String pushDeviceId ,
                              String pushServer,
                              String deviceToken,
                              OnResultListener listener){
        // Returns with no callback if init has not run.
        if (getInstance().service==null) return;
        // The three push arguments are forwarded after phone and password, in the order they are
        // received.
        getInstance().service.requestLogin(
                                phone, password,
                                 pushDeviceId,pushServer,deviceToken,
                                listener);

        // Called after requestLogin returns; its result is not used here.
        getInstance().service.hasListStored();

    }

    /**
     * 绑定锁.
     * @param header 登录返回header
     * @param lockMac  锁mac
     * @param listener 返回结果
     */
    public  static void bindLock(String header, String lockMac
            ,String  lockShareUrl,String lockShareInfoList,String lockShareHashinfo
            ,OnResultListener listener){

        // Takes the lock MAC directly with no cache lookup, so this call does not depend on the
        // lock being in LockListCache.
        if (getInstance().service==null) return;
        // The MAC is passed before the header here, although the parameter list puts the header
        // first.
        getInstance().service.requestBindLock(lockMac,
                header,
                lockShareUrl,lockShareInfoList,lockShareHashinfo, listener);
    }

    /**
     * 解绑锁,被管理员解绑.
     * @param mac 锁mac
     * @param listener 返回结果
     */
    public  static void unbindLock(String  mac,OnResultListener listener){

        // The lock lookup comes before the service check. An unknown MAC is reported as 6100006
        // even before init, while a known MAC with no service returns silently.
        LockListEntity.Lock lock = LockListCache.getInstance().findLockByMac(mac);
        if (lock==null) {
            listener.onError(ErrorMessages.formatCode(6100006),ErrorMessages.getMessage(6100006));
            return ;
        };
        if (getInstance().service==null) return;
        // The server request uses the cached lock id and owner type, not the MAC.
        getInstance().service.requestUnbindLock(lock.getLockId(), lock.getOwnerType(), listener);
    }

    /**
     * 第三方授权.
     * @param mac
     * @param userId
     * @param cardType
     * @param openType
     * @param listener
     */
    public  static void authApp(String mac, String userId, String cardType, String openType
    , String subOpenType, OnResultListener listener){

        // Same lookup-then-service order as unbindLock; the four authorisation fields are
        // forwarded unchanged with the cached lock id.
        LockListEntity.Lock lock = LockListCache.getInstance().findLockByMac(mac);
        if (lock==null) {
            listener.onError(ErrorMessages.formatCode(6100006),ErrorMessages.getMessage(6100006));
            Logger2.logError(TAG,"lock==null");
            return ;
        };

        if (getInstance().service==null) return;
        getInstance().service.requestAuthApp(lock.getLockId(),
                userId,cardType,openType,subOpenType, listener);
    }

    /**
     * 第三方授权取消.
     * @param mac
     * @param userId
     * @param listener
     */
    public  static void authAppDelete(String mac, String userId,OnResultListener listener){

        // Revokes by the cached lock id plus the user id.
        LockListEntity.Lock lock = LockListCache.getInstance().findLockByMac(mac);
        if (lock==null) {
            listener.onError(ErrorMessages.formatCode(6100006),ErrorMessages.getMessage(6100006));
            Logger2.logError(TAG,"lock==null");
            return ;
        };
        if (getInstance().service==null) return;
        getInstance().service.requestAuthAppDelete(lock.getLockId(),userId,listener);
    }

    /**
     * 第三方授权List 查询.
     * @param mac
     * @param listener
     */
    public  static void authAppList( String mac, OnResultListener listener){
        // Lists authorisations for the cached lock id.
        LockListEntity.Lock lock = LockListCache.getInstance().findLockByMac(mac);
        if (lock==null) {
            listener.onError(ErrorMessages.formatCode(6100006),ErrorMessages.getMessage(6100006));
            Logger2.logError(TAG,"lock==null");
            return ;
        };
        if (getInstance().service==null) return;
        getInstance().service.requestAuthAppList(lock.getLockId(),listener);
    }

    /**
     * Same lookup and service checks as authAppList, but issues the Wx list request.
     */
    public  static void authWxList( String mac, OnResultListener listener){
        LockListEntity.Lock lock = LockListCache.getInstance().findLockByMac(mac);
        if (lock==null) {
            listener.onError(ErrorMessages.formatCode(6100006),ErrorMessages.getMessage(6100006));
            Logger2.logError(TAG,"lock==null");
            return ;
        };
        if (getInstance().service==null) return;
        getInstance().service.requestAuthWxList(lock.getLockId(),listener);
    }

    /**
     * 授权取消.
     * @param mac
     * @param userId
     *
     * @param listener
     */
    public  static void authWxDelete( String mac, String userId,OnResultListener listener){
        // Uses the same requestAuthAppDelete call as authAppDelete, so both revoke through one
        // service request keyed by lock id and user id.
        LockListEntity.Lock lock = LockListCache.getInstance().findLockByMac(mac);
        if (lock==null) {
            listener.onError(ErrorMessages.formatCode(6100006),ErrorMessages.getMessage(6100006));
            Logger2.logError(TAG,"lock==null");
            return ;
        };
        if (getInstance().service==null) return;
        getInstance().service.requestAuthAppDelete(lock.getLockId(),userId,listener);
    }

    /**
     * Forwards userId, wxUid, cardType and openType with the cached lock id; the MAC itself is not
     * sent.
     */
    public  static void authWx(String mac, String userId, String wxUid, String cardType, String openType, OnResultListener listener){
        LockListEntity.Lock lock = LockListCache.getInstance().findLockByMac(mac);

        if (lock==null) {
            listener.onError(ErrorMessages.formatCode(6100006),ErrorMessages.getMessage(6100006));
            Logger2.logError(TAG,"lock==null");
            return ;
        };

        if (getInstance().service==null) return;
        getInstance().service.requestAuthWx(
                lock.getLockId(),
                userId,wxUid,cardType,openType, listener);
    }

    /**
     * Lists ID-card authorisations for one wxUid on the cached lock.
     */
    public  static void authIdcardList( String mac, String wxUid,OnResultListener listener){
        LockListEntity.Lock lock = LockListCache.getInstance().findLockByMac(mac);
        if (lock==null) {
            listener.onError(ErrorMessages.formatCode(6100006),ErrorMessages.getMessage(6100006));
            Logger2.logError(TAG,"lock==null");
            return ;
        };
        if (getInstance().service==null) return;
        getInstance().service.requestAuthIdcardList(lock.getLockId(),wxUid,listener);
    }

    /**
     * Deletes using both lockUserId and wxUid together with the cached lock id.
     */
    public  static void authIdcardDelete( String mac, String lockUserId,String wxUid,OnResultListener listener){
        LockListEntity.Lock lock = LockListCache.getInstance().findLockByMac(mac);
        if (lock==null) {
            listener.onError(ErrorMessages.formatCode(6100006),ErrorMessages.getMessage(6100006));
            Logger2.logError(TAG,"lock==null");
            return ;
        };
        if (getInstance().service==null) return;
        getInstance().service.requestAuthIdcardDelete(lock.getLockId(),lockUserId,wxUid,listener);
    }

    /**
     * Forwards userId, delegateUserId, cardType and openType with the cached lock id; an unknown
     * MAC gives 6100006, as in the other lock calls.
     */
    public  static void authManagement( String mac, String userId, String delegateUserId
            , String cardType, String openType
            ,OnResultListener listener){
        LockListEntity.Lock lock = LockListCache.getInstance().findLockByMac(mac);
        if (lock==null) {
            Logger2.logError(TAG,"lock==null");
            listener.onError(ErrorMessages.formatCode(6100006),ErrorMessages.getMessage(6100006));
            return ;
        };
        if (getInstance().service==null) return;
        getInstance().service.requestAuthManagement(
                lock.getLockId(),
                userId,delegateUserId,cardType,openType, listener);
    }


    /**
     * 移交管理员.
     * @param mac
     * @param userId 受托人id
     * @param listener
     */
    public static void giveBackManagement(String mac,
                                          String userId
            , OnResultListener listener){
        // findLock with the listener reports 6100006 for an unknown MAC, matching the inline
        // checks elsewhere.
        LockListEntity.Lock lock = null;
        if ((lock=findLock(mac,listener))==null)  return ;
        if (getInstance().service==null) return;
        getInstance().service.requestGiveBackManagement(lock.getLockId()
                ,userId, listener);
    }

    /**
     * 查询锁详情.
     * @param mac 锁mac
     * @param listener 返回结果
     */
    public  static void getLockDetails(   String mac,OnResultListener listener){

        // Details are fetched by the cached lock id; the MAC only serves as the cache key.
        LockListEntity.Lock lock = LockListCache.getInstance().findLockByMac(mac);
        if (lock==null) {
            listener.onError(ErrorMessages.formatCode(6100006),ErrorMessages.getMessage(6100006));
            Logger2.logError(TAG,"lock==null");
            return ;
        };
        if (getInstance().service==null) return;
        getInstance().service.requestLockDetails(lock.getLockId(), listener);

    }

    /**
     * Renames the card identified by cardId on the cached lock.
     */
    public  static void updateCardName(String mac, String cardId  , String newName
            ,OnResultListener listener){

        LockListEntity.Lock lock = LockListCache.getInstance().findLockByMac(mac);
        if (lock==null) {
            listener.onError(ErrorMessages.formatCode(6100006),ErrorMessages.getMessage(6100006));
            Logger2.logError(TAG,"lock==null");
            return ;
        };
        if (getInstance().service==null) return;
        getInstance().service.requestUpdateCardName(lock.getLockId(), cardId, newName, listener);
    }




    /**
     * 修改锁名称.
     * @param mac 锁mac
     * @param newName 新锁名称
     * @param listener 返回结果
     */
    public  static void updateLockName(  String mac,String newName
            ,OnResultListener listener){
        // Sends newName with the cached lock id; the MAC only selects the cache entry.
        LockListEntity.Lock lock = LockListCache.getInstance().findLockByMac(mac);
        if (lock==null) {
            listener.onError(ErrorMessages.formatCode(6100006),ErrorMessages.getMessage(6100006));
            Logger2.logError(TAG,"lock==null");
            return ;
        };
        if (getInstance().service==null) return;
        getInstance().service.requestUpdateLockName(lock.getLockId(),newName, listener);
    }

    /**
     * 查询办公模式.
     * @param currentSettings
     */
    public  static boolean getOfficeMode(  String currentSettings){
        // Parses the settings string on every call, with no caching.
        return new LockSettings(currentSettings).isOfficeModeOn();
    }
    /**
     * Read-modify-write: parse currentSettings, change only the office-mode flag, serialise with
     * getLockSettingsData and send through changeLockSettings. All other flags come from
     * currentSettings, so stale input sends stale values back.
     */
    public  static void setOfficeMode(  String mac
            ,String currentSettings
            ,boolean enabled
            ,OnResultListener listener){

        LockSettings lockSettings = new LockSettings(currentSettings);
        lockSettings.setOfficeModeOn(enabled);
        changeLockSettings(mac,lockSettings.getLockSettingsData(),listener);
    }

    /**
     * 查询省电模式.
     * @param currentSettings
     */
    public  static boolean getPowerSavingMode(  String currentSettings){
        // Same parsing as getOfficeMode, reading the power-saving flag instead.
        return new LockSettings(currentSettings).isPowerSavingModeOn();
    }
    /**
     * Same read-modify-write as setOfficeMode, applied to the power-saving flag.
     */
    public  static void setPowerSavingMode(  String mac
            ,String currentSettings
            ,boolean enabled
            ,OnResultListener listener){

        LockSettings lockSettings = new LockSettings(currentSettings);
        lockSettings.setPowerSavingModeOn(enabled);
        changeLockSettings(mac,lockSettings.getLockSettingsData(),listener);
    }

    /**
     * Shared sender for both setters: it looks up the cached lock and sends the whole serialised
     * settings string. An unknown MAC reports 6100006 after the settings have already been
     * rebuilt.
     */
    private static void changeLockSettings(  String mac
            ,String newLockSettings
            ,OnResultListener listener){

        LockListEntity.Lock lock = LockListCache.getInstance().findLockByMac(mac);
        if (lock==null) {
            listener.onError(ErrorMessages.formatCode(6100006),ErrorMessages.getMessage(6100006));
            Logger2.logError(TAG,"lock==null");
            return ;
        };
        if (getInstance().service==null) return;
        getInstance().service.requestChangeLockSettings(lock.getLockId(),newLockSettings, listener);
    }


    /**
     * 延期授权.
     *
     * @param mac
     * @param wxUid
     * @param userId
     * @param endDate
     * @param listener
     */
    public  static void extendAuth(String mac, String wxUid, String userId, String endDate
            ,OnResultListener listener){
        // endDate is forwarded as given, with no parsing here, unlike startCardAuth, which
        // converts its dates to seconds.
        LockListEntity.Lock lock = LockListCache.getInstance().findLockByMac(mac);
        if (lock==null) {
            listener.onError(ErrorMessages.formatCode(6100006),ErrorMessages.getMessage(6100006));
            Logger2.logError(TAG,"lock==null");
            return ;
        };
        if (getInstance().service==null) return;
        getInstance().service.requestExtendAuth(
                lock.getLockId(),
                wxUid,userId,endDate, listener);

    }

    /**
     * The address lookups below need only an initialised service and do not touch the lock cache.
     */
    public static void getProvince(OnResultListener listener){
        if (getInstance().service==null) return;
        getInstance().service.requestProvince(listener);
    }
    /**
     * Encodes the image before the service check, as loginFaceCheck does.
     */
    public  static void compareFace(  byte[] faceImage, OnResultListener listener)  {

        String faceBase64 = Base64Encoder.encode(faceImage);

        if (getInstance().service==null) return;
        getInstance().service.requestFaceCompare(faceBase64,listener);
    }

    /**
     * Sends the local path, uid and encoded image together in one request.
     */
    public  static void confirmPID(String localFacePath, String uid , byte[] faceImage,OnResultListener listener){

        String faceBase64 = Base64Encoder.encode(faceImage);

        if (getInstance().service==null) return;
        getInstance().service.requestPidComfirm(localFacePath,uid ,faceBase64,listener);
    }

    /**
     * getCity and getDistrict both take the province code.
     */
    public  static void getCity(String shengCode, OnResultListener listener){
        if (getInstance().service==null) return;
        getInstance().service.requestCity(shengCode,listener);
    }

    public  static void getDistrict(String shengCode, OnResultListener listener){
        if (getInstance().service==null) return;
        getInstance().service.requestDistrict(shengCode,listener);
    }

    /**
     * Narrows by district code.
     */
    public  static void getStreet(String districtCode, OnResultListener listener){
        if (getInstance().service==null) return;
        getInstance().service.requestStreet(districtCode,listener);
    }

    /**
     * Passes the community id straight through.
     */
    public  static void getCommunity(String communityId, OnResultListener listener){
        if (getInstance().service==null) return;
        getInstance().service.requestCommunity(communityId,listener);
    }

    /**
     * getSubDistrict and getSubDistrictWithName use different service requests; the latter calls
     * requestAddLocationV2 with a province code and a post code.
     */
    public  static void getSubDistrict(String sheng, OnResultListener listener){
        if (getInstance().service==null) return;
        getInstance().service.requestSubDistrictByDivision(sheng,listener);
    }
    public  static void getSubDistrictWithName(String shengCode,String postCode, OnResultListener listener){
        if (getInstance().service==null) return;
        getInstance().service.requestAddLocationV2(shengCode,postCode,listener);
    }

    /**
     * Fetches the list from the service; this method does not touch LockListCache, which the MAC
     * lookups read.
     */
    public static void getLockList(OnResultListener listener){
        if (getInstance().service==null) return;
        getInstance().service.requestLockList( listener);
    }

    /**
     * The listener goes second to requestOffLineLockList, before xcxId and xcxVersion, which
     * differs from the parameter order here.
     */
    public static void getOffLineLockList(String lastId,String xcxId,String xcxVersion, OnResultListener listener){
        if (getInstance().service==null) return;
        getInstance().service.requestOffLineLockList(lastId,listener,xcxId,xcxVersion);
    }

    /**
     * 广播开门.<br>
     * 已扫描到该锁设备时直接开始开门流程.
     *
     * @param mac
     * @param listener
     */
    public static void openLock( String mac,OnProgressUpdateListener listener){

        // Unlike syncData and startCardAuth, no checkEnv call is made before starting, and nothing
        // happens without a bound service.
        if (getInstance().service==null) return;

        if (getInstance().bleService!=null) {
            // The listener is attached before the lock lookup, so it stays on the service even
            // when the MAC is unknown.
            getInstance().bleService.progressListener = listener;
            LockListEntity.Lock lock = LockListCache.getInstance().findLockByMac(mac);
            if (lock==null) {
                listener.onError(ErrorMessages.formatCode(6100006),ErrorMessages.getMessage(6100006));
                Logger2.logError(TAG,"lock==null");
                return ;
            };
            Logger2.logError(TAG, "startLockOpen mac=" + mac);
            // Lock id and version are written before the busy check below, so they change even
            // when that check then returns.
            getInstance().bleService.lockId = lock.getLockId();
            getInstance().bleService.lockVer = lock.getLockVer();
            BleServiceM bleService = getInstance().bleService;
            int listNo = lock.getListNo();
            String settingsData = lock.getSettingsData();
            Logger2.info("BleService", "========================================================================");
            // Clears the failure flag and stamps the start time of this attempt.
            bleService.connectFailed = false;
            bleService.connectStartTime = System.currentTimeMillis();
            Logger2.logError("BleService", "------>广播开门开始 time=" + TimeUtils2.formatTime(System.currentTimeMillis()));
            // 已有连接时不再重复开门
            if (bleService.connection != null && (bleService.connection.connecting || bleService.connection.connectRequested)) {
                // While a connection is connecting or requested, the call stops: a localized
                // "error_status_connected" string is posted on EventBus, and the progress listener
                // gets nothing.
                Logger2.info("BleService", "========================return conn.isConnected==true========================");
                EventBus.getDefault().post(ResUtil.getStringByName(bleService.getApplicationContext(), "error_status_connected"));
                return;
            }
            // The old connection is dropped and the service is reset to "lock_open" before the
            // target fields are assigned, so those fields are the last values written for this
            // attempt.
            bleService.connection = null;
            bleService.reset("lock_open");
            bleService.authListNoServer = listNo;
            // The MAC is upper-cased because the scanDeviceMap lookup just below uses this form as
            // its key; for example, "aa:0f" becomes "AA:0F".
            bleService.lockMac = mac.toUpperCase();
            bleService.lockSettingsData = settingsData;
            BluetoothLeDevice device = bleService.scanDeviceMap.get(bleService.lockMac);
            // A device already found by scanning is handed straight to handleDeviceWithinList;
            // otherwise this method starts nothing more and leaves the prepared fields on the
            // service.
            if (device != null) {
                Logger2.info("BleService", "##mapDevice.get()!=null  startProcess........");
                bleService.handleDeviceWithinList(device);
                return;
            }
            Logger2.info("BleService", "##mapDevice.get()==null  ........");
        }




    }
    /**
     * Guards match the card and update flows: no service or a failed checkEnv returns early, and
     * without a bound Bluetooth service nothing happens.
     */
    public static void syncData(String mac, OnProgressUpdateListener listener){
        //未初始化返回
        if (getInstance().service==null) return;
        //environment err return
        if (!getInstance().service.checkEnv(listener)){
            return ;
        }
        if (getInstance().bleService!=null) {
            getInstance().bleService.progressListener = listener;
            LockListEntity.Lock lock = LockListCache.getInstance().findLockByMac(mac);
            if (lock==null) {
                listener.onError(ErrorMessages.formatCode(6100006),ErrorMessages.getMessage(6100006));
                Logger2.logError(TAG,"lock==null");
                return ;
            };
            Logger2.logError(TAG, "startLockOpen mac=" + mac);
            getInstance().bleService.lockId = lock.getLockId();
            BleServiceM bleService = getInstance().bleService;
            int listNo = lock.getListNo();
            String settingsData = lock.getSettingsData();
            // The password list number arrives as text and must be a decimal integer, for example
            // "12" becomes 12; otherwise Integer.valueOf throws NumberFormatException before the
            // scan timer is cancelled.
            int pwdListNo = Integer.valueOf(lock.getLockPwdListNo());
            // The scan countdown is stopped before the busy check, so it is cancelled even when
            // the call then returns.
            bleService.scanCountdownTimer.cancel();
            Logger2.info("BleService", "========================================================================");
            bleService.connectFailed = false;
            bleService.connectStartTime = System.currentTimeMillis();
            if (bleService.connection != null && (bleService.connection.connecting || bleService.connection.connectRequested)) {
                Logger2.info("BleService", "========================return conn.isConnected==true========================");
                EventBus.getDefault().post(ResUtil.getStringByName(bleService.getApplicationContext(), "error_status_connected"));
                return;
            }
            // Prepares the service for "lock_sync_time" with the server-side list numbers and
            // settings. The MAC is stored as given, not upper-cased as in openLock, and this
            // method starts no connection itself.
            bleService.connection = null;
            bleService.reset("lock_sync_time");
            bleService.lockSettingsData = settingsData;
            bleService.lockPwdListNoServer = pwdListNo;
            bleService.authListNoServer = listNo;
            bleService.lockMac = mac;
        }

    }


    /**
     * Re-initialises the SessionInfo singleton with the stored context; startCardAuth and doUpdate
     * call it before starting their connections.
     */
    private static void clearSession(){
        SessionInfo sessionInfo = SessionInfo.getInstance();
        Context context = getInstance().mContext;
        String.valueOf(System.currentTimeMillis());
        sessionInfo.init(context);

    }



    /**
     * 授权A卡，无人脸识别，绑定身份证，使用证件绑定.
     * @param mac 锁mac
     * @param cardAlias 卡别名
     * @param startDate 开始日期
     * @param endDate 截止日期
     * @param listener 卡结果返回

     */
    public static void authCardA(String mac,
                                 String cardAlias,
                                 String startDate,
                                 String endDate,
                                 OnProgressUpdateListener listener){

        // A-card authorisation carries no face image, so an empty file name is passed and
        // startCardAuth leaves faceImagePath unset.
        getInstance().startCardAuth("lock_auth_card_a"
                ,mac, cardAlias,startDate,endDate,"", listener);
    }

    /**
     * 授权身份证.
     * @param mac 锁mac
     * @param cardAlias 卡别名
     * @param startDate 开始日期
     * @param endDate 截止日期
     * @param listener 卡结果返回
     */
    public static void authIdcard(String mac,
                                  String cardAlias,
                                  String startDate,
                                  String endDate,
                                  byte[] faceImage,
                                  OnProgressUpdateListener listener) {

        // The face file name is a timestamp followed by a random int, cut to its first 15
        // characters. For example, "0314092530" followed by "1234567890" gives "031409253012345";
        // a negative random number puts a minus sign at index 10.
        SimpleDateFormat pattern = new SimpleDateFormat("MMddHHmmss", Locale.getDefault());
        String faceImageFileName = pattern.format(new Date()) + new Random().nextInt();
        faceImageFileName = faceImageFileName.substring(0, 15);
        // The image is written only when one is given, yet the generated name is passed on in both
        // cases.
        if (faceImage != null) SdkDataStore.writeTtFile(faceImageFileName, Base64Encoder.encode(faceImage));
        getInstance().startCardAuth("lock_auth_idcard", mac, cardAlias, startDate, endDate, faceImageFileName, listener);
    }

    /**
     * 内部通过蓝牙方式，启动授权卡流程.
     * @param mac 锁mac
     * @param cardAlias 卡别名
     * @param startDate 开始日期
     * @param endDate 截止日期
     * @param listener 卡结果返回
     */
    private static void startCardAuth(String status,
                                      String mac, String cardAlias, String startDate, String endDate, String faceImageFileName

            , OnProgressUpdateListener listener) {

        //不能为null
        if (getInstance().service==null) return;
        //environment err return
        if (!getInstance().service.checkEnv(listener)){
            return ;
        }

        // The listener goes onto the bound service even though the authorisation itself runs on a
        // new BleConnCtrl; with no bound service, the call ends with no callback.
        if (getInstance().bleService!=null) {
            getInstance().bleService.progressListener = listener;
        }else{

            return ;
        }
        LockListEntity.Lock lock = LockListCache.getInstance().findLockByMac(mac);
        if (lock==null) {
            listener.onError(ErrorMessages.formatCode(6100006),ErrorMessages.getMessage(6100006));
            Logger2.logError(TAG,"lock==null");
            return ;
        };
        Logger2.logError(TAG, "startLockOpen mac=" + mac);
        // The session reset comes after the lock has been found, so an unknown MAC leaves the
        // session untouched.
        clearSession();
        // Each call builds its own controller in "lock_open_by_mac" mode and configures it from
        // the cached lock; statusText carries the caller's flow name, such as "lock_auth_idcard".
        BleConnCtrl conn = new BleConnCtrl(getInstance().mContext,
                mac,
                "lock_open_by_mac");
        conn.progressListener = listener;
        conn.setRecordListNo(lock.getListNo());
        conn.statusText = status;
        conn.lockId = lock.getLockId();
        conn.lockSettingsData = lock.getSettingsData();

        // Dates are parsed by TimeUtils2 and converted to Unix seconds, with the start moved 15
        // minutes earlier. For example, a start of 1,700,000,000,000 ms becomes 1,700,000,000 −
        // 900 = 1,699,999,100 s, while the end is only divided by 1000.
        Date start = TimeUtils2.parseDate(startDate);
        Date end = TimeUtils2.parseDate(endDate);
        int startDateDouble = (int) (start.getTime() / 1000 - 60 * 15);
        int endDateDouble = (int) (end.getTime() / 1000);
        conn.startDate = startDateDouble;
        conn.endDate = endDateDouble;
        conn.cardAlias = cardAlias;
        conn.authIdcardNeedRealName = lock.getAuthIdcardNeedRealName();
        // Only a non-empty name sets faceImagePath, so A-card calls keep the controller's default.
        if (!TextUtils.isEmpty(faceImageFileName)) {
            conn.faceImagePath = faceImageFileName;
        }
        // The owner type of the cached lock is passed in as checkMode.
        conn.checkMode=lock.getOwnerType();

        //初始化线程池
        ExecutorService exec = Executors.newCachedThreadPool();
        // The controller runs on a new cached thread pool, so this method returns at once and
        // progress comes through the listener set on the controller.
        Logger2.info(TAG, "直接连接方式 授权身份证/钥匙卡：startConnect exec.execute ");
        exec.execute(conn);
    }


    /**
     * Checks only the cached lock, passing a null listener, so an unknown MAC simply yields false;
     * LockUpdateChecker decides from the lock entry.
     */
    public static boolean isBleNeedUpdate(  String mac){
        LockListEntity.Lock lock = null;
        if ((lock=findLock(mac,null))==null)  return false;
        return new LockUpdateChecker(lock).updateBle;
    }
    /**
     * Each update method gives doUpdate one action string; BLE updates use "lock_ver_update".
     */
    public static void updateBle(String mac, OnProgressUpdateListener listener){
        doUpdate("lock_ver_update",mac, listener);
    }
    public static boolean isMcuNeedUpdate(  String mac){
        LockListEntity.Lock lock = null;
        if ((lock=findLock(mac,null))==null)  return false;
        return new LockUpdateChecker(lock).updateMcu;
    }
    /**
     * MCU updates use "lock_ver_update_outlines".
     */
    public static void updateMcu( String mac, OnProgressUpdateListener listener){
        doUpdate("lock_ver_update_outlines",mac, listener);
    }
    public static boolean isLoraNeedUpdate( String mac){
        LockListEntity.Lock lock = null;
        if ((lock=findLock(mac,null))==null)  return false;
        return new LockUpdateChecker(lock).updateLora;
    }
    /**
     * LoRa updates use "lock_ver_update_lora".
     */
    public static void updateLora( String mac, OnProgressUpdateListener listener){
        doUpdate("lock_ver_update_lora",mac, listener);
    }
    /**
     * Left-pads with zeros and keeps the last two characters: "5" → "005" → "05", "12" → "0012" →
     * "12", "123" → "00123" → "23", and "" → "00".
     */
    private static String padTwoDigits(String input) {

        String ret = "00" + input;
        int len = ret.length();
        return ret.substring(len - 2, len);
    }
    /**
     * Guards run in order: service, checkEnv, bound service, then cached lock; of these, only
     * checkEnv and the lock lookup can notify the listener.
     */
    private static void doUpdate(
            String updateAction
            ,String mac
            ,OnProgressUpdateListener listener){

        if (getInstance().service==null) return;
        if (!getInstance().service.checkEnv(listener)){
            return ;
        }

        if (getInstance().bleService!=null) {

        }else{

            return ;
        }

        LockListEntity.Lock lock = null;
        if ((lock=findLock(mac,listener))==null)  return ;

        getInstance().bleService.progressListener = listener;

        Logger2.logError(TAG, "startLockOpen mac=" + mac);

        // The session reset and DFU listener registration happen before startConnect, so both are
        // in place when the connection begins.
        clearSession();

        getInstance().bleService.registerDfuListener("");

        // Connects with the action string, the lock's hardware version and its lock type padded to
        // two digits, so "3" is sent as "03".
        getInstance().bleService.startConnect(mac,
                updateAction,
                lock.getHdVer() ,
                padTwoDigits(lock.getLockType() ));
    }

    /**
     * 找锁
     * @param mac
     * @param listener
     * @return Lock or null
     */
    private static LockListEntity.Lock findLock(String mac,OnResultListener listener) {
        // The listener may be null, as in the is*NeedUpdate checks; an unknown MAC is then only
        // logged.
        LockListEntity.Lock lock = LockListCache.getInstance().findLockByMac(mac);
        if (lock==null) {
            Logger2.logError(TAG,"lock==null");
            if (listener!=null)listener.onError(ErrorMessages.formatCode(6100006),ErrorMessages.getMessage(6100006));
            return null;
        };
        return lock;
    }

    /**
     * Reverses init: repeats the native call, unbinds the service and removes location updates.
     */
    public static void release(){
        HzbtJni.deleteF();
        // serviceConnection is created with the instance, so this check passes, and unbindService
        // uses the mContext stored by init.
        if (getInstance().serviceConnection != null) {
            getInstance().mContext.unbindService(getInstance().serviceConnection);
        }

        // locationManager is static and non-null only when init set up location, and the same
        // static listener registered there is removed here.
        if (getInstance().locationManager != null ) {
            getInstance().locationManager.removeUpdates(getInstance().locationListener);
        }
    }
}
