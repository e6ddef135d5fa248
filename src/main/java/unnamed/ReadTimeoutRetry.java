/*
 * Listens for the timeout under the controller's wait lock. It posts a connection-timeout retry
 * prompt only when SdkCore reports no BLE connection, and always sets controller.running to true.
 */
package unnamed;

import com.ypy.eventbus.EventBus;

final class ReadTimeoutRetry implements TimeoutTimer.OnFinishListener {

	final BleConnCtrl controller;

    ReadTimeoutRetry(BleConnCtrl bleConnCtrl) {
        super();
        controller = bleConnCtrl;
    }

    @Override
    public final void onFinished() {
        synchronized(controller.wait) {
       	    Logger2.info("BleConnCtrl", "=====读卡超时，请重试====" + "  isConnected=" + controller.connecting);
   	        if(!SdkCore.getInstance().bleConnected)
       		    EventBus.getDefault().post("请求连接超时，请重试");

   	        controller.running = true;
            return;
        }
    }
}
