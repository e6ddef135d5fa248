/*
 * Decides what a finished countdown means while holding the wait monitor. The two card-auth
 * actions ignore it and only log, and a connection still connecting also ignores it. A connected
 * session clears its action and flags and then calls onTimeout. A session that is neither
 * connected nor connecting posts a prompt to touch the lock to wake it.
 */
package unnamed;

import com.ypy.eventbus.EventBus;

final class CountDownListener implements TimeoutTimer.OnFinishListener {
    final BleConnection connection;

    CountDownListener(BleConnection connection) {
        this.connection = connection;
    }

    @Override
    public final void onFinished() {
        synchronized (this.connection.wait) {
            if (!"lock_auth_idcard".equalsIgnoreCase(this.connection.actionType)
                && !"lock_auth_card_a".equalsIgnoreCase(this.connection.actionType)) {
                if (this.connection.isConnecting) return;
                Logger2.info("BleConnBase", "BleCountDown  isSyncData=" + this.connection.isSyncData + " time=" + System.currentTimeMillis());
                if (this.connection.isConnected) {
                    this.connection.actionType = "";
                    this.connection.isConnected = false;
                    this.connection.isConnecting = false;
                    Logger2.info("BleConnBase", "BleCountDown time out. Call processTimeOut() time=" + System.currentTimeMillis());
                    this.connection.onTimeout();
                } else EventBus.getDefault().post("请用手指触摸门锁唤醒");
            } else
                Logger2.info("BleConnBase", "BleCountDown return " + this.connection.actionType + " time=" + System.currentTimeMillis());
        }
    }
}
