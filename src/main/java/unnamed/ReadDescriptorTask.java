/*
 * Runnable that asks the controller's current GATT to read one descriptor; if the handle was
 * closed and cleared before it runs, nothing happens.
 */
package unnamed;

import android.bluetooth.BluetoothGattDescriptor;

final class ReadDescriptorTask implements Runnable {
    final GattBase gattController;
    final BluetoothGattDescriptor descriptor;

    ReadDescriptorTask(GattBase gattController, BluetoothGattDescriptor descriptor) {
        this.gattController = gattController;
        this.descriptor = descriptor;
    }

    @Override
    public final void run() {
        if (this.gattController.mBluetoothGatt != null)
            this.gattController.mBluetoothGatt.readDescriptor(this.descriptor);
    }
}
