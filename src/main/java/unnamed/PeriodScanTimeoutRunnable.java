/*
 * Ends a timed scan for a PeriodScanCallback. It sets dP to false. When dr is non-null, it sets
 * dr's state to SCAN_TIMEOUT and calls stopLeScan. scanTimeout then runs even when dr is null.
 */
package unnamed;

import com.vise.baseble.callback.scan.PeriodScanCallback;

public final class PeriodScanTimeoutRunnable implements Runnable {
    final PeriodScanCallback callback;
    
    public PeriodScanTimeoutRunnable(PeriodScanCallback callback) {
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
