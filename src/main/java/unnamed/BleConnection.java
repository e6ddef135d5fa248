/*
 * Base class for one BLE session with a lock. run() picks the target device, posts a status
 * string, installs this connection's ConnectionCallback into the shared CmdController, starts a
 * GATT connect and restarts the countdown. GATT events then reach ConnectionCallback, which
 * updates isConnected, isConnecting and isSyncData and calls the abstract hooks that subclasses
 * implement. The timer listeners and that callback read and change those flags while holding the
 * wait monitor.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.text.TextUtils;

import com.cynerix.elock.core.nw.NwModel;
import com.vise.baseble.callback.IConnectCallback;
import com.ypy.eventbus.EventBus;

public abstract class BleConnection implements SdkConfig, Runnable {

    Context mContext;
    BluetoothDevice device;
    /**
     * Address without colons, e.g. AA:BB:CC:DD:EE:FF becomes AABBCCDDEEFF; formatMacAddress puts
     * the colons back.
     */
    String macAddress;
    byte[] mKey;
    NwModel nwModel;
    boolean isReady;
    boolean isSleeping;
    public volatile boolean isConnected;
    TimeoutTimer connectTimer;
    /**
     * Restarted at the end of run() and cancelled by the first notification or by a
     * sleeping-device abort; CountDownListener handles its finish.
     */
    TimeoutTimer countDown;
    GattBase gattController;
    BluetoothGattCharacteristic writeCharacteristic;
    BluetoothGattCharacteristic notifyCharacteristic;
    String actionType;
    public volatile boolean isConnecting;
    boolean isSyncData;
    /**
     * Monitor that onDisconnect and both timer listeners hold while they read and change the
     * connection flags.
     */
    public Object wait;

    /**
     * One callback per connection; because run() stores it in the singleton controller, the
     * connection that ran last receives every GATT event.
     */
    private IConnectCallback connectCallback = new ConnectionCallback(this);

    public BleConnection(Context context, BluetoothDevice device, String strFlag, byte[] key) {
        this.wait = new Object();
        this.isConnected = false;
        this.isConnecting = false;
        this.actionType = "";
        this.writeCharacteristic = null;
        this.notifyCharacteristic = null;
        this.isSleeping = false;
        this.isSyncData = false;
        this.mContext = context;
        this.device = device;
        this.actionType = strFlag;
        this.mKey = key;
        this.isReady = false;
        this.macAddress = device.getAddress().replaceAll(":", "");
        this.isSleeping = false;
        this.connectTimer = new TimeoutTimer(new ReadTimeoutListener(this), 20000L, 1000L);
        this.countDown = new TimeoutTimer(new CountDownListener(this), 3500L, 100L);
    }

    /**
     * 将12位的mac地址转换为xx:xx:xx:xx:xx:xx的格式，无效时返回空字符串
     */
    private String formatMacAddress() {
        String mac = "";
        // Example: a1b2c3d4e5f6 gives A1:B2:C3:D4:E5:F6, and the field itself stays upper-cased;
        // empty input or input that is not 12 characters returns an empty string.
        if (!TextUtils.isEmpty(this.macAddress) && this.macAddress.length() == 12) {
            this.macAddress = this.macAddress.toUpperCase();
            int start = 0;
            for (int i = 0; i < 5; i++) {
                mac += (this.macAddress.substring(start, start + 2) + ":");
                start += 2;
            }
            mac += this.macAddress.substring(start, start + 2);
        }
        return mac;
    }

    @Override
    public void run() {
        Logger2.info("BleConnBase", "BleConnBase run() currentThread.id= " + Thread.currentThread().getId());
        if (this.actionType.equalsIgnoreCase("lock_open_by_mac")) {
            BluetoothManager mBluetoothManager = (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE);
            BluetoothAdapter mBluetoothAdapter = mBluetoothManager.getAdapter();
            String mac = formatMacAddress();
            Logger2.logError("BleConnBase", "mac=" + mac);
            // An empty result from formatMacAddress makes getRemoteDevice throw
            // IllegalArgumentException, because it rejects invalid addresses.
            this.device = mBluetoothAdapter.getRemoteDevice(mac);
        } else if (this.actionType.equalsIgnoreCase("lock_auth_idcard") || this.actionType.equalsIgnoreCase("lock_auth_card_a") || "lock_open".equalsIgnoreCase(this.actionType) || "lock_ver_update".equalsIgnoreCase(this.actionType)) {
            EventBus.getDefault().post("正在连接中...");
        } else {
            EventBus.getDefault().post(ResUtil.getStringByName(this.mContext, "txt_waiting_for_wakeup"));
        }
        BluetoothDevice bluetoothDevice = this.device;
        IConnectCallback connectCallback = this.connectCallback;
        if (this.gattController == null)
            this.gattController = CmdController.getInstance(this.mContext);
        this.gattController.connectCallback = connectCallback;
        // Turns off CmdController's reconnect on status 133 or 19, so the first such error goes
        // straight to the callback.
        this.gattController.retryEnabled = false;
        // Set before connecting so that CountDownListener ignores a countdown ending while the
        // link is still being set up.
        this.isConnecting = true;
        this.gattController.prepare();
        this.gattController.connect(bluetoothDevice);
        // Cancelling first makes start() count from the full length, even if an earlier run left
        // the timer going.
        this.countDown.cancel();
        this.countDown.start();
    }

    public final void disconnect() {
        // controller.disconnect then calls onDisconnect(0), which also clears isConnecting and
        // isSyncData.
        this.isConnected = false;
        Logger2.info("BleConnBase", "disconnect called time=" + System.currentTimeMillis());
        if (this.gattController == null)
            this.gattController = CmdController.getInstance(this.mContext.getApplicationContext());
        this.gattController.disconnect();
    }

    public final int getConnectState() {
        // 0 equals BluetoothProfile.STATE_DISCONNECTED; otherwise this returns the newState last
        // stored by CmdController.onConnectionStateChange.
        if (this.gattController == null) return 0;
        return this.gattController.connectState;
    }

    public final void writeData2(byte[] data) {
        // Data is dropped without notice until onConnectSuccess has found the write characteristic
        // and the state is STATE_CONNECTED.
        if (this.writeCharacteristic != null && getConnectState() == BluetoothProfile.STATE_CONNECTED)
            this.gattController.writeData(this.writeCharacteristic, data);
    }

    abstract void onConnected();

    abstract void onWriteComplete();

    abstract void onTimeout();

    abstract void onDataReceived(byte[] data);
}
