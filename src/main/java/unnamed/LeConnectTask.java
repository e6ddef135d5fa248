/*
 * Connects to a found device on the main thread. It uses the autoConnect flag and connect callback
 * of the LeScanConnectCallback that posts it from onDeviceFound.
 */
package unnamed;

import com.vise.baseble.model.BluetoothLeDevice;

final class LeConnectTask implements Runnable {
    final LeScanConnectCallback parent;
    final BluetoothLeDevice device;
    
    LeConnectTask(LeScanConnectCallback leScanConnectCallback, BluetoothLeDevice bluetoothLeDevice) {
        this.parent = leScanConnectCallback;
        this.device = bluetoothLeDevice;
    }

    @Override
    public final void run() {
        this.parent.bluetooth.connect(this.device, this.parent.autoConnect, this.parent.callback);
    }
}
