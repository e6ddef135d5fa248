/*
 * Runnable that fails a characteristic callback. run first passes an OtherException to the
 * callback's onFailure, then hands the same callback to removeBleCallback on the stored
 * ViseBluetooth.
 */
package unnamed;

import com.vise.baseble.ViseBluetooth;
import com.vise.baseble.callback.data.ICharacteristicCallback;

public final class CharacteristicNotReadableTask implements Runnable {
    final ViseBluetooth bluetooth;
    final ICharacteristicCallback callback;
    
    public CharacteristicNotReadableTask(ViseBluetooth bluetooth, ICharacteristicCallback callback) {
        this.bluetooth = bluetooth;
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.callback.onFailure(new OtherException("Characteristic [is not] readable!"));
        this.bluetooth.removeBleCallback(this.callback);
    }
}
