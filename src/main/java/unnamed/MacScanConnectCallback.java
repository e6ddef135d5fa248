/*
 * Scan callback that passes the target mac to the PeriodMacScanCallback constructor. onDeviceFound
 * posts a MacConnectTask to the main thread. scanTimeout either returns early or posts a
 * MacScanTimeoutTask.
 */
package unnamed;

import com.vise.baseble.ViseBluetooth;
import com.vise.baseble.callback.IConnectCallback;
import com.vise.baseble.callback.scan.PeriodMacScanCallback;
import com.vise.baseble.model.BluetoothLeDevice;

public final class MacScanConnectCallback extends PeriodMacScanCallback {
    final ViseBluetooth bluetooth;
    final boolean autoConnect;
    final IConnectCallback callback;
    
    public MacScanConnectCallback(ViseBluetooth bluetooth, String mac, boolean autoConnect, IConnectCallback callback) {
        super(mac);
        this.bluetooth = bluetooth;
        this.autoConnect = autoConnect;
        this.callback = callback;
    }

    @Override
    public final void onDeviceFound(BluetoothLeDevice bluetoothLeDevice) {
        // ViseBluetooth.a is called with true before the connect task is posted.
        ViseBluetooth.a(this.bluetooth, true);
        this.bluetooth.runOnMainThread(new MacConnectTask(this, bluetoothLeDevice));
    }

    @Override
    public final void scanTimeout() {
        // When ViseBluetooth.g returns true, a is called with false and nothing is reported.
        // Otherwise the connect callback later receives a BleTimeoutException.
        if (ViseBluetooth.g(this.bluetooth)) {
            ViseBluetooth.a(this.bluetooth, false);
            return;
        }
        this.bluetooth.runOnMainThread(new MacScanTimeoutTask(this));
    }
}
