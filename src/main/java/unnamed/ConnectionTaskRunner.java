package unnamed;

/**
 * Runnable that starts the controller's ID-card read (processYisu) when run.
 */
final class ConnectionTaskRunner implements Runnable {
    final BleConnCtrl controller;

    ConnectionTaskRunner(BleConnCtrl controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        this.controller.processYisu();
    }
}
