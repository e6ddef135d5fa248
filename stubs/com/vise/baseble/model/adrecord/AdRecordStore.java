package com.vise.baseble.model.adrecord;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import unnamed.AdRecordStoreCreator;

/** Stand-in for ViseBle's AdRecordStore (BLE helper library, not served by any registry): the records of one advert. */
public class AdRecordStore implements Parcelable {
    public static final Creator<AdRecordStore> CREATOR = new AdRecordStoreCreator();
    private final Bundle records;

    public AdRecordStore(Parcel in) {
        records = in.readBundle(AdRecord.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(records);
    }
}
