/*
 * Posted by MacScanConnectCallback.onDeviceFound. It runs connect for the found device with that
 * parent's autoConnect flag and callback on the main thread.
 */
package unnamed;

import com.vise.baseble.model.BluetoothLeDevice;

final class MacConnectTask implements Runnable {
    final MacScanConnectCallback parent;
    final BluetoothLeDevice device;
    
    MacConnectTask(MacScanConnectCallback parent, BluetoothLeDevice device) {
        this.parent = parent;
        this.device = device;
    }

    @Override
    public final void run() {
        this.parent.bluetooth.connect(this.device, this.parent.autoConnect, this.parent.callback);
    }
}
