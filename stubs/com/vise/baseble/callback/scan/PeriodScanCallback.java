package com.vise.baseble.callback.scan;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.vise.baseble.ViseBluetooth;
import com.vise.baseble.model.BluetoothLeDevice;

/**
 * Stand-in for ViseBle's PeriodScanCallback (BLE helper library, not served by any registry), the
 * pre-Lollipop scan callback. dr = the scanning ViseBluetooth, dP = scanning.
 */
public abstract class PeriodScanCallback implements BluetoothAdapter.LeScanCallback {
    public ViseBluetooth dr;
    public boolean dP;

    public abstract void onDeviceFound(BluetoothLeDevice bluetoothLeDevice);

    public abstract void scanTimeout();

    @Override
    public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        onDeviceFound(new BluetoothLeDevice(device, rssi, scanRecord, System.currentTimeMillis()));
    }
}
