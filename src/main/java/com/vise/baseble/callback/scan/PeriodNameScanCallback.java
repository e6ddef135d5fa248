/*
 * Scan callback that acts only on the first result whose device name matches the given name,
 * ignoring case and spaces around the reported name. On that match, if dr is set, it calls
 * stopLeScan and setState(SCAN_SUCCESS) on dr, then passes the device, RSSI, record and current
 * time to onDeviceFound.
 */
package com.vise.baseble.callback.scan;

import android.bluetooth.BluetoothDevice;

import com.vise.baseble.model.BluetoothLeDevice;

import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.BleState;

/**
 * @Description: 指定设备名字条件的扫描回调
 */
public abstract class PeriodNameScanCallback extends PeriodScanCallback {
    /**
     * Becomes true after the first match; onLeScan returns at once for every result after that.
     */
    private AtomicBoolean dR = new AtomicBoolean(false);
    private String name;

    public PeriodNameScanCallback(String name) {
        this.name = name;
        // A null name throws even though it was assigned first, so name is always non-null after
        // construction.
        if (name == null) {
            throw new IllegalArgumentException("start scan, name can not be null!");
        }
    }

    @Override
    public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        if(dR.get()) {
            return;
        }
        // Devices that report no name are skipped. Only the reported name is trimmed, so name
        // "Lock" matches " lock " but not the other way round.
        if(device != null && device.getName() != null &&
                name.equalsIgnoreCase(device.getName().trim())) {
            dR.set(true);
            if (dr != null) {
                dr.stopLeScan(PeriodNameScanCallback.this);
                dr.setState(BleState.SCAN_SUCCESS);
            }
            onDeviceFound(new BluetoothLeDevice(device, rssi, scanRecord,
                    System.currentTimeMillis()));
        }
    }
}
