/*
 * Scan callback that acts only on the first result whose device address matches the given MAC,
 * ignoring case and spaces around the reported address. On that match, if dr is set, it calls
 * stopLeScan and setState(SCAN_SUCCESS) on dr, then passes the device, RSSI, record and current
 * time to onDeviceFound.
 */
package com.vise.baseble.callback.scan;

import android.bluetooth.BluetoothDevice;

import com.vise.baseble.model.BluetoothLeDevice;

import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.BleState;

/**
 * @Description: 指定mac条件的扫描回调
 */
public abstract class PeriodMacScanCallback extends PeriodScanCallback {
    /**
     * Set once a match is handled; every later result returns at the first check in onLeScan.
     */
    private AtomicBoolean dR = new AtomicBoolean(false);
    private String mac;


    public PeriodMacScanCallback(String mac) {
        this.mac = mac;
        // The check comes after the assignment, but a null mac still throws, so mac is never null
        // once the constructor returns.
        if (mac == null) {
            throw new IllegalArgumentException("start scan, mac can not be null!");
        }
    }

    @Override
    public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        if(dR.get()) {
            return;
        }
        // Only the reported address is trimmed: mac "aa:bb:cc:dd:ee:ff" matches "
        // AA:BB:CC:DD:EE:FF", but a mac with a trailing space matches nothing.
        if(device != null && device.getAddress() != null && mac.equalsIgnoreCase(device.getAddress().trim())) {
            // Set before the scan is stopped, so results that arrive while it stops are dropped.
            dR.set(true);
            if (dr != null) {
                dr.stopLeScan(PeriodMacScanCallback.this);
                dr.setState(BleState.SCAN_SUCCESS);
            }
            onDeviceFound(new BluetoothLeDevice(device, rssi, scanRecord,
                    System.currentTimeMillis()));
        }
    }
}
