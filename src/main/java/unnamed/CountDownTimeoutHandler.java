/*
 * Timer listener that ends a broadcast open attempt. Under the service's wait lock it stops
 * advertising and returns if the open succeeded. On failure it logs, sets the error flag, and then
 * either posts the retry message on EventBus or reconnects with "lock_sync_time", depending on
 * lockVer and the service's pending-work flags.
 */
package unnamed;

import android.text.TextUtils;

import com.cynerix.elock.core.bt.service.BleServiceM;
import com.ypy.eventbus.EventBus;

public final class CountDownTimeoutHandler implements TimeoutTimer.OnFinishListener {

    final BleServiceM service;

    public CountDownTimeoutHandler(BleServiceM service){
        this.service = service;
    }

    @Override
    public final void onFinished() {
        synchronized (BleServiceM.getWaitLock(service)) {
            // Advertising is stopped before the success check, so it stops whether or not the open
            // worked.
            service.stopAdvertising();
            Logger2.info("BleService", "mBleCountDown onTimeOut ");
            if(service.openSuccess) {
                return;
            }
            Logger2.logError("BleService", "=======广播开门超时重试=======");
            Logger2.setErrorFlag();
            // An empty lockVer or any of the five listed versions always posts the retry message;
            // any other version checks for pending work first.
            if (TextUtils.isEmpty(service.lockVer) || "1.04".equalsIgnoreCase(service.lockVer)
                    || "1.03".equalsIgnoreCase(service.lockVer) || "1.02".equalsIgnoreCase(service.lockVer)
                    || "1.01".equalsIgnoreCase(service.lockVer) || "2.00".equalsIgnoreCase(service.lockVer)) {
                EventBus.getDefault().post("开门超时重试");
            } else {
                // Any pending sync, new open record, settings update or password update turns the
                // retry into a "lock_sync_time" connection. Only when none is set does it clear
                // lockMac and post the retry message.
                if (service.hasPendingSync() || service.hasNewOpenRecordDevice
                        || service.lockSettingsNeedUpdate || service.lockPwdNeedUpdate) {
                    BleServiceM.accessConnectWithAction(service, "lock_sync_time");
                } else {
                    service.lockMac = "";
                    EventBus.getDefault().post("开门超时重试");
                }
            }
        }
    }
}
