/*
 * Parcelable creator for BluetoothLeDevice. createFromParcel hands the parcel to the device's
 * Parcel constructor, and newArray returns an array of the given size with every slot null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.vise.baseble.model.BluetoothLeDevice;

public final class BluetoothLeDeviceCreator implements Parcelable.Creator<BluetoothLeDevice> {
    @Override
    public final BluetoothLeDevice createFromParcel(Parcel source) {
        return new BluetoothLeDevice(source);
    }

    @Override
    public final BluetoothLeDevice[] newArray(int size) {
        return new BluetoothLeDevice[size];
    }
}
