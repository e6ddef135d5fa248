/*
 * Represents one lock opening event, built either empty or by slicing a 32-character string. The
 * parsing constructor sets isOk only when the length matches; otherwise every field stays null.
 */
package com.cynerix.elock.core.nw.entity;

import java.io.Serializable;

import unnamed.ByteUtils;

public class LockOpenRecord implements Serializable {
    private static final long serialVersionUID = 1L;
    String openType;

    public LockOpenRecord() {
    }

    public LockOpenRecord(String data) {
        isOk = false;
        // The layout is fixed: chars 0-1 are openType, 2-7 reserved, 8-23 uid (16 chars, the 8
        // bytes noted at uid), and 24-31 openTime. data must be non-null, because length() is
        // called on it.
        if (data.length() != 32) {
            return;
        }
        openType = data.substring(0, 2);
        reserved = data.substring(2, 8);
        uid = data.substring(8, 24);
        openTime = data.substring(24, 32);
        // openTime is replaced by the decimal text of the long that ByteUtils builds from those
        // bytes. After parsing, it no longer holds the 8-character slice.
        byte[] byteTime = ByteUtils.hexToBytes(openTime);
        long n = ByteUtils.bytesToLong(byteTime);
        openTime = n + "";
        isOk = true;
    }

    public boolean isOk = false;

    public String getOpenType() {
        return this.openType;
    }

    public void setOpenType(String openType) {
        this.openType = openType;
    }

    String reserved;

    public String getReserved() {
        return this.reserved;
    }

    public void setReserved(String reserved) {
        this.reserved = reserved;
    }

    String uid;//8Byte

    public String getUid() {
        return this.uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    String openTime;

    public String getOpenTime() {
        return this.openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }
}
