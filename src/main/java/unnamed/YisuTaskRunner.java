package unnamed;

/**
 * Runnable that passes the holder's controller to BleConnCtrl.access$3400 when run.
 */
final class YisuTaskRunner implements Runnable {
    final MainHandler holder;

    YisuTaskRunner(MainHandler mainHandler) {
        this.holder = mainHandler;
    }

    @Override
    public final void run() {
        BleConnCtrl.access$3400(this.holder.controller);
    }
}
