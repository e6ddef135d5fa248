/*
 * Listens for the read timeout under the controller's wait lock. It posts a retry prompt and
 * disconnects only while controller.connecting is set; otherwise the expiry does nothing.
 */
package unnamed;

import com.ypy.eventbus.EventBus;

final class ReadTimeoutDisconnect implements TimeoutTimer.OnFinishListener {

	final BleConnCtrl controller;

    ReadTimeoutDisconnect(BleConnCtrl controller) {
        super();
        this.controller = controller;
    }

    @Override
    public final void onFinished() {
        synchronized(controller.wait) {
       	    Logger2.info("BleConnCtrl", "=====读卡超时，请重试====" + "  isConnected=" + controller.connecting);
   	        if(controller.connecting) {
	            EventBus.getDefault().post("读卡超时，请重试");
	            controller.disconnect();
            }
            
            return;
        }
    }
}
