package com.vise.baseble.callback.data;

import com.vise.baseble.exception.BleException;

/** Stand-in for ViseBle's ICharacteristicCallback (BLE helper library, not served by any registry). */
public interface ICharacteristicCallback {
    void onFailure(BleException exception);
}
