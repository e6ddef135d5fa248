/*
 * Delayed task that runs the lock password sync again through the controller its handler holds.
 */
package unnamed;

final class RetryRunnable implements Runnable {

	final LockCommandHandler handler;

    RetryRunnable(LockCommandHandler commandHandler) {
        super();
        handler = commandHandler;
    }

    @Override
    public final void run() {
   	 	handler.controller.doGetLockPwdSyncInfo();
    }
}
