/*
 * Posted by MacScanConnectCallback.scanTimeout. On the main thread it reports a
 * BleTimeoutException to the parent's connect callback, if that callback is non-null.
 */
package unnamed;

final class MacScanTimeoutTask implements Runnable {
    final MacScanConnectCallback parent;

    MacScanTimeoutTask(MacScanConnectCallback macScanConnectCallback) {
        this.parent = macScanConnectCallback;
    }

    @Override
    public final void run() {
        if (this.parent.callback != null) {
            this.parent.callback.onConnectFailure(new BleTimeoutException());
        }
    }
}
