package com.vise.baseble.callback.data;

import com.vise.baseble.exception.BleException;

/** Stand-in for ViseBle's IDescriptorCallback (BLE helper library, not served by any registry). */
public interface IDescriptorCallback {
    void onFailure(BleException exception);
}
