package com.cynerix.elock.core.update.dfu;

import android.app.Activity;

import no.nordicsemi.android.dfu.DfuBaseService;

/**
 * Nordic DFU service that writes the lock's BLE firmware (ble.zip). BleServiceM starts it with
 * notifications off, so there is no screen for a notification to open.
 */
public class DfuService extends DfuBaseService {
    @Override
    protected Class<? extends Activity> getNotificationTarget() {
        return null;
    }
}
