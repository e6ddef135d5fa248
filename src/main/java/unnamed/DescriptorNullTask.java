/*
 * Runnable used when a descriptor is null. run first reports an OtherException through the
 * descriptor callback's onFailure, then passes that callback to removeBleCallback.
 */
package unnamed;

import com.vise.baseble.ViseBluetooth;
import com.vise.baseble.callback.data.IDescriptorCallback;

public final class DescriptorNullTask implements Runnable {
    final ViseBluetooth bluetooth;
    final IDescriptorCallback callback;
    
    public DescriptorNullTask(ViseBluetooth bluetooth, IDescriptorCallback callback) {
        this.bluetooth = bluetooth;
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.callback.onFailure(new OtherException("this descriptor is null!"));
        this.bluetooth.removeBleCallback(this.callback);
    }
}
