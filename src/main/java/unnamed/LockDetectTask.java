/*
 * Polls the scan RSSI table of the BleServiceM singleton for up to 10 seconds and stores the key
 * with the lowest value in service.dfuAddress. A hit clears the singleton's scanning flag and
 * sends 22001 to service.handler. On timeout it sends 22001 if dfuAddress already holds a value,
 * otherwise 22002; call() returns false on every path.
 */
package unnamed;

import android.text.TextUtils;

import com.cynerix.elock.core.bt.service.BleServiceM;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

public final class LockDetectTask implements Callable {
    final BleServiceM service;
    final int timeoutMs;
    final String targetLockMac;

    public LockDetectTask(BleServiceM ser , String mac){
        this.service = ser;
        // Fixed at 10000 ms; the mac argument is used only in the "not found" log line.
        this.timeoutMs = 10000;
        this.targetLockMac = mac;
    }

    @Override
    public final Object call() throws Exception {
        long currTime = System.currentTimeMillis();
        // Elapsed time is rechecked each pass. With a 100 ms sleep per empty pass, an empty table
        // is polled roughly 100 times before the loop gives up.
        while (System.currentTimeMillis() - currTime < timeoutMs) {
            // 取扫描表中数值最小的 mac 地址
            Map rssiMapNew = BleServiceM.getInstance().scanRssiMap;
            // 1000 means "none yet": the lowest value below it wins. The table holds the RSSI's
            // absolute value, so the lowest is the strongest lock, e.g. {A:60, B:75} picks A.
            Integer rssiFirstStrong = 1000;
             // Stays empty when the table is empty or every value is 1000 or more, which sends the
             // pass to the sleep branch.
             String rssiFirstStrongMacNew = "";
            for (String key : (Set<String>)rssiMapNew.keySet()) {
                // Unboxing requires that the map holds no null values.
                int value = (Integer) rssiMapNew.get(key);
                if (value < rssiFirstStrong) {
                    rssiFirstStrong = value;
                    rssiFirstStrongMacNew = key;
                }
            }
            if (TextUtils.isEmpty(rssiFirstStrongMacNew)) {
                Logger2.info("BleService", "detectLock 未检测到门锁信息...target lock=" + targetLockMac);
                Thread.sleep(100);
            } else {
                // Replaces any address stored earlier, and ends the poll on the first pass that
                // finds an entry.
                service.dfuAddress = rssiFirstStrongMacNew;
                Logger2.logError("BleService", "detectLock::1 return lockMacNew=" + service.dfuAddress);
                BleServiceM.getInstance().scanning = false;
                service.handler.sendEmptyMessage(22001);
                return false;
            }
        }

        // 停止扫描
        BleServiceM.getInstance().scanning = false;
        // Reached only after the time limit, so an address stored before or during the wait still
        // counts as found.
        if (TextUtils.isEmpty(service.dfuAddress)) {
            service.handler.sendEmptyMessage(22002);
        } else {
            Logger2.logError("BleService", "detectLock::2 return lockMacNew=" + service.dfuAddress);
            BleServiceM.getInstance().scanning = false;
            service.handler.sendEmptyMessage(22001);
        }
        return false;
    }
}
