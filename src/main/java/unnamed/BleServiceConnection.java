/*
 * Finishes BLE setup once the SDK's BleServiceM is bound. onServiceConnected stores the service on
 * the helper, fills in its adapter, advertiser and scanner, and starts a scan on API 21 and above.
 * It then creates the service's two timers. Disconnection only logs.
 */
package unnamed;

import android.bluetooth.BluetoothManager;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;

import com.cynerix.elock.core.SDKCoreHelper;
import com.cynerix.elock.core.bt.service.BleServiceM;
import com.vise.baseble.ViseBluetooth;

public final class BleServiceConnection implements ServiceConnection {
    final SDKCoreHelper helper;
    
    public BleServiceConnection(SDKCoreHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        Logger2.info(SDKCoreHelper.TAG, "!!BleServiceM onServiceConnected");
        // The binder must be a BleServiceM.LocalBinder, or this cast throws ClassCastException.
        this.helper.bleService = ((BleServiceM.LocalBinder) service).getService();
        BleServiceM bleServiceM = this.helper.bleService;
        bleServiceM.bluetoothAdapter = ((BluetoothManager) bleServiceM.getSystemService("bluetooth")).getAdapter();
        bleServiceM.advertiseSettings = BleServiceM.buildAdvertiseSettings();
        // The advertiser is read from the adapter assigned two lines above, so these assignments
        // must keep this order.
        bleServiceM.advertiser = bleServiceM.bluetoothAdapter.getBluetoothLeAdvertiser();
        bleServiceM.scanner = BleScanManager.getInstance(bleServiceM);
        if (bleServiceM.scanner != null) {
            BleScanManager scanManager = bleServiceM.scanner;
            scanManager.deviceListener = bleServiceM;
            Logger2.info("BleService", "scanManager.startScan()");
            ViseBluetooth.getInstance().init(scanManager.mContext.getApplicationContext());
            // The scan callback is created, and the scan started, only on API 21 and above. Below
            // that, scanCallback keeps its prior value and no scan starts.
            if (Build.VERSION.SDK_INT >= 21) {
                scanManager.scanCallback = new BleScanCallback(scanManager);
            }
            if (Build.VERSION.SDK_INT >= 21) {
                ViseBluetooth.getInstance().setScanTimeout(-1).startScan(BleScanManager.createScanFilters(), BleScanManager.createScanSettings(), scanManager.scanCallback);
            }
        }
        // Both timers are created whether or not a scanner was obtained. The no-lock timer's first
        // value, 3200, is 200 more than the countdown timer's 3000.
        bleServiceM.timeoutTimer = new TimeoutTimer(new CountDownTimeoutHandler(bleServiceM), 3000L, 200L);
        bleServiceM.scanCountdownTimer = new TimeoutTimer(new NoLockFoundHandler(bleServiceM), 3200L, 200L);
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        Logger2.info(SDKCoreHelper.TAG, "!!BleServiceM onServiceDisconnected setBleService=null");
    }
}
