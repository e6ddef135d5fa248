package com.fenrivex.blelib;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import java.util.ArrayList;
import java.util.List;

/**
 * The card reader's link through the lock in pass-through mode: frames go straight to the lock's
 * write characteristic; the card's answer arrives in parts (appendData) until the last one (setReadOver).
 */
public class BleService {
    private final BluetoothGatt gatt;
    private final BluetoothGattCharacteristic writeCharacteristic;
    final byte[] mKey;
    public String returnValue = "";
    public boolean readOver;
    public List<String> returnValues = new ArrayList<>();

    public BleService(BluetoothGatt gatt, BluetoothGattCharacteristic writeCharacteristic, byte[] key) {
        this.gatt = gatt;
        this.writeCharacteristic = writeCharacteristic;
        this.mKey = key;
    }

    /** Writes one 20-byte frame; dropped while there is no link or no write characteristic. */
    public void writeData(byte[] data) {
        if (gatt == null || writeCharacteristic == null) return;
        writeCharacteristic.setValue(data);
        gatt.writeCharacteristic(writeCharacteristic);
    }

    public void appendData(String hex) {
        returnValues.add(hex);
    }

    public void setReadOver(boolean readOver) {
        this.readOver = readOver;
    }
}
