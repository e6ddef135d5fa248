/*
 * Runs one Bluetooth session with a lock for the requested action and chains the server requests
 * and lock commands that action needs. run() connects through a shared GattBase taken from
 * CmdController, starts the connect and request timers, and posts progress text over EventBus.
 * Server replies from NwModel reach handleMessage keyed by request code, and each reply picks the
 * next step: time sync, open-record upload, or sending an authorization or password list. Lists go
 * to the lock one package per call of sendNext, sendLockPwdNext or sendLongLockPwdNext, under the
 * shared wait monitor, and a volatile flag marks which list is in flight. ID-card authorization
 * adds an NFCardReader read before the card is registered with the server.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.fenrivex.blelib.BleService;
import com.cynerix.elock.core.nw.NwModel;
import com.cynerix.elock.core.nw.entity.AuthIdListInfoEntity;
import com.cynerix.elock.core.nw.entity.IdcardInfoEntity;
import com.cynerix.elock.core.nw.entity.LockOpenRecord;
import com.cynerix.elock.core.nw.entity.LockOpenRecordListEntity;
import com.cynerix.elock.core.nw.entity.LockPwdSyncEntity;
import com.cynerix.elock.core.nw.entity.LongLockPwdSyncEntity;
import com.cynerix.elock.core.nw.entity.SdkCommonEntity;
import com.cynerix.elock.core.nw.it.OnProgressUpdateListener;
import com.vise.baseble.callback.IConnectCallback;
import com.ypy.eventbus.EventBus;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import yishu.nfc.YSnfcCardReader.NFCardReader;

/**
 * The instance is passed to NwModel when it is built, and its handleMessage switches on the same
 * request codes (8003, 8008, 8010, 8011, 15001, 16004, 16005, 17004, 17005) that the do* methods
 * send. run() is the Runnable entry point that starts the connection.
 */
public final class BleConnCtrl implements Handler.Callback, SdkConfig, Runnable {
    /**
     * 是否需要实名认证
     */
    final boolean isRealNameRequired() {
        // This is true only for the exact text "1", ignoring case. A null or any other value gives
        // false, because equalsIgnoreCase returns false for a null argument.
        return "1".equalsIgnoreCase(authIdcardNeedRealName);
    }

    String nameFromNfc = "";
    /**
     * List numbers reported for the lock. needAuthUpdate compares a server list number with
     * authListNo, and the 16004 branch compares the server password list number with
     * lockPwdListNo.
     */
    public Integer authListNo = 0;
    public Integer lockListNo = 0;
    Integer recordListNo = 0;

    /**
     * 记录列表号
     */
    public final void setRecordListNo(int recordListNo) {
        this.recordListNo = recordListNo;
    }

    public final void setLockListNo(int lockListNo) {
        this.lockListNo = lockListNo;
    }

    /**
     * Holds open records collected during the session. null means nothing is collected yet.
     * doUploadOpenRecord and doRequestOpenRecord create an empty list here, and
     * doUploadLockOpenRecordList serializes it and resets the field to null.
     */
    LockOpenRecordListEntity openRecordList;

    /**
     * 准备上传开锁记录
     */
    final void uploadOnTimeout() {
        // This holds the same monitor that the package senders hold, so an upload is never started
        // while a list package is being built or written. A null or empty list only logs.
        synchronized (this.wait) {
            if (openRecordList != null && openRecordList.getData().size() > 0) {
                Logger2.info("BleConnCtrl", "=====doUploadOnTimeOut openRecordList size=" + openRecordList.getData().size() + " =====");
                doUploadLockOpenRecordList();
            } else {
                Logger2.info("BleConnCtrl", "=====doUploadOnTimeOut openRecordList==null");
            }
        }
    }


    String uid;
    String dnCode;
    /**
     * 身份证号
     */
    public String idcardNo;

    /**
     * 读卡结果提示
     */
    String yisuResult = "";

    String dnCodeFromNfc = "";
    public String authIdcardNeedRealName;
    public String faceImagePath;
    public String cardAlias;
    public boolean isSetup = false;
    public String action = "";
    String mac;
    public String mcuVer = "";
    public String lockVer = "";
    public String lockId = "";
    public int battery = 0;
    public int startDate = 0;
    public int endDate = 0;
    public String checkMode = "";
    public int lockPwdListNo = 0;
    public OnProgressUpdateListener progressListener;
    int step;
    Date readStartTime;
    Date readEndTime;

    /**
     * Built on the main looper. handleMessage posts the internal codes 80000001, 80000002 and
     * 80000003 here, and processYisu gives this handler to the card reader.
     */
    Handler handler = new LockCommandHandler(this, Looper.getMainLooper());

    private IConnectCallback connectCallback = new LockConnectCallback(this);

    /**
     * Per-session flags. The constructor and run() reset some of them. authListForceUpdate makes
     * needAuthUpdate return true whatever the list numbers are.
     */
    boolean dnReady = false;
    boolean cardReady = false;
    public boolean lockSettingsNeedUpdate = false;
    public boolean authListForceUpdate = false;
    public String lockSettingsData;
    AuthIdListInfoEntity.Data authListData;
    public boolean recordPending = false;
    PackageSender authListPackager;
    public boolean pwdListChanged = false;
    boolean pendingFlag = false;
    public String statusText = "";
    LockPwdSyncEntity.Data lockPwdSyncData;

    /**
     * 长密码列表管理
     */
    LongLockPwdSender longLockPwdPackager;

    /**
     * 普通密码列表管理
     */
    LockPwdSyncSender lockPwdPackager;

    BleService bleService;

    /**
     * 蓝牙设备
     */
    BluetoothDevice device;


    /**
     * 请求超时定时器
     */
    TimeoutTimer requestTimer;

    /**
     * 标志授权列表正在发送中
     */
    volatile boolean authSending = false;

    /**
     * 标志密码列表正在发送中
     */
    volatile boolean lockPwdSending = false;

    /**
     * 长密码正在上发中
     */
    volatile boolean longPwdUpdating = false;

    /**
     * 连接定时器（连接蓝牙超时）
     */
    TimeoutTimer connectTimer;


    /**
     * mKey 通讯密钥
     */
    byte[] mKey;
    /**
     * 标志读卡流程是否正在运行
     */
    boolean yisuRunning = false;
    /**
     * 读卡超时定时器
     */
    TimeoutTimer yisuTimer;

    /**
     * 标志是否正在连接状态中
     */
    public volatile boolean connecting = false;

    /**
     * 请求Model
     */
    NwModel requestModel;
    Context mContext;
    /**
     * run() sets this to false at the start of each connection attempt.
     */
    volatile boolean running = false;
    BluetoothGattCharacteristic writeCharacteristic = null;
    BluetoothGattCharacteristic notifyCharacteristic = null;

    /**
     * The monitor shared by uploadOnTimeout, waitForNotify and the three send*Next methods. Any
     * thread that calls notify on it releases waitForNotify.
     */
    Object wait = new Object();

    boolean isAuthing = false;

    /**
     * Resets the session flags and builds the three timers with their callbacks: ReadTimeoutRetry
     * for connecting, ReadTimeoutDisconnect for card reading and CountdownMonitor for requests. No
     * timer is started here. mac is expected as 12 hex characters without colons, the form that
     * formatMac converts back.
     */
    public BleConnCtrl(Context context, String mac, String action) {
        mContext = context;
        this.action = action;
        isAuthing = false;
        this.mac = mac;

        isSetup = false;

        dnReady = false;
        uid = "";
        dnCode = "";
        authListForceUpdate = false;
        recordPending = false;
        lockSettingsNeedUpdate = false;
        openRecordList = null;

        // Passing this to NwModel is what links the server responses to this object's request
        // flow.
        requestModel = new NwModel(mContext, SdkCore.getInstance().getRequestQueue(), this);

        connectTimer = new TimeoutTimer(new ReadTimeoutRetry(this), 12000L, 1000L);
        yisuTimer = new TimeoutTimer(new ReadTimeoutDisconnect(this), 20000L, 1000L);
        requestTimer = new TimeoutTimer(new CountdownMonitor(this), 3500L, 100L);
    }


    public BleConnCtrl(Context context, BluetoothDevice device, String action, byte[] key) {
        // Colons are stripped, so "AA:BB:CC:DD:EE:FF" is stored as "AABBCCDDEEFF". The device and
        // key are set after the delegated constructor has finished its resets.
        this(context, device.getAddress().replaceAll(":", ""), action);
        this.device = device;
        this.mKey = key;
    }

    /**
     * Rebuilds a colon-separated address from the 12-character mac. half + 3 gives five loop
     * passes, each adding a pair and a colon, and the sixth pair is added after the loop. For
     * example, "aabbccddeeff" becomes "AA:BB:CC:DD:EE:FF". Any other length returns "". As a side
     * effect the mac field is upper-cased in place.
     */
    private String formatMac() {
        String formatMac = "";
        if (!TextUtils.isEmpty(mac)) {
            if (mac.length() == 12) {
                mac = mac.toUpperCase();
                int half = 2;
                int pos = 0;
                for (int i = 0; i < half + 3; i++) {
                    String part = String.valueOf(mac.substring(pos, pos + 2));
                    formatMac += part + ":";
                    pos += half;
                }
                formatMac += String.valueOf(mac.substring(pos, pos + 2));
            }
        }
        return formatMac;
    }


    /**
     * Returns 0 before any connection object exists. writeCmd treats state 2 as the only state in
     * which writing is allowed.
     */
    public final int getConnectState() {
        if (bleConnection == null) return 0;
        return bleConnection.connectState;
    }

    boolean dataReceived = false;
    GattBase bleConnection;
    public volatile boolean connectRequested = false;

    @Override
    public final void run() {
        Logger2.logError("BleConnCtrl", "@BleConnCtrl isBleConnected=" + String.valueOf((SdkCore.getInstance().bleConnected)));
        // When another session already holds the Bluetooth link, only a busy message is posted,
        // and no timer or connection is started.
        if (SdkCore.getInstance().bleConnected) {
            EventBus.getDefault().post("门锁忙，请稍后再试");
            return;
        }
        running = false;
        connectTimer.start();
        Logger2.info("BleConnCtrl", "BleConnCtrl run()");

        // Only this action builds the device from the stored MAC string. The other actions rely on
        // the device given to the second constructor. If mac is not 12 characters, formatMac
        // returns "", and BluetoothAdapter.getRemoteDevice throws IllegalArgumentException for
        // that address.
        if (action.equalsIgnoreCase("lock_open_by_mac")) {
            BluetoothManager bluetoothManager = (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE);
            BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
            String mac = formatMac();
            Logger2.info("BleConnCtrl", "mac=" + String.valueOf(mac));
            this.device = bluetoothAdapter.getRemoteDevice(mac);
        } else {
            if (action.equalsIgnoreCase("lock_auth_idcard")) {
                EventBus.getDefault().post("正在连接中...");
            } else if (action.equalsIgnoreCase("lock_auth_card_a")) {
                EventBus.getDefault().post("正在连接中...");
            } else if ("lock_open".equalsIgnoreCase(action)) {
                EventBus.getDefault().post("正在连接中...");
            } else {
                EventBus.getDefault().post(ResUtil.getStringByName(mContext, "txt_waiting_for_wakeup"));
            }
        }
        BluetoothDevice device = this.device;
        IConnectCallback connectCallback = this.connectCallback;
        yisuRunning = false;
        uid = "";
        dnCode = "";
        // The connection object is kept across runs, but its callback and retry setting are
        // reassigned on every run. prepare() is called before connect() on each attempt.
        if (bleConnection == null) {
            bleConnection = CmdController.getInstance(mContext);
        }
        bleConnection.connectCallback = connectCallback;
        bleConnection.retryEnabled = false;
        connectRequested = true;
        bleConnection.prepare();
        bleConnection.connect(device);

        // Cancelling before starting makes the request timeout count from this connection attempt,
        // not from an earlier one.
        requestTimer.cancel();
        requestTimer.start();

    }

    /**
     * connecting is cleared first. If run() was never called, a connection object is fetched with
     * the application context just so disconnect can be issued.
     */
    public final void disconnect() {
        connecting = false;
        Logger2.info("BleConnCtrl", "disconnect called ");
        if (bleConnection == null) {
            bleConnection = CmdController.getInstance(mContext.getApplicationContext());
        }
        bleConnection.disconnect();
    }

    final void writeCmd(byte[] cmd) {
        ByteUtils.printHex(cmd);
        // A command is dropped without any notice unless the write characteristic is known and the
        // connection state is 2.
        if (writeCharacteristic != null && this.getConnectState() == 2) {
            bleConnection.writeData(writeCharacteristic, cmd);
        }
    }

    /**
     * Builds a 20-byte time frame. Bytes 0 and 1 are 67 and 17, byte 2 is the checksum of the time
     * bytes, byte 3 is the length 4, and bytes 4 to 7 hold the first four bytes of
     * longToBytes(seconds). The whole frame is then encrypted with mKey, and the result is copied
     * over the frame from byte 4 onward, so it must be at most 16 bytes long to fit.
     */
    final void doSyncTime() {
        Logger2.info("BleConnCtrl", "doSyncTime called");
        CommandBuilder builder = CommandBuilder.getInstance();
        long currentTimeMillis = System.currentTimeMillis();
        byte[] key = this.mKey;
        // lastActiveTime is added to the current milliseconds before the division. For example,
        // 1,000,500 ms plus an offset of 0 gives 1000 seconds, because the remainder is truncated.
        long seconds = (currentTimeMillis + SdkCore.getInstance().lastActiveTime) / 1000L;
        byte[] cmd = new byte[20];
        ByteBuffer buffer = ByteBuffer.wrap(cmd);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.put((byte) 67);
        buffer.put((byte) 17);
        byte[] timeBytes = ByteUtils.longToBytes(seconds);
        buffer.put(builder.checksum(timeBytes));
        buffer.put((byte) 4);
        System.arraycopy(timeBytes, 0, cmd, 4, 4);
        // 从第4字节起替换为加密后的数据
        byte[] encrypted = builder.encryptAes(cmd, key);
        System.arraycopy(encrypted, 0, cmd, 4, encrypted.length);
        writeCmd(cmd);
    }

    /**
     * The force flag wins over everything else. Otherwise a server list number of 0 means no
     * update is needed. For example, with the lock at 5, a server value of 6 returns true, 5
     * returns false and 0 returns false.
     */
    final boolean needAuthUpdate(int authListNo) {
        if (authListForceUpdate) {
            return true;
        }
        return authListNo != 0 && BleConnCtrl.this.authListNo != authListNo;
    }

    /**
     * Pending device settings are written first and the method returns. onDeviceConfigSuccess
     * clears the flag and calls this method again, and only then is the list for open records
     * prepared and the reset command written.
     */
    final void doUploadOpenRecord() {
        Logger2.info("BleConnCtrl", "doUploadOpenRecord called");
        if (lockSettingsNeedUpdate) {
            Logger2.info("BleConnCtrl", "设备配置信息更新 called lockSettingsNeedUpdate=" + lockSettingsNeedUpdate);
            CommandBuilder builder = CommandBuilder.getInstance();
            writeCmd(builder.buildUnlockCmd(lockSettingsData, mKey));
            return;
        }

        if (openRecordList == null) {
            Logger2.info("BleConnCtrl", "openRecordList==null");
            openRecordList = new LockOpenRecordListEntity();
        }

        CommandBuilder builder = CommandBuilder.getInstance();
        byte[] cmd = builder.buildResetCmd(mKey);
        writeCmd(cmd);
    }

    /**
     * 设备配置成功：配置已写入，继续上传开锁记录
     */
    final void onDeviceConfigSuccess() {
        lockSettingsNeedUpdate = false;
        doUploadOpenRecord();
    }

    /**
     * 结束读卡流程
     */
    final void stopYisutask() {
        // Clears the running flag and stops the card-read timeout together, so a later timeout
        // cannot act on a finished read.
        yisuRunning = false;
        yisuTimer.cancel();
    }


    /**
     * Splits the text into an 8-character start and the rest as the end. The text must be longer
     * than 8 characters, or "" is returned. An end of exactly 8 characters is dotted like the
     * start, so "1234567887654321" gives "1234.56.78-8765.43.21". Any other end is appended
     * unchanged, so "12345678abc" gives "1234.56.78-abc". A null argument throws at length() after
     * the log line.
     */
    public static String formatDate(String activeDate) {

        Logger2.logError("BleConnCtrl", "ActivityL=" + String.valueOf(activeDate));
        int half = 8;
        int len = activeDate.length();
        String startDate = "";
        String endDate = "";
        if (len > half) {
            startDate = String.valueOf(activeDate.substring(0, half));
            endDate = String.valueOf(activeDate.substring(half, len));
        }

        String validDate = "";
        if (TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate)) {
            validDate = "";
        } else if (endDate.length() == 8) {
            validDate = startDate.substring(0, 4) + "." + startDate.substring(4, 6) + "." + startDate.substring(6, 8) + "-" +

                    endDate.substring(0, 4) + "." + endDate.substring(4, 6) + "." + endDate.substring(6, 8);
        } else {
            validDate = startDate.substring(0, 4) + "." + startDate.substring(4, 6) + "." + startDate.substring(6, 8) + "-" + endDate;
        }
        return validDate;
    }

    /**
     * The read timeout starts before the task is queued, so a read that never finishes is still
     * cut off. Each call creates a new cached thread pool to run ConnectionTaskRunner.
     */
    final void doCallProcessYisu() {
        yisuTimer.start();
        Logger2.info("BleConnCtrl", "====doCallProcessYisu called===");
        EventBus.getDefault().post("读卡通讯中...");
        Executors.newCachedThreadPool().execute(new ConnectionTaskRunner(this));
    }

    NFCardReader nfcReader;

    /**
     * arg1 == 1 marks success, and obj then carries the parsed entity. On failure obj is read as
     * an error string. The method returns false for every code.
     */
    @Override
    public final boolean handleMessage(Message msg) {
        String response = "";
        switch (msg.what) {

            // UPLOAD_LOCK_OPEN_RECORD_LIST
            case 8010:
                Logger2.info("BleConnCtrl", "#LoginModel.UPLOAD_LOCK_OPEN_RECORD_LIST called ");

                // After a successful record-list upload, internal code 80000001 is posted when the
                // password list changed, and 80000003 otherwise. A failure shows any server
                // message as a toast and posts 80000002.
                if (msg.arg1 == 1) {
                    Logger2.info("BleConnCtrl", "#sucess UPLOAD_LOCK_OPEN_RECORD_LIST=");
                    if (pwdListChanged) {
                        handler.sendEmptyMessage(80000001);
                    } else {
                        handler.sendEmptyMessage(80000003);
                    }
                } else {
                    Logger2.logError("BleConnCtrl", "#failed UPLOAD_LOCK_OPEN_RECORD_LIST=");
                    response = (String) msg.obj;
                    if (!TextUtils.isEmpty(response)) {
                        Logger2.logError("BleConnCtrl", "#failed UPLOAD_LOCK_OPEN_RECORD_LIST=" + String.valueOf(response));
                        ToastHelper.show(mContext.getApplicationContext(), response);
                    }
                    handler.sendEmptyMessage(80000002);
                }
                break;


            // UPDATE_LOCK_PWD_STATUS
            case 16005:
            // Both password status updates, the regular list (16005) and the long list (17005),
            // share this branch and only post a user message.
            case 17005:
                if (msg.arg1 == 1) {
                    Logger2.info("BleConnCtrl", "#sucess UPDATE_LOCK_PWD_STATUS=更新键盘密码状态成功=");
                    EventBus.getDefault().post("键盘密码更新成功");
                } else {
                    Logger2.logError("BleConnCtrl", "#failed UPDATE_LOCK_PWD_STATUS=更新键盘密码状态失败=");
                    response = (String) msg.obj;
                    if (!TextUtils.isEmpty(response)) {
                        EventBus.getDefault().post("更新键盘密码状态失败（" + response + "）");
                        Logger2.logError("BleConnCtrl", "#failed UPDATE_LOCK_PWD_STATUS=" + String.valueOf(response));
                    }
                }
                break;

            // GET_DNCODE_BY_NFC_ID
            case 15001:
                // When the server returns both a document code and a name, the card read is
                // skipped: the disable command is written through bleService, and registration
                // runs at once with the current uid and dnCode fields. Otherwise, and also on
                // failure, the card read is started.
                if (msg.arg1 == 1) {
                    Logger2.logError("BleConnCtrl", "#sucess GET_DNCODE_BY_NFC_ID=");
                    IdcardInfoEntity infoEntity = (IdcardInfoEntity) msg.obj;
                    if (infoEntity != null && infoEntity.getData() != null) {
                        dnCodeFromNfc = infoEntity.getData().getDnCode();
                        nameFromNfc = infoEntity.getData().getName();
                    }
                    if (!TextUtils.isEmpty(dnCodeFromNfc) && !TextUtils.isEmpty(nameFromNfc)) {
                        Logger2.info("BleConnCtrl", "#GET_DNCODE_BY_NFC_ID without yisu");
                        byte[] b = CommandBuilder.getInstance().buildDisableCmd(mKey);
                        bleService.writeData(b);
                        doRegisterIdcardInfo(uid, dnCode);
                    } else {
                        Logger2.info("BleConnCtrl", "#GET_DNCODE_BY_NFC_ID doCallProcessYisu called");
                        doCallProcessYisu();
                    }
                } else {
                    Logger2.logError("BleConnCtrl", "#failed GET_DNCODE_BY_NFC_ID ");
                    doCallProcessYisu();
                }
                break;

            // LOCK_AUTH_IDCARD
            case 8003:
                // Success sets dataReceived, shows any card-read result text, and goes on to the
                // time sync. A failure that carries a message disconnects. A failure without a
                // message only posts 授权失败（1）, and the link stays up.
                if (msg.arg1 == 1) {
                    dataReceived = true;
                    SdkCommonEntity infoEntity = (SdkCommonEntity) msg.obj;
                    if (!ByteUtils.isEmpty(yisuResult)) {
                        EventBus.getDefault().post(yisuResult);
                    }
                    Logger2.info("BleConnCtrl", "#success LOCK_AUTH_IDCARD=" + infoEntity.getMessage());
                    doSyncTime();
                } else {
                    response = (String) msg.obj;
                    if (!TextUtils.isEmpty(response)) {
                        Logger2.info("BleConnCtrl", "#failed LOCK_AUTH_IDCARD=" + String.valueOf(response));
                        EventBus.getDefault().post(response);
                        disconnect();
                    } else {
                        EventBus.getDefault().post("授权失败（1）");
                    }
                }
                break;

            // UPLOAD_LOCK_OPEN_RECORD
            case 8008:
                if (msg.arg1 == 1) {
                    dataReceived = true;
                    Logger2.logError("BleConnCtrl", "#sucess UPLOAD_LOCK_OPEN_RECORD=");
                    // More work is needed when the auth list differs, a record is pending,
                    // settings need writing or the password list changed. Any of these triggers a
                    // time sync to continue the session, and otherwise 80000003 is posted.
                    if (needAuthUpdate(recordListNo) || recordPending || lockSettingsNeedUpdate || pwdListChanged) {
                        EventBus.getDefault().post(ResUtil.getStringByName(mContext, "txt_waiting_for_wakeup"));
                        doSyncTime();
                    } else {
                        handler.sendEmptyMessage(80000003);
                    }
                } else {
                    Logger2.logError("BleConnCtrl", "#failed UPLOAD_LOCK_OPEN_RECORD=");
                    response = (String) msg.obj;
                    if (!TextUtils.isEmpty(response)) {
                        Logger2.logError("BleConnCtrl", "#failed UPLOAD_LOCK_OPEN_RECORD=" + String.valueOf(response));
                    }
                }
                break;

            // GET_AUTH_IDCARD_INFO
            case 8011:
                // A failure posts 授权失败（2） but does not disconnect.
                if (msg.arg1 == 1) {
                    Logger2.info("BleConnCtrl", "#sucess GET_AUTH_IDCARD_INFO=");
                    AuthIdListInfoEntity authIdListInfoEntity = (AuthIdListInfoEntity) msg.obj;
                    if (authIdListInfoEntity != null && authIdListInfoEntity.getData() != null) {
                        dataReceived = true;
                        authListData = authIdListInfoEntity.getData();
                        Logger2.info("BleConnCtrl", "#授权列表获取成功");
                        Logger2.info("BleConnCtrl", "doUpdateAuthList called ");
                        if (authListData == null) {
                            Logger2.info("BleConnCtrl", "updateInfo null");
                            doUploadOpenRecord();
                        } else if (!needAuthUpdate(authListData.getListNo())) {
                            Logger2.info("BleConnCtrl", "no auth list need update authListNo(Lock)=" + authListNo + " authListNo(server)=" + authListData.getListNo());
                            doUploadOpenRecord();
                        } else {
                            // The package sender is built from the server list number, length, CRC
                            // and detail. authSending is set before the isOK check. Only the first
                            // package is written here, and sendNext writes each later one.
                            authListPackager = new PackageSender(authListData.getListNo(), authListData.getListLen(), authListData.getListCrc(), authListData.getListDetail(), mKey);
                            this.authSending = true;
                            if (authListPackager.isOK) {
                                writeCmd(authListPackager.getPackageCmd());
                            } else {
                                Logger2.logError("BleConnCtrl", "授权列表数据有误：" + authListData.getListDetail());
                                EventBus.getDefault().post("授权列表数据有误");
                                disconnect();
                            }
                        }
                    }
                } else {
                    Logger2.logError("BleConnCtrl", "#failed GET_AUTH_IDCARD_INFO=授权失败（2）=");
                    EventBus.getDefault().post("授权失败（2）");
                    response = (String) msg.obj;
                    if (!TextUtils.isEmpty(response)) {
                        Logger2.logError("BleConnCtrl", "#failed GET_AUTH_IDCARD_INFO=" + String.valueOf(response));
                    }
                }
                break;

            // GET_LOCK_PWD_SYNC
            case 16004:
                // Success without data, or without list detail, posts 80000003.
                if (msg.arg1 == 1) {
                    Logger2.info("BleConnCtrl", "#sucess GET_LOCK_PWD_SYNC=");
                    LockPwdSyncEntity lockPwdSyncEntity = (LockPwdSyncEntity) msg.obj;
                    if (lockPwdSyncEntity != null && lockPwdSyncEntity.getData() != null) {
                        dataReceived = true;
                        lockPwdSyncData = lockPwdSyncEntity.getData();
                        Logger2.info("BleConnCtrl", "#GET_LOCK_PWD_SYNC 获取键盘密码成功");
                        Logger2.info("BleConnCtrl", "doUpdateLockPwdList called ");
                        if (lockPwdSyncData == null) {
                            Logger2.info("BleConnCtrl", "doUpdateLockPwdList null");
                            handler.sendEmptyMessage(80000003);
                        } else {
                            if (lockPwdSyncData.getListDetail() == null) {
                                Logger2.info("BleConnCtrl", "doUpdateLockPwdList getListDetail null");
                                handler.sendEmptyMessage(80000003);
                            } else {
                                // When the server list number equals the lock's number and nothing
                                // has changed, nothing is written and no internal code is posted.
                                if (lockPwdSyncData.getListNo() == lockPwdListNo && !pwdListChanged) {
                                    Logger2.info("BleConnCtrl", "return@doUpdateLockPwdList lockPwdListNoDevice==lockPwdListNoServer lockPwdListNoDevice=" + lockPwdListNo + " lockPwdListNoServer=" + lockPwdSyncData.getListNo());
                                } else {

                                    lockPwdPackager = new LockPwdSyncSender(lockPwdSyncData.getListNo(), lockPwdSyncData.getListLen(), lockPwdSyncData.getListCrc(), lockPwdSyncData.getListDetail(), mKey);
                                    if (lockPwdPackager.isOK) {
                                        writeCmd(lockPwdPackager.getPackageCmd());
                                    } else {
                                        Logger2.logError("BleConnCtrl", "键盘密码数据有误：length=" + lockPwdSyncData.getListDetail().length());
                                        handler.sendEmptyMessage(80000003);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // On failure the regular-list flag is cleared and 80000002 is posted.
                    this.lockPwdSending = false;
                    Logger2.logError("BleConnCtrl", "#failed GET_LOCK_PWD_SYNC=获取键盘密码失败=");
                    response = (String) msg.obj;
                    if (!TextUtils.isEmpty(response)) {
                        EventBus.getDefault().post("获取键盘密码失败（" + response + "）");
                        Logger2.logError("BleConnCtrl", "#failed GET_LOCK_PWD_SYNC=" + String.valueOf(response));
                    }
                    handler.sendEmptyMessage(80000002);
                }
                break;

            // GET_LONG_LOCK_PWD_SYNC
            case 17004:
                // Long-list data must be a non-empty string whose length is a multiple of 32, so
                // 64 characters is accepted and 70 disconnects. A sender that is not isOK also
                // disconnects. Empty data clears longPwdUpdating, posts 80000002 and reports the
                // sync as successful.
                if (msg.arg1 == 1) {
                    Logger2.info("BleConnCtrl", "#sucess GET_LONG_LOCK_PWD_SYNC=");
                    LongLockPwdSyncEntity lockPwdSyncEntity = (LongLockPwdSyncEntity) msg.obj;
                    if (lockPwdSyncEntity != null && lockPwdSyncEntity.getData() != null && !TextUtils.isEmpty(lockPwdSyncEntity.getData().getLockPwdInfo())) {
                        dataReceived = true;
                        Logger2.info("BleConnCtrl", "#GET_LONG_LOCK_PWD_SYNC 获取键盘密码成功");
                        String lockPwdData = lockPwdSyncEntity.getData().getLockPwdInfo();
                        Logger2.info("BleConnCtrl", "doUpdateLongLockPwdList called ");
                        if (TextUtils.isEmpty(lockPwdData) || lockPwdData.length() % 32 != 0) {
                            Logger2.logError("BleConnCtrl", "密码（算法）列表黑名单数据有误：length=" + (lockPwdData == null ? 0 : lockPwdData.length()));
                            disconnect();
                        } else {
                            longLockPwdPackager = new LongLockPwdSender(lockPwdData, mKey);
                            if (longLockPwdPackager.isOK) {
                                longPwdUpdating = true;
                                writeCmd(longLockPwdPackager.getPackageCmd());
                            } else {
                                EventBus.getDefault().post("密码（算法）列表黑名单数据有误");
                                disconnect();
                            }
                        }
                    } else {
                        Logger2.logError("BleConnCtrl", "#GET_LONG_LOCK_PWD_SYNC=数据为空");
                        this.longPwdUpdating = false;
                        handler.sendEmptyMessage(80000002);
                        EventBus.getDefault().post("数据同步成功");
                    }
                } else {
                    this.longPwdUpdating = false;
                    handler.sendEmptyMessage(80000002);
                }
                break;

            default:
                break;
        }
        return false;
    }

    /**
     * Cancels the request timer, then builds the registration request. checkSelf is added only
     * when real-name checking is on, with "1" for check modes 4 and 5 and "0" for any other mode.
     * cardType is set only for the two card actions.
     */
    final void doRegisterIdcardInfo(String uid, String dnCode) {

        Logger2.info("BleConnCtrl", "##doRegisterIdcardInfo LOCK_AUTH_IDCARD start 1");

        requestTimer.cancel();

        Map<String, String> params = new HashMap<String, String>();
        params.put("userName", SdkDataStore.getInstance().sessionToken);
        params.put("uid", uid);
        params.put("dnCode", dnCode);
        params.put("lockId", lockId);
        params.put("startDate", String.valueOf(startDate));
        params.put("endDate", String.valueOf(endDate));
        // endDate * 1000L is computed as a long, so the int seconds value cannot overflow when
        // scaled to milliseconds.
        Logger2.info("BleConnCtrl", "##doRegisterIdcardInfo endDate=" + TimeUtils2.format(endDate * 1000L) + " ##startDate=" + String.valueOf(startDate) + " endDate=" + String.valueOf(endDate));

        if (isRealNameRequired()) {
            if ("5".equalsIgnoreCase(checkMode) || "4".equalsIgnoreCase(checkMode)) {
                params.put("checkSelf", "1");
            } else {
                params.put("checkSelf", "0");
            }
        }

        if (action.equalsIgnoreCase("lock_auth_idcard")) {
            params.put("cardType", "1");
            Logger2.info("BleConnCtrl", "#####LOCK_AUTH_IDCARD set cardType 1");
        } else if (action.equalsIgnoreCase("lock_auth_card_a")) {
            params.put("cardType", "2");
            Logger2.info("BleConnCtrl", "#####LOCK_AUTH_CARD_A set cardType 2");
        }
        NFCardReader mNFCardReader = this.nfcReader;
        // Full card fields are sent only when a reader exists and has read a name. In that case
        // cardAlias is the read name when real-name checking is "1", and the stored alias
        // otherwise. The face image file is read only in the real-name case.
        if (mNFCardReader != null && !TextUtils.isEmpty(mNFCardReader.Name())) {
            if ("1".equalsIgnoreCase(authIdcardNeedRealName)) {
                params.put("cardAlias", mNFCardReader.Name());
            } else {
                params.put("cardAlias", cardAlias);
            }
            params.put("activityL", formatDate(mNFCardReader.Activity()));
            params.put("name", mNFCardReader.Name());
            params.put("cardNo", mNFCardReader.CardNo());
            params.put("address", mNFCardReader.Address());
            params.put("bornL", mNFCardReader.BornL());
            params.put("nationL", mNFCardReader.NationL());
            params.put("police", mNFCardReader.Police());
            params.put("sexL", mNFCardReader.SexL());
            params.put("idcardImg", Base64Encoder.encode(mNFCardReader.GetImage()));

            if ("1".equalsIgnoreCase(authIdcardNeedRealName)) {
                String faceImage = SdkDataStore.getInstance().readTtFile(faceImagePath);
                params.put("faceImg", faceImage);
            } else {
                params.put("faceImg", "");
            }
        } else {
            params.put("cardAlias", cardAlias);
        }
        // The reader is cleared after its fields are copied, so a later registration cannot reuse
        // card data from this read.
        nfcReader = null;
        Logger2.info("BleConnCtrl", "##doRegisterIdcardInfo LOCK_AUTH_IDCARD start 2");
        requestModel.doRequest(8003, params, null, null);
    }

    /**
     * Serializes the collected records and clears the field before the request is sent. Records
     * collected from then on start a new list, and this list is not kept if the upload fails. The
     * 8010 response is handled in handleMessage.
     */
    final void doUploadLockOpenRecordList() {
        Logger2.info("BleConnCtrl", "doUploadLockOpenRecordList called ");
        Map<String, String> parmas = new HashMap<String, String>();
        parmas.put("lockId", lockId);
        Gson gson = new Gson();
        String recordList = gson.toJson(openRecordList);
        openRecordList = null;
        parmas.put("recordList", recordList);
        DeviceInfo deviceInfo = DeviceInfo.getInstance(mContext.getApplicationContext());
        parmas.put("latitude", deviceInfo.getLatitude());
        parmas.put("lontitude", deviceInfo.getLontitude());
        requestModel.doRequest(8010, parmas, null, null);
    }

    /**
     * Cancels the request timer and asks the server for the regular password list. The 16004
     * response decides whether the list is sent to the lock.
     */
    void doGetLockPwdSyncInfo() {
        Logger2.info("BleConnCtrl", "#doGetLockPwdSyncInfo called ");
        requestTimer.cancel();
        Map<String, String> params = new HashMap<String, String>();
        params.put("lockId", lockId);
        requestModel.doRequest(16004, params, null, null);
    }

    /**
     * Same as the regular list request, but for the long password list under request code 17004.
     */
    void doGetLongLockPwdSyncInfo() {
        Logger2.info("BleConnCtrl", "#doGetLockPwdSyncInfo called ");
        requestTimer.cancel();
        Map<String, String> params = new HashMap<String, String>();
        params.put("lockId", lockId);
        requestModel.doRequest(17004, params, null, null);
    }

    /**
     * 填充身份证授权信息
     */
    void fillIdcardAuthInfo() {
        // Fills the shared UserInfo singleton and creates it if it is null. cardType is always
        // "1". checkSelf is written only when real-name checking is on, so otherwise it keeps
        // whatever value it held before.
        if (UserInfo.instance == null) {
            UserInfo.instance = new UserInfo();
        }
        UserInfo info = UserInfo.instance;
        info.userId = SdkDataStore.getInstance().sessionToken;
        info.uid = uid;
        info.dnCode = dnCode;
        info.lockId = lockId;
        info.startDate = String.valueOf(startDate);
        info.endDate = String.valueOf(endDate);
        if (isRealNameRequired()) {
            if (!"5".equalsIgnoreCase(checkMode) && !"4".equalsIgnoreCase(checkMode)) {
                info.checkSelf = "0";
            } else {
                info.checkSelf = "1";
            }
        }
        info.cardType = "1";
        info.faceImagePath = faceImagePath;
    }

    /**
     * Blocks the calling thread until another thread calls notify on wait. An interrupt is
     * swallowed, and the method just returns.
     */
    void waitForNotify() {
        synchronized (wait) {
            try {
                Logger2.info("BleConnCtrl", "wait.wait() pid=" + Thread.currentThread().getId());
                wait.wait();
            } catch (InterruptedException e) {
            }
        }
    }

    /**
     * 发送授权列表下一包
     */
    void sendNext() {
        // getPackageCmd returning null means the list is finished: the flag is cleared and the
        // flow moves on to the open-record step. A 2-byte result writes nothing and sleeps 500 ms
        // while still holding the monitor.
        if (authSending && authListPackager.isOK) {
            synchronized (wait) {
                byte[] packageCmd = authListPackager.getPackageCmd();
                if (packageCmd == null) {
                    authSending = false;
                    doUploadOpenRecord();
                    return;
                }
                if (packageCmd.length == 2) {
                    try {
                        Logger2.info("BleConnCtrl", "sendNext wait 500");
                        Thread.sleep(500L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } else {
                    writeCmd(packageCmd);
                }
            }
        }
    }

    /**
     * 发送密码列表下一包
     */
    void sendLockPwdNext() {
        // Works like sendNext, except that after the last package it only clears lockPwdSending
        // and starts no further step.
        if (lockPwdSending && lockPwdPackager.isOK) {
            synchronized (wait) {
                byte[] packageCmd = lockPwdPackager.getPackageCmd();
                if (packageCmd == null) {
                    lockPwdSending = false;
                    return;
                }
                if (packageCmd.length == 2) {
                    try {
                        Logger2.info("BleConnCtrl", "sendLockPwdNext wait 500");
                        Thread.sleep(500L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } else {
                    writeCmd(packageCmd);
                }
            }
        }
    }

    /**
     * 发送长密码列表下一包
     */
    void sendLongLockPwdNext() {
        // The log line reads longLockPwdPackager.isOK before any check, so this must only be
        // called after the 17004 branch has created the sender. After the last package the method
        // only clears longPwdUpdating.
        Logger2.info("BleConnCtrl", "sendLongLockPwdNext isUpdatingLongLockPwdList=" + longPwdUpdating + " pkgLongLockPwdSync.isOK=" + longLockPwdPackager.isOK);
        if (longPwdUpdating && longLockPwdPackager.isOK) {
            synchronized (wait) {
                byte[] packageCmd = longLockPwdPackager.getPackageCmd();
                if (packageCmd == null) {
                    longPwdUpdating = false;
                    return;
                }
                if (packageCmd.length == 2) {
                    try {
                        Logger2.info("BleConnCtrl", "sendLongLockPwdNext wait 500");
                        Thread.sleep(500L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } else {
                    Logger2.info("BleConnCtrl", "sendLongLockPwdNext writeData");
                    writeCmd(packageCmd);
                }
            }
        }
    }

    /**
     * 锁版本是否不低于 1.25（1.x）或 2.04（2.x）
     */
    boolean isNewLockVersion() {
        // The comparison is by string, one character at a time, so "1.30" passes against "1.25"
        // and "1.24" does not. For 2.x, "2.10" passes and "2.03" does not. Versions starting with
        // any other prefix return false.
        if (lockVer.startsWith("1.") && lockVer.compareToIgnoreCase("1.25") >= 0) {
            return true;
        }
        return lockVer.startsWith("2.") && lockVer.compareToIgnoreCase("2.04") >= 0;
    }

    /**
     * Saves one local open record with the current time in epoch seconds, the location, the
     * battery as a percentage text such as "80%", both versions and the flag isDel "0".
     */
    void doSaveOpenRecord2Db() {
        Logger2.info("BleConnCtrl", "##doSaveOpenRecord2Db called");
        DeviceInfo deviceInfo = DeviceInfo.getInstance(mContext.getApplicationContext());
        PendingRecordDao dao = new PendingRecordDao(mContext);
        LockOpenHistory record = new LockOpenHistory();
        record.userId = SdkDataStore.getInstance().sessionToken;
        record.lockId = lockId;
        record.date = String.valueOf(System.currentTimeMillis() / 1000L);
        record.latitude = deviceInfo.getLatitude();
        record.lontitude = deviceInfo.getLontitude();
        record.battery = String.valueOf(battery) + "%";
        record.lockVer = lockVer;
        record.mcuVer = mcuVer;
        record.isDel = "0";
        dao.save(record);
    }

    /**
     * Uploads a single open record built at call time, with the session token as uid, the current
     * epoch seconds and open type "01". The 8008 response decides whether the session continues.
     */
    void doUploadLockOpenRecord() {
        Logger2.info("BleConnCtrl", "doUploadLockOpenRecord called");
        Map<String, String> params = new HashMap<String, String>();
        params.put("lockId", lockId);
        DeviceInfo deviceInfo = DeviceInfo.getInstance(mContext.getApplicationContext());
        params.put("latitude", deviceInfo.getLatitude());
        params.put("lontitude", deviceInfo.getLontitude());
        params.put("battery", String.valueOf(battery) + "%");
        params.put("lockVer", lockVer);
        params.put("mcuVer", mcuVer);
        Gson gson = new Gson();
        LockOpenRecordListEntity entity = new LockOpenRecordListEntity();
        LockOpenRecord record = new LockOpenRecord();
        record.setUid(SdkDataStore.getInstance().sessionToken);
        record.setOpenTime(String.valueOf(System.currentTimeMillis() / 1000L));
        record.setOpenType("01");
        entity.getData().add(record);
        params.put("recordList", gson.toJson(entity));
        requestModel.doRequest(8008, params, null, null);
    }

    /**
     * The timer is restarted after the request is queued, so the timeout covers the wait for the
     * 8011 reply.
     */
    void doGetAuthIdcardInfo() {
        Logger2.info("BleConnCtrl", "#doGetAuthIdcardInfo called ");
        requestTimer.cancel();
        Map<String, String> params = new HashMap<String, String>();
        params.put("lockId", lockId);
        requestModel.doRequest(8011, params, null, null);
        requestTimer.start();
    }

    /**
     * Does the open-record part of doUploadOpenRecord without checking for pending device
     * settings.
     */
    void doRequestOpenRecord() {
        if (openRecordList == null) {
            Logger2.info("BleConnCtrl", "openRecordList==null");
            openRecordList = new LockOpenRecordListEntity();
        }
        CommandBuilder builder = CommandBuilder.getInstance();
        writeCmd(builder.buildResetCmd(mKey));
    }

    /**
     * lockPwdSyncData is set only by a successful 16004 response, so this must run after it.
     */
    void doUpdateLockPwdStatus() {
        Logger2.info("BleConnCtrl", "#doUpdateLockPwdStatus called ");
        requestTimer.cancel();
        Map<String, String> params = new HashMap<String, String>();
        params.put("lockId", lockId);
        params.put("userId", SdkDataStore.getInstance().sessionToken);
        // The list number reported is the one the lock was sent.
        params.put("pwdListNo", String.valueOf(lockPwdSyncData.getListNo()));
        requestModel.doRequest(16005, params, null, null);
        requestTimer.start();
    }

    void doUpdateLongLockPwdStatus() {
        Logger2.info("BleConnCtrl", "#doUpdateLockPwdStatus called ");
        requestTimer.cancel();
        Map<String, String> params = new HashMap<String, String>();
        params.put("lockId", lockId);
        requestModel.doRequest(17005, params, null, null);
        requestTimer.start();
    }

    /**
     * The reply is handled under 15001 and chooses between registering the card directly and
     * running the card read.
     */
    void doGetDnCodeByNfcId(String nfcUid) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("uid", nfcUid);
        requestModel.doRequest(15001, params, null, null);
    }

    /**
     * 启动身份证读卡流程
     */
    void processYisu() {
        readStartTime = new Date();
        step = 0;
        yisuResult = "";
        nfcReader = new NFCardReader(handler, mContext);
        mContext.getSharedPreferences("app_user_info", 0).getBoolean("decode_mode", false);
        Logger2.info("BleConnCtrl", "DECODE_MODE=decode_mode");
        nfcReader.setDnFlag(true);
        SdkCore core = SdkCore.getInstance();
        if (TextUtils.isEmpty(core.ysUrl)) {
            core.ysUrl = "";
        }
        String ysUrl = core.ysUrl;
        Logger2.info("BleConnCtrl", "##yisUrl:" + String.valueOf(ysUrl));
        if (TextUtils.isEmpty(ysUrl)) {
            Logger2.logError("BleConnCtrl", "##yisUrl is null use 103.36.132.157");
            nfcReader.setTheServer("103.36.132.157", 17278);
        } else {
            nfcReader.setTheServer(ysUrl, 17278);
        }
        yisuRunning = true;
        nfcReader.NFCreadCardFast(bleService);
        Logger2.info("BleConnCtrl", "======processYisu called======");
    }
}
