/*
 * Runnable that BleScanCallback starts on its own thread after a scan failure disables the
 * adapter; run sleeps in half-second steps while checking the adapter state and re-enables the
 * adapter afterward.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;

final class ScanRestartTask implements Runnable
{
    final BleScanCallback callback;
    final BluetoothAdapter adapter;

    ScanRestartTask(BleScanCallback callback, BluetoothAdapter adapter)
    {
        this.callback = callback;
        this.adapter = adapter;
    }

    @Override
    public final void run()
    {
        // wait until the adapter reports STATE_OFF, then switch it back on
        do {
            try {
                Thread.sleep(500L);
            } catch (InterruptedException e) {
                // An interrupt is only logged and polling continues, so the thread runs until the
                // adapter reads off.
                e.printStackTrace();
            }
        } while (this.adapter.getState() != 10);
        this.adapter.enable();
    }
}
