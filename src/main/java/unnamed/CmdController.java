/*
 * Process-wide GATT client callback shared by every BleConnection. connect replaces any open
 * BluetoothGatt with a new direct connection. State changes, discovery, writes, notifications and
 * descriptor reads are passed to whichever IConnectCallback was stored last. When retryEnabled is
 * set, a failed state change with status 133 or 19 reconnects up to four times, and any other
 * failure reports a disconnect and tears the link down. disconnect notifies the callback at once
 * and closes the GATT 800 ms later through GattCloseTask.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ypy.eventbus.EventBus;

import java.lang.reflect.Method;

/**
 * 主要用于发送指令和接收通信
 *
 */
public class CmdController extends GattBase {
    private static CmdController instance;

    private CmdController(Context mContext) {
        this.mContext = mContext;
    }

    String TAG = "CmdController";
    /**
     * Main-looper handler whose use here is to delay GattCloseTask.
     */
    private Handler handler = new MainHandler(this, Looper.getMainLooper());
    private Context mContext;

    /**
     * Double-checked lazy creation; only the application context is kept, and context arguments
     * passed after the instance exists are ignored.
     */
    public static CmdController getInstance(Context context) {
        if (instance == null) {
            synchronized (CmdController.class) {
                if (instance == null) {
                    instance = new CmdController(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    @Override
    public final void connect(BluetoothDevice bluetoothDevice) {
        super.connect(bluetoothDevice);
        this.retryCount = 0;
        // Any earlier handle is closed first, so at most one GATT client is held.
        if (this.mBluetoothGatt != null) {
            this.mBluetoothGatt.disconnect();
            this.mBluetoothGatt.close();
            this.mBluetoothGatt = null;
        }
        // autoConnect false requests a direct connection, and this object receives all GATT
        // callbacks for it.
        this.mBluetoothGatt = bluetoothDevice.connectGatt(this.mContext, false, this);
    }

    @Override
    public final void disconnect() {
        // errorCode 0 matches neither message branch in ConnectionCallback.onDisconnect, so it
        // only clears the connection flags.
        if (this.connectCallback != null) this.connectCallback.onDisconnect(0);
        if (this.mBluetoothGatt != null) {
            this.mBluetoothGatt.disconnect();
            // Close is deferred 800 ms on the main thread and is scheduled only when a GATT handle
            // exists; GattCloseTask also refreshes the cache.
            this.handler.postDelayed(new GattCloseTask(this), 800);
        }
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        super.onConnectionStateChange(gatt, status, newState);
        // Stored for every status, so getConnectState shows the latest newState even after a
        // failure.
        this.connectState = newState;
        if (status == BluetoothGatt.GATT_SUCCESS) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                this.gattState = 4;
                //发现服务
                gatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                this.gattState = 5;
                SdkCore.getInstance().setBleConnected(false);
                if (this.connectCallback != null) this.connectCallback.onDisconnect(status);
            }
        } else {
            // Rewriting status to 0 makes the retry test below fail, so the else branch reports
            // onDisconnect(0).
            if (this.treatAsSuccess) {
                status = BluetoothGatt.GATT_SUCCESS;
                Logger2.info(TAG, "change status=" + status);
            }
            // retryCount rises from 0 to at most 4, so four reconnects happen; the next failure
            // with a count of 4 is reported instead.
            if ((status == 133 || status == 19) && this.retryEnabled && this.retryCount <= 3) {
                this.retryCount++;
                String message = String.format("正在连接中(%s)...", this.retryCount);
                EventBus.getDefault().post(message);
                // Reuses the existing handle rather than calling connectGatt again.
                this.mBluetoothGatt.connect();
                Logger2.logError(TAG, "======133 reConnect========= " + message);
            } else {
                if (this.connectCallback != null) {
                    SdkCore.getInstance().setBleConnected(false);
                    this.connectCallback.onDisconnect(status);
                }
                this.gattState = 5;
                // disconnect() calls onDisconnect(0) again, so the callback hears of a failure
                // twice: first with the real status, then with 0.
                disconnect();
            }
        }
    }

    /**
     * 清除蓝牙设备缓存
     *
     */
    public final synchronized boolean refreshDeviceCache() {
        // Calls the hidden BluetoothGatt.refresh through reflection; returns false when there is
        // no GATT handle or when the lookup or the call throws.
        try {
            Method refresh = BluetoothGatt.class.getMethod("refresh");
            if (refresh != null && this.mBluetoothGatt != null) {
                Logger2.info(TAG, "=========refreshDeviceCache======================");
                boolean success = (boolean) refresh.invoke(this.mBluetoothGatt);
                Logger2.info(TAG, "Refreshing result: " + success);
                return success;
            }
        } catch (Exception e) {
            Logger2.info(TAG, "An exception occured while refreshing device" + e);
        }
        return false;
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        super.onServicesDiscovered(gatt, status);
        // A failed discovery is not passed to the callback.
        if (status == BluetoothGatt.GATT_SUCCESS) {
            if (this.connectCallback != null) {
                this.connectCallback.onConnectSuccess(gatt, status);
            }
        }
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        super.onCharacteristicWrite(gatt, characteristic, status);
        if (this.connectCallback != null) this.connectCallback.onCharacteristicWrite(status);
        else Logger2.info(TAG, "connectCallback == null");
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        super.onCharacteristicChanged(gatt, characteristic);
        if (this.connectCallback != null)
            this.connectCallback.onCharacteristicChanged(characteristic.getValue());
    }

    @Override
    public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        super.onDescriptorRead(gatt, descriptor, status);
        if (this.connectCallback != null) {
            // The SDK is marked connected on any descriptor read, whatever its status, as long as
            // a callback is set.
            SdkCore.getInstance().setBleConnected(true);
            this.connectCallback.onDescriptorRead(status);
        }
    }

    @Override
    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        super.onCharacteristicRead(gatt, characteristic, status);
        Logger2.info(TAG, "onCharacteristicRead");
        if (status == BluetoothGatt.GATT_SUCCESS) {
            java.util.ArrayList<BluetoothGattService> serviceList = (java.util.ArrayList<BluetoothGattService>) gatt
                    .getServices();
            // The broadcast stays inside this app through LocalBroadcastManager and carries the
            // discovered service list.
            Intent intent = new Intent(GattBase.ACTION_CHARACTERISTIC_READ);
            intent.putExtra(GattBase.EXTRA_SERVICES, serviceList);
            LocalBroadcastManager.getInstance(this.mContext).sendBroadcast(intent);
        }
    }
}
