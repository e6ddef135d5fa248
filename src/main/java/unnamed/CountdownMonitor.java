/*
 * Handles the end of the connection countdown under the controller's wait lock and picks one
 * outcome from the controller's flags. An ongoing ID-card or card-A authorisation is left alone. A
 * pending connect request whose connection reports state 3 is disconnected and a timeout message
 * is posted. An established connection is reset and uploaded through uploadOnTimeout. Otherwise
 * the user is prompted to wake the lock.
 */
package unnamed;

import com.ypy.eventbus.EventBus;

/**
 * 连接倒计时结束时的处理：连接失败时断开，已连接时超时断开，未连接时提示唤醒门锁。
 */
final class CountdownMonitor implements TimeoutTimer.OnFinishListener {

	final BleConnCtrl controller;

	static final String TAG = "BleConnCtrl";

    CountdownMonitor(BleConnCtrl BleConnCtrl) {
        super();
        this.controller = BleConnCtrl;
    }

    @Override
    public final void onFinished() {
        // Locking controller.wait keeps these flag reads and resets from interleaving with other
        // code that synchronizes on the same object.
        synchronized(controller.wait) {
            if(controller.connecting && ("lock_auth_idcard".equalsIgnoreCase(controller.action) || "lock_auth_card_a".equalsIgnoreCase(controller.action)))
            {
                Logger2.info(TAG, "BleCountDown return " + controller.action + " ");
                return;
            }

            // A pending request always returns here, even when nothing is disconnected, so the
            // later branches never run while connectRequested is set.
            if(controller.connectRequested)
            {
                if(controller.bleConnection != null && controller.bleConnection.getConnectState() == 3)
                {
                    Logger2.logError(TAG, "连接错误（2次以上连接不上）");
                    controller.bleConnection.disconnect();
                    EventBus.getDefault().post("请求连接超时");
                }

                return;
            }

            Logger2.info(TAG, "BleCountDown  isSyncData=" + controller.dataReceived + " ");
            if(controller.connecting)
            {
            	controller.connecting = false;
                controller.connectRequested = false;
                Logger2.info(TAG, "BleCountDown time out. Call disconnect() ");
                controller.uploadOnTimeout();
            } else
            {
                EventBus.getDefault().post("请用手指触摸门锁唤醒");
            }

            return;
        }
    }
}
