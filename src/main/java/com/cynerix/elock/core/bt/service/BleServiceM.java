/*
 * Runs a bound Android service that finds a lock over Bluetooth LE. It reads the lock's advertised
 * frames and then either opens the lock by sending a short non-connectable advertisement or hands
 * the work to a connection task on a worker thread. startConnect sets lockMac and actionType,
 * resets the per-attempt state and starts the scan countdown. Scan results arrive in onDeviceFound
 * and are routed by actionType through handleDeviceWithinList into processScanRecord, which parses
 * the frame, derives the key and calls connectDevice. Lock replies come back as later scan
 * records, server replies arrive in handleMessage, and status strings reach onEventMainThread
 * through EventBus. The scan paths share mutable fields, guarded by the single wait monitor.
 */
package com.cynerix.elock.core.bt.service;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.cynerix.elock.core.nw.NwModel;
import com.cynerix.elock.core.nw.entity.LockOpenRecord;
import com.cynerix.elock.core.nw.entity.LockOpenRecordListEntity;
import com.cynerix.elock.core.nw.entity.LongLockPwdSyncEntity;
import com.cynerix.elock.core.nw.it.OnProgressUpdateListener;
import com.cynerix.elock.core.update.dfu.DfuService;
import com.cynerix.volley.toolbox.WeakRefHandler;
import com.vise.baseble.ViseBluetooth;
import com.vise.baseble.model.BluetoothLeDevice;
import com.vise.baseble.utils.HexUtil;
import com.ypy.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import no.nordicsemi.android.dfu.DfuProgressListener;
import no.nordicsemi.android.dfu.DfuServiceInitiator;
import no.nordicsemi.android.dfu.DfuServiceListenerHelper;

import unnamed.BleAdvertiseCallback;
import unnamed.BleConnCtrl;
import unnamed.BleConnection;
import unnamed.BleLoraVersionUpdate;
import unnamed.BleScanManager;
import unnamed.BleVersionUpdate;
import unnamed.ByteUtils;
import unnamed.CommandBuilder;
import unnamed.DataPacket;
import unnamed.DeviceInfo;
import unnamed.DfuProgressForwarder;
import unnamed.DfuProgressReporter;
import unnamed.ErrorMessages;
import unnamed.FrameParser;
import unnamed.LockDetectTask;
import unnamed.LockListCache;
import unnamed.LockOpenHistory;
import unnamed.Logger2;
import unnamed.McuFirmwareUpdater;
import unnamed.PendingRecordDao;
import unnamed.ResUtil;
import unnamed.SdkConfig;
import unnamed.SdkCore;
import unnamed.SdkDataStore;
import unnamed.TimeoutTimer;
import unnamed.ToastHelper;
import unnamed.AesUtil;

/**
 * Serves as the nwModel response callback through Handler.Callback, using the same request codes
 * it sends, and as the scanner's listener through DeviceFoundListener.
 */
public class BleServiceM extends Service implements Handler.Callback, SdkConfig, BleScanManager.DeviceFoundListener {
    /**
     * Set in onCreate, so getInstance returns null until the service has been created.
     */
    private static BleServiceM instance;
    /**
     * Dereferenced without a null check in onEventMainThread and for code 22002, so it must be
     * assigned before any status string or message arrives.
     */
    public OnProgressUpdateListener progressListener;

    /**
     * Filled while scanning is true, keyed by upper-case MAC with the colons removed; it holds the
     * record of the strongest reading kept in scanRssiMap.
     */
    public ArrayMap<String, BluetoothLeDevice> scanDeviceMap = new ArrayMap<>();
    /**
     * 本app文件目录
     */
    private final String CACHE_DIR = Environment.getExternalStorageDirectory() + "/com.cynerix.btlock.data/cache/ble/";
    /**
     * Chooses every branch in handleDeviceWithinList and connectDevice; an empty value makes
     * handleDeviceWithinList drop every result.
     */
    public volatile String actionType = "";
    public AdvertiseSettings advertiseSettings;
    public BluetoothLeAdvertiser advertiser;
    public BluetoothAdapter bluetoothAdapter;
    public boolean connectFailed = false;
    public BleConnCtrl connection;
    public boolean hasNewOpenRecordDevice = false;
    /**
     * Server-side password list number; zero means the server has none, which turns off the
     * device-versus-server mismatch check in processScanRecord.
     */
    public int lockPwdListNoServer = 0;
    public boolean lockSettingsNeedUpdate = false;
    /**
     * Restarted by reset and cancelled by startConnect; it is never created here, so it must be
     * assigned before startConnect or reset runs.
     */
    public TimeoutTimer scanCountdownTimer;
    public ArrayMap<String, Integer> scanRssiMap = new ArrayMap<>();
    /**
     * Cancelled before advertising or connecting and restarted once an advertisement is started;
     * like the countdown it must be assigned elsewhere before use.
     */
    public TimeoutTimer timeoutTimer;

    /**
     * Wraps this service weakly; it is the handler passed to nothing here, but handleMessage is
     * the matching callback.
     */
    public Handler handler = new WeakRefHandler(this);
    public String lockId = "";
    public BleScanManager scanner;
    BluetoothDevice lockDevice;
    String authIdcardNeedRealName;
    boolean authListNeedUpdate = false;
    int authListNoDevice = 0;
    public int authListNoServer = 0;
    int authPwdCountA = 0;
    int authPwdCountB = 0;
    int battery = 0;
    public BleConnection connTask = null;
    boolean connectFlag = false;
    public boolean connectStarted = false;
    public long connectStartTime = 0L;
    public String dfuAddress;
    /**
     * Replaced by a DfuProgressForwarder when registerDfuListener registers progress updates.
     */
    public DfuProgressListener dfuListener = new DfuProgressReporter(this);
    /**
     * Set only while an open advertisement is out; it blocks a second startAdvertising and is
     * cleared by stopAdvertising, by reset or when startAdvertising throws.
     */
    volatile boolean isSending = false;
    /**
     * Derived from the stored password table in processScanRecord; null or empty means no command
     * can be built or decrypted.
     */
    byte[] key = null;
    /**
     * Hex of the last scan record handled, so repeated identical advertisements are skipped; reset
     * and a missing device set it to empty so the next record is handled.
     */
    String lastScanData;
    public String lockVer = "";
    String lockType = "";
    FrameParser lockData;
    public String lockMac;
    int lockPwdListNoDevice = 0;
    public boolean lockPwdNeedUpdate = false;
    String mcuVer = "";
    LocalBroadcastManager mLocalBroadcastManager;
    public boolean openSuccess = false;
    public boolean scanHit = false;
    boolean upgradeStarted = false;
    /**
     * Set for lock versions 1.01 to 1.04; in the connect helpers it only feeds a condition whose
     * two branches run the same task.
     */
    boolean legacyLock = false;
    boolean lockOpenRecordUploaded = false;
    long sendStartTime = 0L;
    public String lockSettingsData = "";
    boolean lockSleepNotified = false;
    NwModel nwModel;
    String userInfo;
    String idcardType;
    String hdVer = "";
    volatile boolean upgrading = false;
    String userType;
    public boolean autoConnect;
    String cardAlias;
    String idcardNo;

    /**
     * Returned by onBind so local clients can reach this same service instance.
     */
    public final class LocalBinder extends Binder {
        public BleServiceM getService() {
            return BleServiceM.this;
        }
    }

    boolean scanStopped = false;
    boolean stepDone = false;
    String targetMac;
    /**
     * True while prepareScan-style collection is active; in that mode onDeviceFound fills the
     * candidate maps instead of matching lockMac.
     */
    public volatile boolean scanning = false;

    /**
     * Single monitor shared by the scan callback, handleDeviceWithinList, processScanRecord and
     * the advertising step; Java monitors are re-entrant, so the nested synchronized blocks on it
     * cannot deadlock on the same thread.
     */
    private Object wait = new Object();
    private AdvertiseCallback advertiseCallback = new BleAdvertiseCallback(this);

    /**
     * Static accessors let other classes reach the private monitor and private steps of a given
     * service instance.
     */
    public static Object getWaitLock(BleServiceM service) {
        return service.wait;
    }

    public static void accessConnectWithAction(BleServiceM service, String action) {
        service.connectWithAction(action);
    }

    public static void accessOpenLockByMac(BleServiceM service) {
        service.openLockByMac();
    }

    /**
     * Swaps the default reporter for a forwarder and registers it with the DFU library, then
     * records the address that handleMessage compares against lockMac.
     */
    public final void registerDfuListener(String dfuAddress) {
        DfuServiceListenerHelper.registerProgressListener(this, dfuListener = new DfuProgressForwarder(this));
        this.dfuAddress = dfuAddress;
    }

    /**
     * Either starts an update task or configures a BleConnCtrl from the state gathered in
     * processScanRecord; when flag is false and the action is lock_open, it sends the open command
     * as an advertisement instead of connecting.
     */
    private void connectDevice(BluetoothDevice device, boolean flag) {
        // Each update action builds its own task, copies lockType and hdVer into it and runs it
        // through startConnectUp, so none of the lock state below is used for updates.
        if ("lock_ver_update".equalsIgnoreCase(this.actionType)) {
            Logger2.info("BleService", "stepNext LockType.LOCK_VER_UPDATE");
            BleVersionUpdate bleVersionUpdate = new BleVersionUpdate(this.getApplicationContext(), device, this.key);
            bleVersionUpdate.lockType = this.lockType;
            bleVersionUpdate.hdVer = this.hdVer;
            this.startConnectUp(bleVersionUpdate);
            return;
        }
        if ("lock_ver_update_outlines".equalsIgnoreCase(this.actionType)) {
            Logger2.info("BleService", "stepNext mcu");
            McuFirmwareUpdater mcuFirmwareUpdater = new McuFirmwareUpdater(this.getApplicationContext(), device, this.key);
            mcuFirmwareUpdater.lockType = this.lockType;
            mcuFirmwareUpdater.hdVer = this.hdVer;
            mcuFirmwareUpdater.loadFirmware();
            this.startConnectUp(mcuFirmwareUpdater);
            return;
        }
        if ("lock_ver_update_lora".equalsIgnoreCase(this.actionType)) {
            Logger2.info("BleService", "stepNext lora");
            BleLoraVersionUpdate bleLoraVersionUpdate = new BleLoraVersionUpdate(this.getApplicationContext(), device, this.key);
            bleLoraVersionUpdate.lockType = this.lockType;
            bleLoraVersionUpdate.hdVer = this.hdVer;
            bleLoraVersionUpdate.initSession();
            this.startConnectUp(bleLoraVersionUpdate);
            return;
        }
        (this.connection = new BleConnCtrl(this.getApplicationContext(), device, this.actionType, this.key)).authListNo = this.authListNoDevice;
        this.connection.setRecordListNo(this.authListNoServer);
        this.connection.setLockListNo(this.lockPwdListNoServer);
        BleConnCtrl conn = this.connection;
        // A device number that differs from the server number marks the list as changed, but the
        // next line then sets the flag to lockPwdNeedUpdate.
        if ((conn.lockPwdListNo = this.lockPwdListNoDevice) != conn.lockListNo.intValue()) {
            conn.pwdListChanged = true;
        }
        this.connection.pwdListChanged = this.lockPwdNeedUpdate;
        this.connection.lockId = this.lockId;
        this.connection.startDate = this.authPwdCountA;
        this.connection.endDate = this.authPwdCountB;
        this.connection.cardAlias = this.cardAlias;
        this.connection.authIdcardNeedRealName = this.authIdcardNeedRealName;
        this.connection.authListForceUpdate = this.authListNeedUpdate;
        this.connection.recordPending = this.hasNewOpenRecordDevice;
        this.connection.lockSettingsData = this.lockSettingsData;
        this.connection.lockSettingsNeedUpdate = this.lockSettingsNeedUpdate;
        this.connection.lockVer = this.lockVer;
        this.connection.battery = this.battery;
        this.connection.mcuVer = this.mcuVer;
        this.connection.idcardNo = this.idcardNo;
        this.connection.faceImagePath = this.idcardType;
        this.connection.checkMode = this.userInfo;
        // Any version that LockListCache does not accept as supported legacy needs a derived key
        // before anything is sent.
        if (!LockListCache.isSupportedLegacyVersion(this.lockVer)) {
            if (this.key == null || this.key.length == 0) {
                EventBus.getDefault().post("连接异常（lockVer=" + this.lockVer + "）");
                return;
            }
        }
        // With flag true, which is the auto-connect path from handleDeviceWithinList, the
        // configured connection runs at once with its own action.
        if (flag) {
            this.connectWithAction("");
            return;
        }
        // The advertise path needs a key and a parsed frame; without them only the log line at the
        // end runs.
        if (this.key != null && this.key.length != 0 && this.lockData != null && this.lockData.primaryPacket != null) {
            // Only frames of type 000001 in a lock_open attempt get an advertised command; other
            // combinations return without acting.
            if ("000001".equalsIgnoreCase(this.lockData.primaryPacket.typeName) && "lock_open".equalsIgnoreCase(this.actionType)) {
                // minor versions are always two digits (from the format in processScanRecord), so
                // the text comparison orders versions: "1.30" starts with "1." and is at least
                // "1.25", so with the SDK not initialised the sync-time command is used; "1.20" or
                // an initialised SDK selects the password command.
                boolean offlineOpen = (this.lockVer.startsWith("1.") && this.lockVer.compareToIgnoreCase("1.25") >= 0
                        || this.lockVer.startsWith("2.") && this.lockVer.compareToIgnoreCase("2.04") >= 0)
                        && !SdkCore.getInstance().isInit;

                byte[] command;
                if (offlineOpen) {
                    Logger2.info("BleService", "离线开门指令@stepNext");
                    command = CommandBuilder.buildSyncTimeCmd(this.lockData.mac, this.key);
                } else {
                    Logger2.info("BleService", "在线开门指令@stepNext");
                    command = CommandBuilder.buildPasswordCmd(this.lockData.mac, this.key);
                }
                // The first two bytes carry the manufacturer id, the remaining 18 the payload
                byte[] payload = new byte[18];
                // Relies on the command being at least 20 bytes long, since bytes 2 to 19 are
                // copied.
                System.arraycopy(command, 2, payload, 0, 18);
                // Rebuilds the manufacturer id from the first two command bytes; the byte order is
                // up to ByteUtils.twoBytesToInt.
                int manufacturerId = ByteUtils.twoBytesToInt(new byte[]{command[0], command[1]});
                // advertiser is a public field assigned outside this class; a null here is treated
                // as a phone without BLE advertising support.
                if (this.advertiser == null) {
                    EventBus.getDefault().post("当前手机不支持BLE通讯！");
                    return;
                }
                // The check and the set of isSending happen under the monitor, so two scan
                // callbacks cannot start two advertisements.
                synchronized (this.wait) {
                    if (this.isSending) {
                        Logger2.info("BleService", "startAdvertising return isSending= true");
                        return;
                    }
                    // Stops the scan timeout while the command is in flight; it is restarted only
                    // after startAdvertising succeeds.
                    this.timeoutTimer.cancel();
                    EventBus.getDefault().post("通讯中...");
                    this.sendStartTime = System.currentTimeMillis();
                    // Marked before the call so a re-entrant scan result sees it; the open-success
                    // log later reports the time since sendStartTime.
                    this.isSending = true;

                    try {
                        Logger2.info("BleService", "sendData startAdvertising called");
                        BluetoothLeAdvertiser leAdvertiser = this.advertiser;
                        AdvertiseSettings settings = this.advertiseSettings;
                        AdvertiseData.Builder builder = new AdvertiseData.Builder();
                        builder.addManufacturerData(manufacturerId, payload);
                        // Uses the settings from buildAdvertiseSettings, which expire after one
                        // second; the lock answers with a new scan record, not through a
                        // connection.
                        leAdvertiser.startAdvertising(settings, builder.build(), this.advertiseCallback);
                    } catch (IllegalStateException e) {
                        // Rolls back the sending flag so a later attempt can advertise again.
                        this.isSending = false;
                        Logger2.logError("BleService", "startAdvertising failed " + e.getMessage());
                        EventBus.getDefault().post("开门失败");
                        return;
                    }
                    // Times out the attempt if no open reply frame arrives.
                    this.timeoutTimer.start();
                    return;
                }
            }
            return;
        }

        Logger2.info("BleService", "processRecordLocal stepNext key==null return");
    }

    /**
     * Low-latency mode and high power for the fastest delivery; non-connectable because the lock
     * replies by advertising; the 1000 ms timeout stops the advertisement on its own.
     */
    public static AdvertiseSettings buildAdvertiseSettings() {
        AdvertiseSettings.Builder builder = new AdvertiseSettings.Builder();
        builder.setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY);
        builder.setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH);
        builder.setConnectable(false);
        builder.setTimeout(1000);
        return builder.build();
    }

    /**
     * Returns the instance stored by onCreate, or null before any instance exists.
     */
    public static BleServiceM getInstance() {
        if (instance == null) {
            synchronized (BleServiceM.class) {
                BleServiceM current = instance;
                if (current != null) {
                    return current;
                }
            }
        }

        return instance;
    }

    /**
     * Handles one scan record of the target lock. It drops repeats, handles the sleep frame, reads
     * the status frame into fields, derives the key and calls connectDevice, then checks the same
     * or a later frame for the open reply. autoConn selects connecting over advertising.
     */
    private void processScanRecord(BluetoothLeDevice resultDevice, boolean autoConn) {
        // Callers already hold this monitor; re-entering it keeps the method safe if it is called
        // directly.
        synchronized (this.wait) {
            String scanValue = HexUtil.encodeHexStr(resultDevice.getScanRecord());
            // Identical hex for the same lock means the advertisement has not changed, so nothing
            // new is parsed; reset clears lastScanData to allow the first record again.
            if (scanValue.equalsIgnoreCase(this.lastScanData)) {
                Logger2.info("BleService", "processRecordLocal BluetoothLeDevice value equals return mac=" + resultDevice.getAddress());
                return;
            }

            this.lastScanData = scanValue;
            Logger2.info("BleService", "BleService receive data=" + scanValue + "  mac=" + resultDevice.getAddress());
            // Once a connection or update task has started, scan frames are ignored so they cannot
            // start a second one.
            if (this.connectStarted) {
                Logger2.info("BleService", "processRecordLocal isStartConnect return");
                return;
            }
            FrameParser frame = new FrameParser(scanValue);
            if (frame.primaryPacket == null) {
                Logger2.info("BleService", "processRecordLocal bleData2.primaryPacket == null return");
                return;
            }
            // A 111111 frame makes a live connection disconnect, or sets isSetup on an idle one;
            // the user prompt is posted only once per attempt through lockSleepNotified, which
            // reset clears.
            if (frame.primaryPacket.typeName.equalsIgnoreCase("111111")) {
                Logger2.info("BleService", "=====设备开始休眠==== ");
                BleConnCtrl conn = this.connection;
                if (conn != null) {
                    if (conn.connecting) {
                        Logger2.info("BleService", "=====设备开始休眠==== conn.isConnected=true ");
                        this.connection.disconnect();
                    } else {
                        Logger2.info("BleService", "=====设备开始休眠==== conn.setLockClosing=true ");
                        this.connection.isSetup = true;
                    }
                }
                if (!this.lockSleepNotified) {
                    this.lockSleepNotified = true;
                    EventBus.getDefault().post("请唤醒锁体");
                }
                return;
            }
            // After a successful open, no frame is processed until reset clears openSuccess.
            if (this.openSuccess) {
                Logger2.info("BleService", "processRecordLocal isLockOpenSuccess 1 return");
                return;
            }
            // Only frames carrying a 000010 secondary packet hold the status block and key
            // selector; other frames go straight to the reply check below.
            if (frame.secondaryPacket != null && frame.secondaryPacket.typeName.equalsIgnoreCase("000010")) {
                if (this.openSuccess) {
                    Logger2.info("BleService", "processRecordLocal isLockOpenSuccess 2 return");
                    return;
                }
                // Data indexes up to 12 are read below, so shorter blocks are dropped.
                if (frame.primaryPacket.data == null || frame.primaryPacket.data.length < 13) {
                    Logger2.info("BleService", "processRecordLocal primaryPacket.data incomplete return");
                    return;
                }
                byte[] settingsBytes;
                // Server settings are used only as exactly 32 hex characters, which give 16 bytes;
                // otherwise the server number counts as 0.
                if (!TextUtils.isEmpty(this.lockSettingsData) && this.lockSettingsData.length() == 32) {
                    settingsBytes = ByteUtils.hexToBytes(this.lockSettingsData);
                } else {
                    settingsBytes = null;
                }
                byte settingsNoServer;
                // Byte 0 of the server settings is compared with status byte 3: equal means the
                // lock's settings match, for example 5 and 5, and any difference asks for a
                // settings update.
                if (settingsBytes != null && settingsBytes.length == 16) {
                    settingsNoServer = settingsBytes[0];
                } else {
                    settingsNoServer = 0;
                }
                // The status fields below are read only when the packet declares a data length of
                // 14.
                if (frame.primaryPacket.dataLength == 14) {
                    if (settingsNoServer == frame.primaryPacket.data[3]) {
                        this.lockSettingsNeedUpdate = false;
                    } else {
                        this.lockSettingsNeedUpdate = true;
                    }
                    if (!TextUtils.isEmpty(this.lockSettingsData)) {
                        Logger2.logError("BleService", "lockSettingsData=" + this.lockSettingsData);
                    }
                    Logger2.info("BleService", "###1###lockSettingsNeedUpdate=" + this.lockSettingsNeedUpdate + " byteLockSettingsNoServer=" + (int) settingsNoServer + " byteLockSettingsNoDevice=" + (int) frame.primaryPacket.data[3]);
                    // Status bytes 6 to 9 form the device auth list number, and byte 1 is the
                    // battery level.
                    byte[] authNoBytes = new byte[4];
                    System.arraycopy(frame.primaryPacket.data, 6, authNoBytes, 0, 4);
                    this.authListNoDevice = ByteUtils.bytesToInt(authNoBytes);
                    this.battery = frame.primaryPacket.data[1];
                    // Versions are built as major.minor from the byte pairs 5 and 4 (lock) and 11
                    // and 10 (MCU); for example bytes 1 and 7 give "1.07".
                    this.lockVer = String.format("%d.%02d", frame.primaryPacket.data[5], frame.primaryPacket.data[4]);
                    this.mcuVer = String.format("%d.%02d", frame.primaryPacket.data[11], frame.primaryPacket.data[10]);
                    // Versions 1.01 to 1.06 never get a settings update, and 1.01 to 1.04 are also
                    // marked legacy.
                    if (TextUtils.isEmpty(this.lockVer) || "1.06".equalsIgnoreCase(this.lockVer)
                            || "1.05".equalsIgnoreCase(this.lockVer) || "1.04".equalsIgnoreCase(this.lockVer)
                            || "1.03".equalsIgnoreCase(this.lockVer) || "1.02".equalsIgnoreCase(this.lockVer)
                            || "1.01".equalsIgnoreCase(this.lockVer)) {
                        Logger2.logError("BleService", "set lockSettingsNeedUpdate=false lockVer=" + this.lockVer);
                        this.lockSettingsNeedUpdate = false;
                    }
                    if (TextUtils.isEmpty(this.lockVer) || "1.04".equalsIgnoreCase(this.lockVer)
                            || "1.03".equalsIgnoreCase(this.lockVer) || "1.02".equalsIgnoreCase(this.lockVer)
                            || "1.01".equalsIgnoreCase(this.lockVer)) {
                        this.legacyLock = true;
                    }
                    // Without server settings data there is nothing to write, so the update flag
                    // is cleared whatever the comparison said.
                    if (TextUtils.isEmpty(this.lockSettingsData)) {
                        Logger2.info("BleService", "set lockSettingsNeedUpdate=false lockSettingsData=null");
                        this.lockSettingsNeedUpdate = false;
                    }

                    Logger2.info("BleService", "###2### lockSettingsNeedUpdate=" + this.lockSettingsNeedUpdate);
                    Logger2.info("BleService", "electricity=" + this.battery + " lockVer=" + this.lockVer + " mcuVer=" + this.mcuVer + " conn == null " + (this.connection == null));
                }
                // The connection is configured only once per attempt; later frames skip straight
                // to the reply check.
                if (this.connection == null) {
                    this.autoConnect = autoConn;
                    // Without a platform device nothing can connect, so the record hex is cleared
                    // so the next frame is parsed again.
                    if ((this.lockDevice = resultDevice.getDevice()) == null) {
                        this.connection = null;
                        this.lastScanData = "";
                        Logger2.logError("BleService", "mDevice==null");
                        return;
                    }
                    // Info/alarm bit string of the advertised status byte
                    String statusBits = ByteUtils.byteToBinaryString(frame.primaryPacket.data[2]);
                    Logger2.logError("BleService", "## 信息/告警位=" + statusBits);
                    // Reads single characters of the status bits: for "01000011", index 7 sets
                    // hasNewOpenRecordDevice, index 6 sets authListNeedUpdate, and index 5, here
                    // "0", would set lockPwdNeedUpdate.
                    if (statusBits.substring(7).equalsIgnoreCase("1")) {
                        this.hasNewOpenRecordDevice = true;
                    }
                    if (statusBits.substring(6, 7).equalsIgnoreCase("1")) {
                        this.authListNeedUpdate = true;
                    }
                    statusBits.substring(2, 3).equalsIgnoreCase("1");
                    Logger2.logError("BleService", "## 蓝牙广播开启状态=" + statusBits.substring(1, 2));
                    // A "0" at index 1 on a supported version during lock_open switches to opening
                    // over a direct MAC connection; connectStarted is set first so later frames
                    // are ignored.
                    if (statusBits.substring(1, 2).equalsIgnoreCase("0")) {
                        if (LockListCache.isSupportedVersion(this.lockVer) && this.actionType.equalsIgnoreCase("lock_open")) {
                            EventBus.getDefault().post(ResUtil.getStringByName(this.getApplicationContext(), "open_lock_by_mac_txt"));
                            this.connectStarted = true;
                            this.openLockByMac();
                            return;
                        }
                    }
                    // Status byte 12 is read as unsigned, so 0xC8 gives 200 rather than -56.
                    byte pwdNo = frame.primaryPacket.data[12];
                    Logger2.logError("BleService", "## bPwdNo=" + String.valueOf(pwdNo));
                    this.lockPwdListNoDevice = ByteUtils.unsignedBytesToInt(new byte[]{pwdNo});
                    if (statusBits.substring(5, 6).equalsIgnoreCase("1")) {
                        this.lockPwdNeedUpdate = true;
                    }
                    int pwdNoDevice = this.lockPwdListNoDevice;
                    int pwdNoServer = this.lockPwdListNoServer;
                    // For example a device number 3 against a server number 4 asks for a password
                    // update; a server number of 0 never does.
                    if (pwdNoDevice != pwdNoServer && pwdNoServer != 0) {
                        this.lockPwdNeedUpdate = true;
                    }
                    // Unsupported versions never sync passwords, and their device number is zeroed
                    // so the connection sees no list.
                    if (!LockListCache.isSupportedVersion(this.lockVer)) {
                        this.lockPwdNeedUpdate = false;
                        this.lockPwdListNoDevice = 0;
                    }

                    Logger2.info("BleService", "openRecordDeviceStr=" + statusBits + " hasNewOpenRecordDevice=" + this.hasNewOpenRecordDevice);
                    // A scan record with this long run of zeros is dropped before any key is
                    // derived.
                    if (scanValue.contains("000000000000000000000000000000000000000000000000000000000000")) {
                        Logger2.info("BleService", "processRecordLocal value==0000 不是寻找网络广播，舍弃");
                        return;
                    }
                    // The key table is looked up by the target lockMac, not by the scanned
                    // address; without a table no key can be made.
                    if (TextUtils.isEmpty(LockListCache.getInstance().getPwdTable(this.lockMac))) {
                        Logger2.logError("BleService", "processRecordLocal key=null");
                        EventBus.getDefault().post("密码表为空");
                        return;
                    }
                    // Builds the key from the stored table, using the secondary packet's data to
                    // select the positions.
                    byte[] derivedKey = AesUtil.selectByPositions(LockListCache.getInstance().getPwdTable(this.lockMac), frame.secondaryPacket.data);
                    this.key = derivedKey;
                    if (derivedKey != null && derivedKey.length != 0) {
                        Logger2.info("BleService", "processRecordLocal key obtained");
                    } else {
                        Logger2.info("BleService", "processRecordLocal key==null key获取失败");
                        EventBus.getDefault().post("开门失败(key获取失败)");
                    }
                    // lockData is kept for connectDevice, which reads its type and MAC when
                    // building the advertised command; an empty key still proceeds and
                    // connectDevice then reports or logs the missing key.
                    this.lockData = frame;
                    this.connectDevice(resultDevice.getDevice(), autoConn);
                }
            }

            // Reply check, reached for every frame after the status step, including the one that
            // just triggered connectDevice.
            byte[] currentKey = this.key;
            if (currentKey != null && currentKey.length != 0) {
                // Auto-connect attempts get their results from the connection task, not from
                // advertised replies.
                if (autoConn) {
                    return;
                }
                // The lock's open reply arrives as a 000101 or 010101 frame; openSuccess makes
                // only the first one count and stops the advertisement.
                if ("000101".equalsIgnoreCase(frame.primaryPacket.typeName) || "010101".equalsIgnoreCase(frame.primaryPacket.typeName)) {
                    Logger2.info("BleService", "开门返回：" + frame.primaryPacket.typeName);
                    if (!this.openSuccess) {
                        this.openSuccess = true;
                        this.stopAdvertising();
                        // Decrypts the reply frame with the key; a first data byte of 01 counts as
                        // opened, and any other value as failed.
                        if (ByteUtils.bytesToHexString(new DataPacket(frame.frameData, true, this.key).data).substring(0, 2).equalsIgnoreCase("01")) {
                            if (this.battery <= 10) {
                                EventBus.getDefault().post("开门成功\n锁体电量不足，请及时更换电池");
                            } else {
                                EventBus.getDefault().post("开门成功");
                            }

                            // Without an initialised SDK the record is saved locally through
                            // PendingRecordDao; otherwise it is uploaded and the sync checks
                            // follow.
                            if (!SdkCore.getInstance().isInit) {
                                Logger2.logError("BleService", "------>广播开门成功(离线) time spend=" + String.valueOf(System.currentTimeMillis() - this.sendStartTime));
                                this.doSaveOpenRecord2Db();
                                return;
                            }
                            Logger2.logError("BleService", "------>广播开门成功 time spend=" + String.valueOf(System.currentTimeMillis() - this.sendStartTime));
                            // After uploading, a connection with lock_sync_time runs when any
                            // auth, record, settings or password update is pending; otherwise
                            // supported versions first ask the server for password sync data,
                            // which can trigger that connection from handleMessage.
                            this.doUploadLockOpenRecord();
                            Logger2.logError("BleService", "##need connect: authListNoDevice=" + authListNoDevice + " authListNoServer=" + authListNoServer + " authListNeedUpdate=" + authListNeedUpdate + " lockPwdListNoDevice=" + lockPwdListNoDevice + " lockPwdListNoServer=" + lockPwdListNoServer + " lockPwdNeedUpdate=" + lockPwdNeedUpdate + " hasNewOpenRecordDevice=" + hasNewOpenRecordDevice + " lockSettingsNeedUpdate=" + lockSettingsNeedUpdate);

                            // Needs this.connection to exist, which connectDevice guarantees on
                            // this path.
                            if (!hasPendingSync() &&
                                    !hasNewOpenRecordDevice && !lockSettingsNeedUpdate && !lockPwdNeedUpdate) {
                                if (LockListCache.isSupportedVersion(lockVer)) {
                                    doGetLockPwdSyncInfo();
                                }
                            } else {
                                this.connectWithAction("lock_sync_time");
                            }
                        } else if (this.battery <= 10) {
                            EventBus.getDefault().post("开门失败\n锁体电量不足，请及时更换电池");
                        } else {
                            EventBus.getDefault().post("开门失败");
                        }
                    }
                }
                return;
            }
            Logger2.info("BleService", "###key==null return 1");
            return;
        }
    }

    /**
     * Puts the service into collection mode for a lock detect run: candidates gather in the maps,
     * connectStarted is cleared so results are accepted, and actionType is emptied so no action
     * branch runs.
     */
    public final void prepareScan(String targetMac) {
        this.targetMac = targetMac;
        this.scanRssiMap.clear();
        this.scanDeviceMap.clear();
        this.scanStopped = false;
        this.connectStarted = false;
        this.scanning = true;
        this.actionType = "";
    }

    /**
     * Starts the configured BleConnCtrl on a new thread; a non-empty action overrides the one the
     * connection was built with.
     */
    private void connectWithAction(String action) {
        this.connectStarted = true;
        Logger2.info("BleService", "startConnect @BleServiceM ");
        this.timeoutTimer.cancel();
        if (!TextUtils.isEmpty(action)) {
            this.connection.action = action;
        }
        // Both branches run the same task; the only difference is the lock_open override inside
        // this one.
        if (this.advertiser != null && this.bluetoothAdapter.isMultipleAdvertisementSupported() && !this.legacyLock) {
            // After an advertised open has succeeded, the connection is only needed for syncing,
            // so its action is forced to lock_sync_time.
            if ("lock_open".equalsIgnoreCase(this.actionType) && this.openSuccess) {
                this.connection.action = "lock_sync_time";
            }
            // Each call makes a fresh cached thread pool that is not kept or shut down here.
            Executors.newCachedThreadPool().execute(this.connection);
            return;
        }
        Executors.newCachedThreadPool().execute(this.connection);
    }

    /**
     * Runs an update task and stores it in connTask; connectStarted stops scan frames from
     * starting another task.
     */
    private void startConnectUp(BleConnection task) {
        this.connTask = task;
        Logger2.info("BleService", "startConnectUp @BleServiceM");
        this.connectStarted = true;
        this.timeoutTimer.cancel();
        if (this.advertiser != null && this.bluetoothAdapter.isMultipleAdvertisementSupported() && !this.legacyLock) {
            Executors.newCachedThreadPool().execute(task);
            return;
        }
        Executors.newCachedThreadPool().execute(task);
    }

    /**
     * Returns the lock MAC in colon form with its last byte incremented by one.
     */
    private String getMac() {
        // Splits a 12-character MAC into colon-separated pairs, then replaces the last pair with
        // the byte value plus one. For example "a1b2c3d4e5f6" becomes "A1:B2:C3:D4:E5:F6", and its
        // last pair F6 becomes the byte 0xF7.
        String mac = "";
        // Any lockMac that is not exactly 12 characters yields an empty string, which callers pass
        // on as an empty address.
        if (!TextUtils.isEmpty(this.lockMac) && this.lockMac.length() == 12) {
            // Also stores lockMac back in upper case, which later comparisons rely on only through
            // equalsIgnoreCase.
            this.lockMac = this.lockMac.toUpperCase();
            int count = 0;
            int index = 0;
            // Five passes emit the first five pairs with a trailing colon; the sixth pair is
            // appended after the loop without one.
            while (count < 5) {
                int next = index + 2;
                mac = mac + this.lockMac.substring(index, next) + ":";
                count++;
                index = next;
            }
            String fullMac = mac + this.lockMac.substring(index, index + 2);
            // Indexes 15 to 17 are the sixth pair in the colon form, so only the last octet
            // changes.
            String lastByte = ByteUtils.toHex(new byte[]{ByteUtils.intToByte(ByteUtils.hexToInt(fullMac.substring(15, 17)) + 1)});
            String dfuMac = fullMac.substring(0, 15) + lastByte;
            Logger2.info("BleService", "getMac=" + dfuMac);
            return dfuMac;
        }
        return "";
    }

    /**
     * Asks the server for the lock's password sync data; the reply comes back as code 17004 in
     * handleMessage.
     */
    private void doGetLockPwdSyncInfo() {
        Logger2.info("BleService", "#doGetLockPwdSyncInfo called ");
        this.timeoutTimer.cancel();
        Map<String, String> params = new HashMap<>();
        params.put("lockId", this.lockId);
        // Request code 17004 is also the case label handleMessage uses for this reply.
        this.nwModel.doRequest(17004, params, null, null);
    }

    /**
     * 上传开门记录到云端
     */
    private void doUploadLockOpenRecord() {
        // Sends one open record for this phone and lock as JSON; the reply comes back as code 8008
        // in handleMessage.
        Logger2.info("BleService", "doUploadLockOpenRecord called");
        Map params = new HashMap<>();
        params.put("lockId", this.lockId);
        DeviceInfo deviceInfo = DeviceInfo.getInstance(this.getApplicationContext());
        params.put("latitude", deviceInfo.getLatitude());
        params.put("lontitude", deviceInfo.getLontitude());
        // Battery is sent as text with a percent sign, for example 80 becomes "80%".
        params.put("battery", String.valueOf(this.battery) + "%");
        params.put("lockVer", this.lockVer);
        params.put("mcuVer", this.mcuVer);
        Gson gson = new Gson();
        LockOpenRecordListEntity recordList = new LockOpenRecordListEntity();
        LockOpenRecord record = new LockOpenRecord();
        record.setUid(SdkDataStore.getInstance().sessionToken);
        // Open time is in whole seconds since the epoch.
        record.setOpenTime(String.valueOf(System.currentTimeMillis() / 1000L));
        record.setOpenType("01");
        recordList.getData().add(record);
        params.put("recordList", gson.toJson(recordList));
        this.nwModel.doRequest(8008, params, null, null);
    }

    /**
     * Stores the same fields as the upload in the local pending table for the offline open case;
     * isDel "0" marks the row as live.
     */
    private void doSaveOpenRecord2Db() {
        Logger2.info("BleService", "##doSaveOpenRecord2Db called");
        DeviceInfo deviceInfo = DeviceInfo.getInstance(this.getApplicationContext());
        PendingRecordDao pendingRecordDao = new PendingRecordDao(this);
        LockOpenHistory lockOpenHistory = new LockOpenHistory();
        lockOpenHistory.userId = SdkDataStore.getInstance().sessionToken;
        lockOpenHistory.lockId = this.lockId;
        lockOpenHistory.date = String.valueOf(System.currentTimeMillis() / 1000L);
        lockOpenHistory.latitude = deviceInfo.getLatitude();
        lockOpenHistory.lontitude = deviceInfo.getLontitude();
        lockOpenHistory.battery = String.valueOf(this.battery) + "%";
        lockOpenHistory.lockVer = this.lockVer;
        lockOpenHistory.mcuVer = this.mcuVer;
        lockOpenHistory.isDel = "0";
        pendingRecordDao.save(lockOpenHistory);
    }

    /**
     * True when the device flagged its auth list, or when the server number is non-zero and
     * differs: server 5 with device 4 gives true, and server 0 gives false unless flagged.
     */
    public final boolean hasPendingSync() {
        if (this.authListNeedUpdate) {
            return true;
        }
        int serverNo = this.authListNoServer;
        return serverNo != 0 && this.authListNoDevice != serverNo;
    }

    /**
     * Opens through a direct connection by MAC. The BleConnCtrl is local and not stored in
     * this.connection, so startConnect's busy check does not see it.
     */
    private void openLockByMac() {
        ExecutorService service = Executors.newCachedThreadPool();
        BleConnCtrl conn = new BleConnCtrl(this.getApplicationContext(), this.lockMac, "lock_open_by_mac");
        conn.setRecordListNo(this.authListNoServer);
        conn.lockId = this.lockId;
        // Password list numbers are passed only for supported versions.
        if (LockListCache.isSupportedVersion(this.lockVer)) {
            conn.setLockListNo(this.lockPwdListNoServer);
        }
        conn.lockSettingsData = this.lockSettingsData;
        conn.statusText = "lock_open";
        Logger2.info("BleService", "startConnect exec.execute setLockSettingsData=" + this.lockSettingsData);
        service.execute(conn);
    }

    /**
     * Routes a matching lock's scan result by actionType. lock_auth_idcard, lock_auth_card_a,
     * lock_sync_time and the three update actions auto-connect, lock_open advertises when an
     * advertiser exists, and any other action is dropped.
     */
    public final void handleDeviceWithinList(BluetoothLeDevice device) {
        synchronized (this.wait) {
            this.scanHit = true;
            // For lock_open with no advertiser, control falls through to the auto-connect call
            // below.
            if (!"lock_auth_idcard".equalsIgnoreCase(this.actionType) && !"lock_auth_card_a".equalsIgnoreCase(this.actionType)) {
                if ("lock_open".equalsIgnoreCase(this.actionType)) {
                    if (this.advertiser != null) {
                        this.processScanRecord(device, false);
                        return;
                    }
                } else if (!"lock_sync_time".equalsIgnoreCase(this.actionType) && !"lock_ver_update".equalsIgnoreCase(this.actionType)
                        && !"lock_ver_update_outlines".equalsIgnoreCase(this.actionType)
                        && !"lock_ver_update_lora".equalsIgnoreCase(this.actionType)) {
                    return;
                }
                this.processScanRecord(device, true);
            } else {
                this.processScanRecord(device, true);
            }
        }
    }

    /**
     * Handles each scan result from the scanner. While scanning, it collects candidate locks with
     * their strongest signal. Otherwise it passes results whose address matches lockMac to
     * handleDeviceWithinList.
     */
    @Override
    public void onDeviceFound(BluetoothLeDevice resultDevice) {
        // A started connection or a stopped scan ignores all results.
        if (this.connectStarted) {
            return;
        }
        if (this.scanStopped) {
            return;
        }
        // Collection mode, set by prepareScan; the method always returns inside this block.
        if (this.scanning) {
            synchronized (this.wait) {
                String resultValue = HexUtil.encodeHexStr(resultDevice.getScanRecord());
                // Addresses are normalised to upper case without colons so they match the keys and
                // the targetMac text.
                String mac = resultDevice.getAddress().replaceAll(":", "").toUpperCase();
                String name = resultDevice.getName();
                int rssi = Math.abs(resultDevice.getRssi());

                // RSSI is stored as an absolute value, so a smaller number is a stronger signal;
                // readings of -70 then -60 store 70 and then 60 for the same MAC.
                if (!TextUtils.isEmpty(name) && name.startsWith("ELOCK")) {
                    Logger2.info("BleService", "##ELOCK target elock mac=" + mac + " name=" + resultDevice.getName());
                    Integer scanRssiValue = this.scanRssiMap.get(mac);
                    // Keeps only the strongest reading per MAC; an equal reading replaces the
                    // stored record.
                    if (scanRssiValue == null || rssi <= scanRssiValue.intValue()) {
                        this.scanRssiMap.put(mac, rssi);
                        this.scanDeviceMap.put(mac, resultDevice);
                    }
                } else if (!TextUtils.isEmpty(name) && name.startsWith("ELOCK") || resultValue.contains("ff4254")) {
                    Logger2.info("BleService", "target elock mac=" + mac + " name=" + resultDevice.getName());
                    // targetMac may hold several addresses joined by a comma, as startConnect
                    // passes, so contains accepts any of them.
                    if (!TextUtils.isEmpty(this.targetMac) && !this.targetMac.contains(mac)) {
                        Logger2.info("BleService", "not the target lock1:" + mac + " mAbcd=" + this.targetMac);
                    } else {
                        String lockT = "";
                        FrameParser frame = new FrameParser(resultValue);
                        // Bytes 0 to 5 are read below, so shorter data is dropped.
                        if (frame.primaryPacket == null || frame.primaryPacket.data == null || frame.primaryPacket.data.length < 6) {
                            Logger2.info("BleService", "##incomplete frame mac=" + mac + " value=" + resultValue);
                            return;
                        }
                        if (frame.primaryPacket != null && frame.primaryPacket.data.length > 0) {
                            lockT = String.format("%02d", frame.primaryPacket.data[0]);
                            // A device found only by the marker must send a 000001 frame.
                            if (resultValue.contains("ff4254") && !"000001".equalsIgnoreCase(frame.primaryPacket.typeName)) {
                                Logger2.info("BleService", "##not LOCK_NETWORK_FIND lockT=" + lockT + " mac=" + resultDevice.getDevice().getAddress() + " value=" + resultValue);
                                return;
                            }
                        }
                        Logger2.info("BleService", "##lockT=" + lockT + " mac=" + resultDevice.getDevice().getAddress() + " value=" + resultValue);
                        // The version is formatted like in processScanRecord; for example bytes 2
                        // and 10 give "2.10".
                        String scanLockVer = String.format("%d.%02d", frame.primaryPacket.data[5], frame.primaryPacket.data[4]);
                        if (LockListCache.isSupportedVersion(scanLockVer)) {
                            String scanRecord = HexUtil.encodeHexStr(resultDevice.getScanRecord());
                            String address = resultDevice.getAddress().replaceAll(":", "");
                            FrameParser recordFrame = new FrameParser(scanRecord);
                            String deviceLockVer = String.format("%d.%02d", recordFrame.primaryPacket.data[5], recordFrame.primaryPacket.data[4]);
                            byte typeByte = recordFrame.primaryPacket.data[0];
                            String deviceType1 = ByteUtils.byteToBinaryString(typeByte);
                            // The top five bits of data[0] give the device type and the low three
                            // bits the subtype. For example 0x0A gives type 01 and subtype 02,
                            // while a byte with its top bit set sign-extends to a negative type
                            // and matches neither 00 nor 01.
                            String deviceType2 = String.format("%02d", (byte) ((byte) (typeByte & 0xf8) >> 3));
                            Logger2.info("BleService", " checkDeviceNew#1 lockVer=" + deviceLockVer + " deviceType1=" + deviceType1 + " deviceType2=" + deviceType2);
                            if ("00".equalsIgnoreCase(deviceType2) || "01".equalsIgnoreCase(deviceType2)) {
                                String deviceSubType = String.format("%02d", (byte) (recordFrame.primaryPacket.data[0] & 7));
                                Logger2.info("BleService", " checkDeviceNew#2 lockVer=" + deviceLockVer + " deviceType1=" + deviceType1 + " deviceType2=" + deviceSubType);
                                int deviceRssi = Math.abs(resultDevice.getRssi());
                                // Absolute RSSI above 100, for example -105 dBm, is treated as too
                                // weak and not collected.
                                if (deviceRssi > 100) {
                                    Logger2.info("BleService", "not the target lock4:" + address);
                                } else {
                                    if (!TextUtils.isEmpty(this.targetMac) && "02".equalsIgnoreCase(deviceSubType)) {
                                        LockListCache.getInstance().getRssiByMac(address);
                                    }
                                    Integer scanRssiValue = this.scanRssiMap.get(address);
                                    if (scanRssiValue == null || deviceRssi <= scanRssiValue.intValue()) {
                                        this.scanRssiMap.put(address, deviceRssi);
                                        this.scanDeviceMap.put(address, resultDevice);
                                    }
                                }
                            }
                        } else if ("01".equalsIgnoreCase(lockT) || "02".equalsIgnoreCase(lockT) || "03".equalsIgnoreCase(lockT)
                                || "04".equalsIgnoreCase(lockT) || !TextUtils.isEmpty(name) && name.startsWith("ELOCK")) {
                            // With a target set, lock types 02 and 04 are collected at any
                            // strength; otherwise the RSSI must be 100 or less.
                            if (!TextUtils.isEmpty(this.targetMac) && ("02".equalsIgnoreCase(lockT) || "04".equalsIgnoreCase(lockT))
                                    || rssi <= 100) {
                                Integer scanRssiValue = this.scanRssiMap.get(mac);
                                if (scanRssiValue == null || rssi <= scanRssiValue.intValue()) {
                                    this.scanRssiMap.put(mac, rssi);
                                    this.scanDeviceMap.put(mac, resultDevice);
                                }
                            } else {
                                Logger2.info("BleService", "not the target lock4:" + mac);
                            }
                        }
                    }
                } else {
                    Logger2.info("BleService", "return not the elock mac=" + mac + " name=" + resultDevice.getName());
                }
                return;
            }
        }

        // Outside collection mode, only the lock set by startConnect is handled, compared
        // case-insensitively without colons.
        if (!TextUtils.isEmpty(this.lockMac) && resultDevice.getAddress().replaceAll(":", "").equalsIgnoreCase(this.lockMac)) {
            this.handleDeviceWithinList(resultDevice);
        }
    }

    /**
     * Switches the shared instance into collection mode for the given address list, then runs a
     * LockDetectTask on a new thread.
     */
    private void startLockDetect(String mac) {
        getInstance().prepareScan(mac);
        Executors.newCachedThreadPool().submit(new LockDetectTask(this, mac));
    }

    /**
     * Called by EventBus on the main thread for every posted String, including the ones this
     * service posts. Each message is forwarded to progressListener, except disconnect messages
     * during an upgrade.
     */
    public void onEventMainThread(String message) {
        // Disconnects are expected while the lock reboots into update mode, so these two messages
        // are dropped during an upgrade or a lock_ver_update.
        if (message.equalsIgnoreCase("连接断开，请重试") || message.contains("连接错误，请重试（19）")) {
            if (this.upgrading) {
                return;
            }

            if ("lock_ver_update".equalsIgnoreCase(this.actionType)) {
                return;
            }
        }
        this.progressListener.onProgressUpdate(message);
        // The update mode message starts a detect scan for the incremented address from getMac,
        // the address the lock uses in update mode.
        if (message.equalsIgnoreCase("进入升级模式")) {
            this.upgradeStarted = true;
            this.upgrading = true;
            startLockDetect(getMac().replaceAll(":", ""));
        }
    }

    /**
     * Handles replies to the service's own requests and the update codes; it always returns false.
     */
    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            // arg1 of 1 marks a successful upload, which notifies local listeners to refresh their
            // lock open lists; on failure any error text is shown as a toast.
            case 8008:
                if (message.arg1 == 1) {
                    this.lockOpenRecordUploaded = true;
                    Logger2.info("BleService", "LoginModel.UPLOAD_LOCK_OPEN_RECORD ");
                    LocalBroadcastManager broadcastManager = this.mLocalBroadcastManager;
                    if (broadcastManager != null) {
                        broadcastManager.sendBroadcast(new Intent("com.cynerix.update.device.list.lockopen"));
                    }
                } else {
                    String errorText = (String) message.obj;
                    if (!TextUtils.isEmpty(errorText)) {
                        ToastHelper.show(this.getApplicationContext(), errorText);
                    }
                }
                break;
            // Success with non-empty password info runs the connection with lock_sync_time; this
            // needs this.connection to have been set by connectDevice.
            case 17004:
                if (message.arg1 == 1) {
                    Logger2.info("BleService", "#sucess GET_LONG_LOCK_PWD_SYNC=");
                    LongLockPwdSyncEntity syncEntity = (LongLockPwdSyncEntity) message.obj;

                    if (syncEntity != null && syncEntity.getData() != null && !TextUtils.isEmpty(syncEntity.getData().getLockPwdInfo())) {
                        Logger2.info("BleService", "#GET_LONG_LOCK_PWD_SYNC 获取键盘密码成功");
                        this.connectWithAction("lock_sync_time");
                    } else {
                        Logger2.logError("BleService", "#GET_LONG_LOCK_PWD_SYNC=数据为空");
                    }
                }
                break;
            // If the DFU address equals lockMac, the lock already reports its normal address, so
            // the update restarts as a lock_ver_update connection through startConnect.
            case 22001:
                if (lockMac.equalsIgnoreCase(this.dfuAddress)) {
                    BleServiceM.getInstance().lockId = lockId;
                    BleServiceM.getInstance().startConnect(lockMac, "lock_ver_update", hdVer, lockType);
                } else {
                    // Otherwise the 12-character dfuAddress is put in colon form the same way
                    // getMac does, without the increment.
                    String macAddress = getMac();
                    String address = this.dfuAddress;
                    String upgradeDeviceMac = "";
                    if (!TextUtils.isEmpty(address) && address.length() == 12) {
                        String upperAddress = address.toUpperCase();
                        int count = 0;
                        int index = 0;
                        while (count < 5) {
                            int next = index + 2;
                            upgradeDeviceMac = upgradeDeviceMac + upperAddress.substring(index, next) + ":";
                            count++;
                            index = next;
                        }
                        upgradeDeviceMac = upgradeDeviceMac + upperAddress.substring(index, index + 2);
                    }

                    // DFU starts only when the incremented lock address equals the recorded DFU
                    // address; for example lock "A1B2C3D4E5F6" needs dfuAddress "A1B2C3D4E5F7".
                    if (macAddress.equalsIgnoreCase(upgradeDeviceMac)) {
                        this.upgradeStarted = true;
                        String dfuMac = this.getMac();
                        this.upgrading = true;
                        Logger2.logError("BleService", "startUpgrade mac=" + dfuMac);
                        // The package is read from CACHE_DIR plus lockType and hdVer, for example
                        // CACHE_DIR + lockType + "/" + hdVer + "/ble.zip".
                        new DfuServiceInitiator(dfuMac).setDisableNotification(true).setKeepBond(true)
                                .setZip(this.CACHE_DIR + lockType + "/" + hdVer + "/ble.zip").start(this, DfuService.class);
                    }
                }
                break;
            // Reports a fixed error code and its message to the progress listener.
            case 22002:
                progressListener.onError(ErrorMessages.formatCode(6100007), ErrorMessages.getMessage(6100007));
                break;
        }

        return false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Publishes this instance for getInstance before anything else uses it.
        instance = this;
        // The third argument is this service, which receives the replies in handleMessage.
        this.nwModel = new NwModel(this, SdkCore.getInstance().getRequestQueue(), this);
        this.mLocalBroadcastManager = LocalBroadcastManager.getInstance(this.getApplicationContext());
        // Reads the stored user type once at creation; mode 0 is a private preferences file.
        SharedPreferences preferences = this.getSharedPreferences("app_user_info", 0);
        String savedUserType = preferences.getString("user_type", "");
        Logger2.info("BleService", "getUserType()=" + savedUserType);
        this.userType = savedUserType;
        // Registers for the String events handled in onEventMainThread; onUnbind unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger2.info("BleService", "Service onStartCommand called");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new LocalBinder();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Unregisters from EventBus and stops any LE scan on API 21 and above, dropping the scan
        // callback so the scanner needs a new one.
        EventBus.getDefault().unregister(this);
        Logger2.info("BleService", "BleServiceM onUnbind->stopScan");
        BleScanManager scanManager = this.scanner;
        if (scanManager != null && Build.VERSION.SDK_INT >= 21) {
            scanManager.scanCallback.setScan(false);
            ViseBluetooth.getInstance().stopLeScan(scanManager.scanCallback);
            scanManager.scanCallback = null;
        }
        return super.onUnbind(intent);
    }

    /**
     * Begins an attempt for one lock. It refuses with false while the stored connection is
     * connecting or has a connect request. Otherwise it clears the old connection, stores the lock
     * and firmware details, and either resets for the action or starts a detect scan first.
     */
    public final boolean startConnect(String lockMac, String actionType, String hdVer, String lockType) {
        // Must be assigned before this call, like timeoutTimer, since both are dereferenced
        // without checks here and in reset.
        this.scanCountdownTimer.cancel();
        Logger2.info("BleService", "========================================================================");
        this.connectFailed = false;
        this.connectStarted = false;
        this.connectStartTime = System.currentTimeMillis();
        BleConnCtrl conn = this.connection;
        // Only the stored connection is checked; a connection made by openLockByMac is not.
        if (conn != null && (conn.connecting || this.connection.connectRequested)) {
            Logger2.info("BleService", "========================return conn.isConnected==true========================");
            EventBus.getDefault().post(ResUtil.getStringByName(this.getApplicationContext(), "error_status_connected"));
            return false;
        }
        this.connection = null;
        this.hdVer = hdVer;
        this.lockType = lockType;
        this.lockMac = lockMac;
        this.actionType = actionType;
        Logger2.info("BleService", "LOCK_VER_UPDATE called");
        // An update with no known DFU address first scans for both the normal and the incremented
        // address; otherwise the attempt starts directly.
        if ("lock_ver_update".equalsIgnoreCase(actionType)) {
            if (TextUtils.isEmpty(this.dfuAddress)) {
                this.actionType = "";
                // actionType is emptied so the detect scan's results are not routed to any action.
                startLockDetect(this.lockMac + "," + getMac().replaceAll(":", ""));
            } else {
                reset(actionType);
            }
        } else {
            reset(actionType);
        }
        return true;
    }

    /**
     * Clears all per-attempt flags, the key and the parsed frame, stops any advertisement, and
     * restarts the scan countdown. scanning is left false, so onDeviceFound then matches results
     * against lockMac.
     */
    public final void reset(String actionType) {
        Logger2.logError("BleService", "=================resetActionPara@BleServiceM actionType=" + actionType);
        this.stopAdvertising();
        this.clearDeviceState();
        this.key = null;
        this.lockSettingsData = "";
        this.connectStarted = false;
        this.scanStopped = false;
        this.legacyLock = false;
        this.authListNeedUpdate = false;
        this.lockSleepNotified = false;
        this.hasNewOpenRecordDevice = false;
        this.lockPwdNeedUpdate = false;
        this.lockSettingsNeedUpdate = false;
        this.scanHit = false;
        this.lastScanData = "";
        this.actionType = actionType;
        this.connectFlag = false;
        // The first stopAdvertising above already clears isSending when an advertiser exists; this
        // repeat only matters if the flag is still set.
        if (this.isSending) {
            this.stopAdvertising();
        }

        this.isSending = false;
        this.openSuccess = false;
        this.stepDone = false;
        // cancel before start restarts the countdown from its full length rather than leaving an
        // earlier countdown running.
        this.scanCountdownTimer.cancel();
        this.scanCountdownTimer.start();
        this.timeoutTimer.cancel();
        this.scanning = false;
        this.connection = null;
        Logger2.info("BleService", "mDetectScanCountDown start ");
    }

    /**
     * Stops only an advertisement this service started, using the same callback object, and clears
     * the sending flag so another can start.
     */
    public final void stopAdvertising() {
        if (this.isSending && this.advertiser != null) {
            Logger2.info("BleService", "stopAdvertising called ");
            this.advertiser.stopAdvertising(advertiseCallback);
            this.isSending = false;
        }
    }

    /**
     * Drops what was learned from the last frame, so processScanRecord must parse and derive a key
     * again.
     */
    private void clearDeviceState() {
        this.lockData = null;
        this.autoConnect = false;
        this.lockDevice = null;
        this.key = null;
    }
}
