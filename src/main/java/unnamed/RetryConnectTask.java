package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs on the service handler after an advertising failure. It hands connTask to a new cached
 * thread pool so the task runs off the handler thread.
 */
final class RetryConnectTask implements Runnable {
    final BleAdvertiseCallback callback;

    RetryConnectTask(BleAdvertiseCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        ExecutorService exec = Executors.newCachedThreadPool();
        Logger2.info("BleService", "startConnect exec.execute @onStartFailure");
        exec.execute(this.callback.service.connTask);
    }
}
