/*
 * Handles the result of a BLE advertising start for a BleServiceM. Success is only logged. Failure
 * stops the service's advertising, raises the error flag, and logs and posts the error code. It
 * then logs a reason for the five platform codes it knows and may queue one retry 100 ms later on
 * the service handler.
 */
package unnamed;

import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseSettings;

import com.cynerix.elock.core.bt.service.BleServiceM;
import com.ypy.eventbus.EventBus;

public final class BleAdvertiseCallback extends AdvertiseCallback {
    /**
     * Service whose advertising, action type, pending-work flags, handler and retry targets this
     * callback reads; it is set once in the constructor.
     */
    final BleServiceM service;

    public BleAdvertiseCallback(BleServiceM service) {
        this.service = service;
    }

    @Override
    public final void onStartSuccess(AdvertiseSettings settingsInEffect) {
        super.onStartSuccess(settingsInEffect);

        Logger2.info("BleService", "AdvertiseCallback called onStartSuccess");
    }

    @Override
    public final void onStartFailure(int errorCode) {
        super.onStartFailure(errorCode);

        // Runs before any retry is queued, so a retry always follows a stop call.
        this.service.stopAdvertising();
        Logger2.setErrorFlag();
        Logger2.info("BleService", "AdvertiseCallback 蓝牙通讯异常(广播错误:" + errorCode + ")");
        // Posted as a plain String on the default EventBus, so every String subscriber gets the
        // same text, with the numeric code inside the parentheses.
        EventBus.getDefault().post("蓝牙通讯异常(广播错误:" + errorCode + ")");
        // This chain only adds log detail: a code outside these five gets just the generic message
        // above, and the retry logic below runs for every code.
        if (errorCode == ADVERTISE_FAILED_DATA_TOO_LARGE) {
            Logger2.info("BleService", "Failed to start advertising as the advertise data to be broadcasted is larger than 31 bytes.");
        } else if (errorCode == ADVERTISE_FAILED_TOO_MANY_ADVERTISERS) {
            Logger2.info("BleService", "Failed to start advertising because no advertising instance is available.");
        } else if (errorCode == ADVERTISE_FAILED_ALREADY_STARTED) {
            Logger2.info("BleService", "Failed to start advertising as the advertising is already started");
        } else if (errorCode == ADVERTISE_FAILED_INTERNAL_ERROR) {
            Logger2.info("BleService", "Operation failed due to an internal error");
        } else if (errorCode == ADVERTISE_FAILED_FEATURE_UNSUPPORTED) {
            Logger2.info("BleService", "This feature is not supported on this platform");
        }
        // Firmware-update actions rerun connTask, and only when it is non-null. Other actions
        // rerun the connection only when sync, open-record, auto-connect or lock setting/password
        // work is outstanding. Otherwise nothing is retried.
        if ("lock_ver_update".equalsIgnoreCase(this.service.actionType)
                || "lock_ver_update_outlines".equalsIgnoreCase(this.service.actionType)
                || "lock_ver_update_lora".equalsIgnoreCase(this.service.actionType)) {
            // The retry runs on the service handler's thread after 100 ms; if connTask is null, no
            // retry is queued for update actions.
            if (this.service.connTask != null) this.service.handler.postDelayed(new RetryConnectTask(this), 100);
        } else if (this.service.hasPendingSync()
                || this.service.hasNewOpenRecordDevice
                || this.service.autoConnect
                || this.service.lockSettingsNeedUpdate
                || this.service.lockPwdNeedUpdate) this.service.handler.postDelayed(new RetrySyncTask(this), 100);
    }
}
