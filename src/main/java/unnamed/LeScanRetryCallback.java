/*
 * Scan callback whose onDeviceFound posts an LeRetryConnectTask to the main thread, using the
 * stored autoConnect flag and connect callback. Its scanTimeout either returns early or posts an
 * LeRetryTimeoutTask.
 */
package unnamed;

import com.vise.baseble.ViseBluetooth;
import com.vise.baseble.callback.IConnectCallback;
import com.vise.baseble.callback.scan.PeriodLScanCallback;
import com.vise.baseble.model.BluetoothLeDevice;

public final class LeScanRetryCallback extends PeriodLScanCallback {
    final ViseBluetooth bluetooth;
    final boolean autoConnect;
    final IConnectCallback callback;

    public LeScanRetryCallback(ViseBluetooth bluetooth, boolean autoConnect, IConnectCallback callback) {
        this.bluetooth = bluetooth;
        this.autoConnect = autoConnect;
        this.callback = callback;
    }

    @Override
    public final void onDeviceFound(BluetoothLeDevice bluetoothLeDevice) {
        // ViseBluetooth.a is called with true before the connect task is posted.
        ViseBluetooth.a(this.bluetooth, true);
        this.bluetooth.runOnMainThread(new LeRetryConnectTask(this, bluetoothLeDevice));
    }

    @Override
    public final void scanTimeout() {
        // If ViseBluetooth.g returns true, a is called with false and the method returns without
        // reporting. Otherwise a BleTimeoutException reaches the callback on the main thread.
        if (ViseBluetooth.g(this.bluetooth)) {
            ViseBluetooth.a(this.bluetooth, false);
            return;
        }
        this.bluetooth.runOnMainThread(new LeRetryTimeoutTask(this));
    }
}
