/*
 * When run, reports a BleTimeoutException to the parent request's connect callback, and does
 * nothing if that callback is null.
 */
package unnamed;

final class ConnectTimeoutNotifier implements Runnable {
    final ConnectRequest parent;

    ConnectTimeoutNotifier(ConnectRequest parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        if (this.parent.callback != null) {
            this.parent.callback.onConnectFailure(new BleTimeoutException());
        }
    }
}
