/*
 * Holds process-wide scan state. getInstance creates one manager bound to the application context,
 * and BleScanCallback reads its public deviceListener and mContext fields. The two static helpers
 * supply an empty filter list and a low-latency ScanSettings for starting a scan.
 */
package unnamed;

import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.content.Context;

import com.vise.baseble.callback.scan.PeriodLScanCallback;
import com.vise.baseble.model.BluetoothLeDevice;

import java.util.ArrayList;
import java.util.List;

public class BleScanManager
{
    public static BleScanManager instance;
    public DeviceFoundListener deviceListener;
    public PeriodLScanCallback scanCallback;
    public Context mContext;

    private BleScanManager(Context context)
    {
        this.mContext = context;
    }

    public interface DeviceFoundListener
    {
        public void onDeviceFound(BluetoothLeDevice device);
    }

    public static List<ScanFilter> createScanFilters()
    {
        // An empty filter list places no restriction, so every advertising device can be reported.
        return new ArrayList<>();
    }

    public static ScanSettings createScanSettings()
    {
        ScanSettings.Builder builder;
        builder = new ScanSettings.Builder();
        builder.setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY);
        return builder.build();
    }

    /**
     * Later calls return the first manager and ignore their context argument; storing the
     * application context keeps the singleton from holding a shorter-lived Context such as an
     * Activity.
     */
    public static BleScanManager getInstance(Context context)
    {
        if (instance == null) {
            synchronized (BleScanManager.class) {
                instance = new BleScanManager(context.getApplicationContext());
            }
        }
        return instance;
    }
}
