/*
 * Ends a timed scan for a PeriodLScanCallback. It sets dP to false. When dr is non-null, it sets
 * dr's state to SCAN_TIMEOUT and calls stopLeScan with the callback. It then always calls
 * scanTimeout.
 */
package unnamed;

import com.vise.baseble.callback.scan.PeriodLScanCallback;

public final class LeScanTimeoutRunnable implements Runnable {
    final PeriodLScanCallback callback;
    
    public LeScanTimeoutRunnable(PeriodLScanCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.callback.dP = false;
        if (this.callback.dr != null) {
            this.callback.dr.setState(BleState.SCAN_TIMEOUT);
            this.callback.dr.stopLeScan(this.callback);
        }
        this.callback.scanTimeout();
    }
}
