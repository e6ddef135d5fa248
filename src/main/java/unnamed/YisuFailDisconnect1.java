package unnamed;

/**
 * Logs the failure, then disconnects the holder's controller; behaves the same as the other
 * YisuFailDisconnect classes.
 */
final class YisuFailDisconnect1 implements Runnable {
    final LockCommandHandler holder;

    YisuFailDisconnect1(LockCommandHandler mainHandler) {
        this.holder = mainHandler;
    }

    @Override
    public final void run() {
        Logger2.info("BleConnCtrl" , "======processYisu failed! disconnect called======");
        this.holder.controller.disconnect();
    }
}
