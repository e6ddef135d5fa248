/*
 * Rebuilds AdRecord objects from a Parcel by handing the parcel to AdRecord's Parcel constructor,
 * and allocates AdRecord arrays of a requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.vise.baseble.model.adrecord.AdRecord;

public final class AdRecordCreator implements Parcelable.Creator<AdRecord> {
    @Override
    public final AdRecord createFromParcel(Parcel source) {
        return new AdRecord(source);
    }

    @Override
    public final AdRecord[] newArray(int size) {
        return new AdRecord[size];
    }
}
