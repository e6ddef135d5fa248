/*
 * Abstract base of a GATT client whose gatt handle, mBluetoothGatt, is set outside this class;
 * writeData and enableNotify do nothing while it is null. prepare resets the link flags before a
 * connect, and connect only moves connectState to connecting. enableNotify turns notifications on,
 * writes the client configuration descriptor, and 200 ms later posts a task on the main looper
 * with that descriptor.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.Handler;
import android.os.Looper;

import com.vise.baseble.callback.IConnectCallback;

import java.util.UUID;

/**
 * One GATT client and its state, shared by the connections: connect, write, enable notifications.
 * The descriptor read after enabling notifications tells the callback that the link is ready.
 */
public abstract class GattBase extends BluetoothGattCallback {
    public static final String ACTION_CHARACTERISTIC_READ = "com.cynerix.elock.ACTION_CHARACTERISTIC_READ";
    public static final String EXTRA_SERVICES = "com.cynerix.elock.EXTRA_SERVICES";
    /**
     * Descriptor that enableNotify writes with ENABLE_NOTIFICATION_VALUE.
     */
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    BluetoothGatt mBluetoothGatt;
    IConnectCallback connectCallback;
    boolean retryEnabled;
    int connectState;
    int gattState;
    int retryCount;
    boolean treatAsSuccess;
    boolean connected;
    /**
     * Bound to the main looper, so the delayed descriptor task runs on the main thread whichever
     * thread calls enableNotify.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** Clears the state of an earlier link before the next connect. */
    void prepare() {
        connectState = BluetoothProfile.STATE_DISCONNECTED;
        gattState = 0;
        treatAsSuccess = false;
        connected = false;
    }

    public void connect(BluetoothDevice device) {
        // Only records the state, which stays STATE_CONNECTING until other code changes it.
        connectState = BluetoothProfile.STATE_CONNECTING;
    }

    public abstract void disconnect();

    public final int getConnectState() {
        return connectState;
    }

    public final void writeData(BluetoothGattCharacteristic characteristic, byte[] data) {
        // Returning before setValue leaves the characteristic untouched when there is no link.
        if (mBluetoothGatt == null) return;
        characteristic.setValue(data);
        mBluetoothGatt.writeCharacteristic(characteristic);
    }

    /** Turns on notifications of the characteristic, then reads its client configuration back. */
    public final void enableNotify(UUID serviceUuid, UUID characteristicUuid) {
        BluetoothGattService service = mBluetoothGatt == null ? null : mBluetoothGatt.getService(serviceUuid);
        BluetoothGattCharacteristic characteristic = service == null ? null : service.getCharacteristic(characteristicUuid);
        // A missing service or characteristic ends the call silently, with nothing posted.
        if (characteristic == null) return;
        mBluetoothGatt.setCharacteristicNotification(characteristic, true);
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CONFIG);
        // Notification is already enabled locally here, but without the descriptor no write and no
        // delayed read follow.
        if (descriptor == null) return;
        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        mBluetoothGatt.writeDescriptor(descriptor);
        handler.postDelayed(new ReadDescriptorTask(this, descriptor), 200L);
    }
}
