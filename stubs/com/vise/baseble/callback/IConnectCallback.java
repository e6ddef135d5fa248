package com.vise.baseble.callback;

import android.bluetooth.BluetoothGatt;

import com.vise.baseble.exception.BleException;

/** Stand-in for ViseBle's IConnectCallback (BLE helper library, not served by any registry). */
public interface IConnectCallback {
    void onConnectSuccess(BluetoothGatt gatt, int status);

    void onConnectFailure(BleException exception);

    void onDisconnect(int status);

    void onDescriptorRead(int status);

    void onCharacteristicWrite(int status);

    void onCharacteristicChanged(byte[] data);
}
