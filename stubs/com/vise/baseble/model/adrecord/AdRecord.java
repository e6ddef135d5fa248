package com.vise.baseble.model.adrecord;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.AdRecordCreator;

/** Stand-in for ViseBle's AdRecord (BLE helper library, not served by any registry): one advertising record. */
public class AdRecord implements Parcelable {
    public static final Creator<AdRecord> CREATOR = new AdRecordCreator();
    private final int length;
    private final int type;
    private final byte[] data;

    public AdRecord(Parcel in) {
        length = in.readInt();
        type = in.readInt();
        data = in.createByteArray();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(length);
        dest.writeInt(type);
        dest.writeByteArray(data);
    }
}
