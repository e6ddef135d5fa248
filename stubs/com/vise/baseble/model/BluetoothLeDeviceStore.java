package com.vise.baseble.model;

/** Stand-in for ViseBle's BluetoothLeDeviceStore (BLE helper library, not served by any registry); only its type is used. */
public class BluetoothLeDeviceStore {
}
