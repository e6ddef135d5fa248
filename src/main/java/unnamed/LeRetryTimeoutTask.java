/*
 * Posted by LeScanRetryCallback.scanTimeout. It reports a BleTimeoutException to the parent's
 * connect callback and skips a null callback.
 */
package unnamed;

final class LeRetryTimeoutTask implements Runnable {
    final LeScanRetryCallback parent;
    
    LeRetryTimeoutTask(LeScanRetryCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        if (this.parent.callback != null) {
            this.parent.callback.onConnectFailure(new BleTimeoutException());
        }
    }
}
