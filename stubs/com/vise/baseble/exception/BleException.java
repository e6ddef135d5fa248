package com.vise.baseble.exception;

import unnamed.BleErrorType;

/** Stand-in for ViseBle's BleException (BLE helper library, not served by any registry); its code enum is unnamed.BleErrorType. */
public class BleException extends Exception {
    private final BleErrorType code;
    private final String description;

    public BleException(BleErrorType code, String description) {
        super(description);
        this.code = code;
        this.description = description;
    }

    public BleErrorType getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "BleException{code=" + code + ", description='" + description + "'}";
    }
}
