/*
 * Orders BluetoothLeDevice objects by address, ignoring case, so "aa:01" and "AA:01" compare as
 * equal. A null address on the left-hand device throws NullPointerException.
 */
package unnamed;

import com.vise.baseble.model.BluetoothLeDevice;
import com.vise.baseble.model.BluetoothLeDeviceStore;

import java.util.Comparator;

public final class DeviceAddressComparator implements Comparator<BluetoothLeDevice> {
    final BluetoothLeDeviceStore store;
    
    public DeviceAddressComparator(BluetoothLeDeviceStore store) {
        this.store = store;
    }

    @Override
    public final int compare(BluetoothLeDevice lhs, BluetoothLeDevice rhs) {
        return lhs.getAddress().compareToIgnoreCase(rhs.getAddress());
    }
}
