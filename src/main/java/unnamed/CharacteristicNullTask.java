/*
 * Runnable used when a characteristic is null. run first reports an OtherException through the
 * callback's onFailure, then passes that callback to the stored ViseBluetooth's removeBleCallback.
 */
package unnamed;

import com.vise.baseble.ViseBluetooth;
import com.vise.baseble.callback.data.ICharacteristicCallback;

public final class CharacteristicNullTask implements Runnable {
    final ViseBluetooth bluetooth;
    final ICharacteristicCallback callback;
    
    public CharacteristicNullTask(ViseBluetooth bluetooth, ICharacteristicCallback callback) {
        this.bluetooth = bluetooth;
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.callback.onFailure(new OtherException("this characteristic is null!"));
        this.bluetooth.removeBleCallback(this.callback);
    }
}
