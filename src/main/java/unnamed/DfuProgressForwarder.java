/*
 * Relays firmware-update (DFU) events from the Nordic DFU library to the service: each event is
 * logged under the "BleService" tag, and most also push a status text to service.progressListener.
 * Completion, abort and error end the update. For those three, only a "lock_ver_update" action
 * also unregisters service.dfuListener from DfuServiceListenerHelper.
 */
package unnamed;

import android.text.TextUtils;

import com.cynerix.elock.core.bt.service.BleServiceM;

import no.nordicsemi.android.dfu.DfuProgressListener;
import no.nordicsemi.android.dfu.DfuServiceListenerHelper;

public final class DfuProgressForwarder implements DfuProgressListener {

    /**
     * Read on every event for progressListener, actionType and dfuListener. progressListener is
     * used without a null check, so it must be set before events arrive.
     */
    final BleServiceM service;

    public DfuProgressForwarder(BleServiceM service){
        this.service = service;
    }

    /**
     * Only logged: no status text is shown until the device is connected.
     */
    @Override
    public final void onDeviceConnecting(final String deviceAddress) {
        Logger2.logError("BleService", "onDeviceConnecting");
    }

    @Override
    public final void onDeviceConnected(final String deviceAddress) {
        Logger2.logError("BleService", "onDeviceConnected");
        // Shows the same connecting text as onDfuProcessStarted, so the user sees it both at
        // connection and when the process starts.
        this.service.progressListener.onProgressUpdate("设备开始连接");
    }

    /**
     * Logs the address only; this step and enabling DFU mode leave the displayed status unchanged.
     */
    @Override
    public final void onDfuProcessStarting(final String deviceAddress) {
        Logger2.logError("BleService", "onDfuProcessStarting " + "deviceAddress=" + deviceAddress);
    }

    @Override
    public final void onDfuProcessStarted(final String deviceAddress) {
        Logger2.logError("BleService", "onDfuProcessStarted");
        this.service.progressListener.onProgressUpdate("设备开始连接");
    }

    @Override
    public final void onEnablingDfuMode(final String deviceAddress) {
        Logger2.logError("BleService", "onEnablingDfuMode");
    }

    @Override
    public final void onProgressChanged(final String deviceAddress, final int percent, final float speed, final float avgSpeed, final int currentPart, final int partsTotal) {
        Logger2.info("BleService", "onProgressChanged:" + percent + "%");
        // Built from percent alone, so percent 42 gives "升级中...42%..."; speed, average speed and
        // part counts are not used.
        this.service.progressListener.onProgressUpdate("升级中..." + percent + "%...");
    }

    @Override
    public final void onFirmwareValidating(final String deviceAddress) {
        Logger2.logError("BleService", "onFirmwareValidating");
        this.service.progressListener.onProgressUpdate("固件验证");
    }

    @Override
    public final void onDeviceDisconnecting(final String deviceAddress) {
        Logger2.logError("BleService", "onDeviceDisconnecting");
        this.service.progressListener.onProgressUpdate("设备正在断开连接");
    }

    @Override
    public final void onDeviceDisconnected(final String deviceAddress) {
        Logger2.logError("BleService", "onDeviceDisconnected");
        this.service.progressListener.onProgressUpdate("设备已经断开");
    }

    @Override
    public final void onDfuCompleted(final String deviceAddress) {
        Logger2.logError("BleService", "onDfuCompleted 设备升级完成");
        this.service.progressListener.onProgressUpdate("设备升级完成");
        // Unregistering depends on actionType, compared ignoring case. For any other action,
        // service.dfuListener stays registered after completion.
        if("lock_ver_update".equalsIgnoreCase(this.service.actionType)) {
            DfuServiceListenerHelper.unregisterProgressListener(this.service, this.service.dfuListener);
        }
    }

    @Override
    public final void onDfuAborted(final String deviceAddress) {
        Logger2.logError("BleService", "onDfuAborted");
        // An abort shows the same failure text as an error that has no message.
        this.service.progressListener.onProgressUpdate("升级失败");
        if("lock_ver_update".equalsIgnoreCase(this.service.actionType)) {
            DfuServiceListenerHelper.unregisterProgressListener(this.service, this.service.dfuListener);
        }
    }

    @Override
    public final void onError(final String deviceAddress, final int error, final int errorType, final String message) {
        Logger2.logError("BleService", "deviceAddress=" + deviceAddress
                + " ,error=" + error + ",errorType=" + errorType + ",message=" + message);
        // A null or empty message gives the plain failure text. Otherwise the message is appended
        // in parentheses, so "timeout" gives "升级失败(timeout)".
        if(TextUtils.isEmpty(message)) {
            this.service.progressListener.onProgressUpdate("升级失败");
        }else {
            this.service.progressListener.onProgressUpdate("升级失败(" + message + ")");
        }
        // Follows the same cleanup rule as completion and abort, so a failed "lock_ver_update"
        // also drops the listener.
        if("lock_ver_update".equalsIgnoreCase(this.service.actionType)) {
            DfuServiceListenerHelper.unregisterProgressListener(this.service, this.service.dfuListener);
        }
    }


}
