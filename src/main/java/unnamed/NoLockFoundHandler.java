/*
 * Timer listener that handles the case where scanning found no lock. Under the service's wait lock
 * it does nothing if the open already succeeded, a connection is in progress or requested, or
 * scanHit is set. Otherwise it either reports that no lock was found or falls back to opening by
 * MAC.
 */
package unnamed;

import com.cynerix.elock.core.bt.service.BleServiceM;
import com.ypy.eventbus.EventBus;

public final class NoLockFoundHandler implements TimeoutTimer.OnFinishListener {

    final BleServiceM service;

    public NoLockFoundHandler(BleServiceM service){
        this.service = service;
    }

    @Override
    public final void onFinished() {
        synchronized (BleServiceM.getWaitLock(service)) {
            if(service.openSuccess) {
                return;
            }
            if(service.connection != null && (service.connection.connecting || service.connection.connectRequested)) {
                return;
            }
            if(!service.scanHit) {
                Logger2.logError("BleService", "未检测到门锁 mac=" + service.lockMac + "," + service.lockVer);
                // An unsupported version, or any action other than "lock_open", only posts the
                // not-found message. actionType must be non-null here.
                if (!LockListCache.isSupportedVersion(service.lockVer) ||
                        !service.actionType.equalsIgnoreCase("lock_open")) {
                    EventBus.getDefault().post(ResUtil.getStringByName(service.getApplicationContext(), "error_lock_data_update_found_none_txt"));
                } else {
                    EventBus.getDefault().post(ResUtil.getStringByName(service.getApplicationContext(), "open_lock_by_mac_txt"));
                    // Marked before accessOpenLockByMac is called, so the open-by-MAC path starts
                    // with connectStarted already true.
                    service.connectStarted = true;
                    BleServiceM.accessOpenLockByMac(service);
                }
            }
        }
    }
}
