package unnamed;

/**
 * Runnable that starts the controller's long password list fetch when run.
 */
final class YisuTaskRunner implements Runnable {
    final LockCommandHandler holder;

    YisuTaskRunner(LockCommandHandler mainHandler) {
        this.holder = mainHandler;
    }

    @Override
    public final void run() {
        this.holder.controller.doGetLongLockPwdSyncInfo();
    }
}
