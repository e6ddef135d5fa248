/*
 * Waits about two seconds, then picks a MAC address from the service's scanned RSSI map and
 * reports it as JSON through the listener. It also sets the service's scanning flag to false.
 */
package unnamed;

import com.cynerix.elock.core.SDKCoreHelper;
import com.cynerix.elock.core.bt.service.BleServiceM;
import com.cynerix.elock.core.nw.it.OnResultListener;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import org.json.JSONObject;

public final class LockMacCallable implements Callable {
    final BleServiceM bleService;
    final OnResultListener listener;
    
    public LockMacCallable(BleServiceM bleService, OnResultListener listener) {
        this.bleService = bleService;
        this.listener = listener;
    }

    @Override
    public final Object call() throws Exception {
        long current = System.currentTimeMillis();
        // Sleeps in 100 ms steps until 2000 ms have passed. An interrupt throws
        // InterruptedException out of call.
        while (System.currentTimeMillis() - current < 2000) {
            Thread.sleep(100);
        }
        Map rssiMap = this.bleService.scanRssiMap;
        this.bleService.scanning = false;
        int minRssi = 1000;
        String mac = "";
        for (String macAddress : (Set<String>) rssiMap.keySet()) {
            int rssi = ((Integer) rssiMap.get(macAddress)).intValue();
            // Keeps the lowest value under strict <, so for {A: -40, B: -70} it picks B. On ties
            // the first entry seen wins, and values of 1000 or more are never chosen.
            if (rssi < minRssi) {
                minRssi = rssi;
                mac = macAddress;
            }
        }
        JSONObject okParams = new JSONObject();
        // An empty map leaves mac as "", so onSuccess still receives {"mac":""}.
        okParams.put("mac", mac);
        this.listener.onSuccess(okParams.toString());
        Logger2.info(SDKCoreHelper.TAG, "getLockMac mac=" + mac);
        return Boolean.valueOf(false);
    }
}
