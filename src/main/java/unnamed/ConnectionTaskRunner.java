package unnamed;

/**
 * Runnable that passes the controller to BleConnCtrl.access$4800 when run.
 */
final class ConnectionTaskRunner implements Runnable {
    final BleConnCtrl controller;

    ConnectionTaskRunner(BleConnCtrl controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        BleConnCtrl.access$4800(this.controller);
    }
}
