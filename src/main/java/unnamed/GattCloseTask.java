/*
 * Delayed second half of CmdController.disconnect: it refreshes the device cache while the GATT
 * handle still exists, then closes and clears the handle. If the handle is already null, only the
 * refresh runs, and it returns false.
 */
package unnamed;

final class GattCloseTask implements Runnable {
    final CmdController controller;

    GattCloseTask(CmdController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        Logger2.info(this.controller.TAG, "======CmdController mBluetoothGatt.close()======");
        this.controller.refreshDeviceCache();
        if (this.controller.mBluetoothGatt != null) {
            this.controller.mBluetoothGatt.close();
            this.controller.mBluetoothGatt = null;
        }
    }
}
