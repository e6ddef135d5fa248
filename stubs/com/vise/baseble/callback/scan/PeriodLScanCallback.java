package com.vise.baseble.callback.scan;

import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;

import com.vise.baseble.ViseBluetooth;
import com.vise.baseble.model.BluetoothLeDevice;

import java.util.List;

/**
 * Stand-in for ViseBle's PeriodLScanCallback (BLE helper library, not served by any registry): turns
 * each scan result into a BluetoothLeDevice. dr = the scanning ViseBluetooth, dP = scanning.
 */
public abstract class PeriodLScanCallback extends ScanCallback {
    public ViseBluetooth dr;
    public boolean dP;

    public abstract void onDeviceFound(BluetoothLeDevice bluetoothLeDevice);

    public abstract void scanTimeout();

    public void setScan(boolean scan) {
        this.dP = scan;
    }

    @Override
    public void onScanResult(int callbackType, ScanResult result) {
        byte[] record = result.getScanRecord() == null ? new byte[0] : result.getScanRecord().getBytes();
        onDeviceFound(new BluetoothLeDevice(result.getDevice(), result.getRssi(), record, System.currentTimeMillis()));
    }

    @Override
    public void onBatchScanResults(List<ScanResult> results) {
        for (ScanResult result : results) onScanResult(0, result);
    }
}
