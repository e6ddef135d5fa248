/*
 * Posted by LeScanRetryCallback.onDeviceFound. It runs connect for the found device with that
 * parent's autoConnect flag and callback.
 */
package unnamed;

import com.vise.baseble.model.BluetoothLeDevice;

final class LeRetryConnectTask implements Runnable {
    final LeScanRetryCallback parent;
    final BluetoothLeDevice device;
    
    LeRetryConnectTask(LeScanRetryCallback parent, BluetoothLeDevice device) {
        this.parent = parent;
        this.device = device;
    }

    @Override
    public final void run() {
        this.parent.bluetooth.connect(this.device, this.parent.autoConnect, this.parent.callback);
    }
}
