/*
 * Retry queued by BleAdvertiseCallback for actions other than updates: it runs service.connection
 * on a new cached thread pool, off the handler thread. After a successful lock_open, the
 * connection's action is first set to lock_sync_time.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

final class RetrySyncTask implements Runnable {
    final BleAdvertiseCallback callback;

    RetrySyncTask(BleAdvertiseCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        if ("lock_open".equalsIgnoreCase(this.callback.service.actionType) && this.callback.service.openSuccess)
            this.callback.service.connection.action = "lock_sync_time";
        ExecutorService exec = Executors.newCachedThreadPool();
        Logger2.info("BleService", "startConnect exec.execute @onStartFailure");
        exec.execute(this.callback.service.connection);
    }
}
