/*
 * Rebuilds AdRecordStore objects from a Parcel through its Parcel constructor, and supplies arrays
 * of the requested size whose slots start as null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.vise.baseble.model.adrecord.AdRecordStore;

public final class AdRecordStoreCreator implements Parcelable.Creator<AdRecordStore> {
    @Override
    public AdRecordStore createFromParcel(Parcel source) {
        return new AdRecordStore(source);
    }

    @Override
    public AdRecordStore[] newArray(int size) {
        return new AdRecordStore[size];
    }
}
