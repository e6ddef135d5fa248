/*
 * Turns CmdController's GATT events into flag changes and hook calls on one BleConnection. After
 * discovery, onConnectSuccess picks the write and notify characteristics and enables
 * notifications. The descriptor read that follows decides whether onConnected runs. Writes end in
 * onWriteComplete; notifications cancel the countdown and go to onDataReceived. Disconnects clear
 * the flags under the wait monitor and post a message for some codes.
 */
package unnamed;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;

import com.vise.baseble.callback.IConnectCallback;
import com.vise.baseble.exception.BleException;
import com.ypy.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

final class ConnectionCallback implements IConnectCallback {
    final BleConnection connection;

    ConnectionCallback(BleConnection connection) {
        this.connection = connection;
    }

    @Override
    public final void onDescriptorRead(int status) {
        // The connection counts as established only at a successful descriptor read.
        if (status != BluetoothGatt.GATT_SUCCESS) {
            // A failed read clears isConnecting, and the disconnect that follows also clears
            // isConnected.
            this.connection.isConnecting = false;
            this.connection.disconnect();
            return;
        }
        this.connection.isConnected = true;
        this.connection.isConnecting = false;
        // A connection flagged as sleeping is dropped even though the read succeeded, and
        // onConnected is not called.
        if (this.connection.isSleeping) {
            this.connection.connectTimer.cancel();
            this.connection.countDown.cancel();

            Logger2.info("BleConnBase", "=====onDescriptorRead 连接超时（设备已进入睡眠状态），请重试====");
            EventBus.getDefault().post("连接超时（设备已进入睡眠状态），请重试");
            this.connection.disconnect();
        } else {
            EventBus.getDefault().post("通讯中...");
            Logger2.info("BleConnBase", "onDescriptorRead mActionType=" + this.connection.actionType + " time=" + System.currentTimeMillis());
            this.connection.onConnected();
        }
    }

    @Override
    public final void onCharacteristicWrite(int status) {
        // The write status is ignored; the subclass is told of every completed write.
        this.connection.onWriteComplete();
    }

    @Override
    public final void onCharacteristicChanged(byte[] data) {
        // Any incoming data stops the countdown, so CountDownListener does not fire for this
        // session unless run() starts it again.
        this.connection.countDown.cancel();
        this.connection.onDataReceived(data);
    }

    @Override
    public final void onConnectSuccess(BluetoothGatt gatt, int status) {
        Logger2.info("BleConnBase", "connecct Success time=" + System.currentTimeMillis());
        if (this.connection.isSleeping) {
            this.connection.connectTimer.cancel();
            this.connection.countDown.cancel();
            Logger2.info("BleConnBase", "=====onConnectSuccess 连接超时（设备已进入睡眠状态），请重试====");
            EventBus.getDefault().post("连接超时（设备已进入睡眠状态），请重试");
            this.connection.isConnecting = false;
            this.connection.disconnect();
        } else {
            ArrayList<BluetoothGattService> bluetoothGattServices = (ArrayList<BluetoothGattService>) gatt.getServices();
            if (bluetoothGattServices != null && bluetoothGattServices.size() > 0) {
                for (int i = 0; i < bluetoothGattServices.size(); i++) {
                    List<BluetoothGattCharacteristic> characteristics = bluetoothGattServices
                            .get(i).getCharacteristics();
                    for (BluetoothGattCharacteristic characteristic : characteristics) {
                        // Matches on the lower-case UUID text: a UUID containing fee8- becomes the
                        // write characteristic and one containing fee9- the notify characteristic;
                        // if several match, the last one found wins.
                        if (characteristic.getUuid().toString().contains("fee8-"))
                            this.connection.writeCharacteristic = characteristic;
                        else if (characteristic.getUuid().toString().contains("fee9-")) {
                            this.connection.notifyCharacteristic = characteristic;
                            // Notifications are enabled only while the controller reports
                            // STATE_CONNECTED.
                            if (this.connection.notifyCharacteristic != null && this.connection.getConnectState() == BluetoothProfile.STATE_CONNECTED)
                                this.connection.gattController.enableNotify(
                                        this.connection.notifyCharacteristic.getService().getUuid(),
                                        this.connection.notifyCharacteristic.getUuid());
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onConnectFailure(BleException exception) {
        // Only flags are cleared; no disconnect is issued and no message is posted.
        this.connection.isConnected = false;
        this.connection.isConnecting = false;
        this.connection.isSyncData = false;
    }

    @Override
    public final void onDisconnect(int errorCode) {
        Logger2.info("BleConnBase", "--->BleConnBase onDisconnect status=" + errorCode + " time=" + System.currentTimeMillis());

        // Same monitor as CountDownListener and ReadTimeoutListener, so a timer never sees the
        // flags half-updated.
        synchronized (this.connection.wait) {
            this.connection.isConnected = false;
            this.connection.isConnecting = false;
            this.connection.isSyncData = false;

            //连接错误，重试
            if (errorCode == 133 || errorCode == 19) {
                Logger2.setErrorFlag();
                EventBus.getDefault().post("连接错误，请重试（" + errorCode + "）");
                // The disconnect it triggers re-enters this method with code 0, which only clears
                // the flags again.
                this.connection.disconnect();
            } else if (errorCode == 8) {
                // Code 8 posts a message but does not call disconnect.
                Logger2.setErrorFlag();
                EventBus.getDefault().post("连接断开，请重试");
            }
        }
    }
}
