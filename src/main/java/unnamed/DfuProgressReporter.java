/*
 * Forwards Nordic DFU library events to the service as log lines and status texts on
 * service.progressListener. Connecting, process-starting and enabling-DFU-mode events are only
 * logged. Completion, abort and error each end with unregistering service.dfuListener, but only
 * while actionType is "lock_ver_update".
 */
package unnamed;

import android.text.TextUtils;

import com.cynerix.elock.core.bt.service.BleServiceM;

import no.nordicsemi.android.dfu.DfuProgressListener;
import no.nordicsemi.android.dfu.DfuServiceListenerHelper;

/**
 * DFU 固件升级 监听
 *
 */
public final class DfuProgressReporter implements DfuProgressListener {

    /**
     * Source of progressListener, actionType and dfuListener for every callback. progressListener
     * is dereferenced directly, so it must be non-null whenever an event fires.
     */
    final BleServiceM service;

    public DfuProgressReporter(BleServiceM service){
        this.service = service;
    }

    /**
     * No status text yet; the display first changes when the device is connected.
     */
    @Override
    public final void onDeviceConnecting(final String deviceAddress) {
        Logger2.logError("BleService", "onDeviceConnecting");
    }

    @Override
    public final void onDeviceConnected(final String deviceAddress) {
        Logger2.logError("BleService", "onDeviceConnected");
        this.service.progressListener.onProgressUpdate("设备开始连接");
    }

    @Override
    public final void onDfuProcessStarting(final String deviceAddress) {
        // Logged with the device address; the shown status is left as it was.
        Logger2.logError("BleService", "onDfuProcessStarting " + "deviceAddress=" + deviceAddress);
    }

    @Override
    public final void onDfuProcessStarted(final String deviceAddress) {
        Logger2.logError("BleService", "onDfuProcessStarted");
        // Repeats the connecting text already shown by onDeviceConnected.
        this.service.progressListener.onProgressUpdate("设备开始连接");
    }

    @Override
    public final void onEnablingDfuMode(final String deviceAddress) {
        Logger2.logError("BleService", "onEnablingDfuMode");
    }

    @Override
    public final void onProgressChanged(final String deviceAddress, final int percent, final float speed, final float avgSpeed, final int currentPart, final int partsTotal) {
        Logger2.info("BleService", "onProgressChanged:" + percent + "%");
        // Uses only percent: 7 shows "升级中...7%...", and the speed and part arguments are ignored.
        this.service.progressListener.onProgressUpdate("升级中..." + percent + "%...");
    }

    @Override
    public final void onFirmwareValidating(final String deviceAddress) {
        Logger2.logError("BleService", "onFirmwareValidating");
        // The validation, disconnecting and disconnected steps each replace the status with their
        // own fixed text.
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
        // Matched ignoring case. Updates started under any other action keep service.dfuListener
        // registered.
        if("lock_ver_update".equalsIgnoreCase(this.service.actionType)) {
            DfuServiceListenerHelper.unregisterProgressListener(this.service, this.service.dfuListener);
        }
    }

    @Override
    public final void onDfuAborted(final String deviceAddress) {
        Logger2.logError("BleService", "onDfuAborted");
        // Shows the same text as onError with an empty message.
        this.service.progressListener.onProgressUpdate("升级失败");
        if("lock_ver_update".equalsIgnoreCase(this.service.actionType)) {
            DfuServiceListenerHelper.unregisterProgressListener(this.service, this.service.dfuListener);
        }
    }

    @Override
    public final void onError(final String deviceAddress, final int error, final int errorType, final String message) {
        Logger2.logError("BleService", "deviceAddress=" + deviceAddress
                + " ,error=" + error + ",errorType=" + errorType + ",message=" + message);
        // TextUtils.isEmpty treats null and "" alike, giving the plain failure text; any other
        // message is shown in parentheses after it.
        if(TextUtils.isEmpty(message)) {
            this.service.progressListener.onProgressUpdate("升级失败");
        }else {
            this.service.progressListener.onProgressUpdate("升级失败(" + message + ")");
        }
        // Same unregister rule as the other two terminal events.
        if("lock_ver_update".equalsIgnoreCase(this.service.actionType)) {
            DfuServiceListenerHelper.unregisterProgressListener(this.service, this.service.dfuListener);
        }
    }


}
