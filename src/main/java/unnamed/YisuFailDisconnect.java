/*
 * Holds the command handler so that a disconnect of its controller can be posted as a task; the
 * controller is read when the task runs.
 */
package unnamed;

/**
 * Logs the failure, then disconnects the holder's controller.
 */
final class YisuFailDisconnect implements Runnable {
    final LockCommandHandler holder;

    YisuFailDisconnect(LockCommandHandler mainHandler) {
        this.holder = mainHandler;
    }

    @Override
    public final void run() {
        Logger2.info("BleConnCtrl" , "======processYisu failed! disconnect called======");
        this.holder.controller.disconnect();
    }
}
