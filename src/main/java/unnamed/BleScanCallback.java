/*
 * Relays scan results from the vise BLE library's periodic scan callback to the shared
 * BleScanManager, and recovers from scan failures. Each found device goes to the manager's
 * deviceListener when one is set. A failure logs its code, disables the Bluetooth adapter and
 * starts a ScanRestartTask thread that turns the adapter back on after it reports off. scanTimeout
 * does nothing.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;

import com.vise.baseble.callback.scan.PeriodLScanCallback;
import com.vise.baseble.model.BluetoothLeDevice;

public final class BleScanCallback extends PeriodLScanCallback
{
    final BleScanManager manager;

    public BleScanCallback(BleScanManager manager)
    {
        super();
        this.manager = manager;
    }

    @Override
    public final void onDeviceFound(BluetoothLeDevice bluetoothLeDevice)
    {
        if (this.manager.deviceListener != null)
        {
            this.manager.deviceListener.onDeviceFound(bluetoothLeDevice);
        }
    }

    @Override
    public final void onScanFailed(int errorCode)
    {
        super.onScanFailed(errorCode);
        StringBuilder message = new StringBuilder("onScanFailed errorCode = ");
        message.append(errorCode);
        System.out.println(message.toString());
        // Reaches the adapter through the manager's stored application context; when getAdapter
        // returns null, nothing is disabled or restarted.
        BluetoothAdapter adapter = ((BluetoothManager)manager.mContext.getSystemService("bluetooth")).getAdapter();
        if (adapter != null)
        {
            adapter.disable();
            (new Thread(new ScanRestartTask(this, adapter))).start();
        }
    }

    @Override
    public final void scanTimeout()
    {
    }
}
