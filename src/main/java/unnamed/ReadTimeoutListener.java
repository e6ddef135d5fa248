/*
 * Handles the end of connectTimer under the wait monitor: it posts a read-timeout message and
 * disconnects only when the session is still connected; otherwise it just logs.
 */
package unnamed;

import com.ypy.eventbus.EventBus;

final class ReadTimeoutListener implements TimeoutTimer.OnFinishListener {
    final BleConnection connection;

    ReadTimeoutListener(BleConnection connection) {
        this.connection = connection;
    }

    @Override
    public final void onFinished() {
        synchronized (this.connection.wait) {
            Logger2.info("BleConnBase", "=====读卡超时，请重试==== time=" + System.currentTimeMillis() + " isConnected=" + this.connection.isConnected);
            if (this.connection.isConnected) {
                EventBus.getDefault().post("读卡超时，请重试");
                this.connection.disconnect();
            }
        }
    }
}
