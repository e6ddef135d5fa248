package com.vise.baseble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.vise.baseble.callback.IConnectCallback;
import com.vise.baseble.callback.scan.PeriodLScanCallback;
import com.vise.baseble.callback.scan.PeriodScanCallback;
import com.vise.baseble.model.BluetoothLeDevice;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import unnamed.BleState;
import unnamed.GattException;
import unnamed.LeScanTimeoutRunnable;

/**
 * Stand-in for ViseBle's ViseBluetooth (BLE helper library, not served by any registry): scan, stop,
 * state and connect, the members the SDK calls. The library's state enum, exceptions and timeout
 * tasks are the SDK's classes in package unnamed.
 */
public class ViseBluetooth {
    private static ViseBluetooth instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Context context;
    private int scanTimeout = 10000;
    private Runnable scanTimeoutTask;
    private BleState state = BleState.DISCONNECT;
    private boolean found;
    private final Set<PeriodLScanCallback> scans = new CopyOnWriteArraySet<>();

    public static synchronized ViseBluetooth getInstance() {
        if (instance == null) instance = new ViseBluetooth();
        return instance;
    }

    /** Sets and reads the "device found during a scan-then-connect" flag. */
    public static void a(ViseBluetooth bluetooth, boolean found) {
        bluetooth.found = found;
    }

    public static boolean g(ViseBluetooth bluetooth) {
        return bluetooth.found;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    private BluetoothAdapter adapter() {
        return ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
    }

    /** A timeout of zero or less scans until stopLeScan. */
    public ViseBluetooth setScanTimeout(int scanTimeout) {
        this.scanTimeout = scanTimeout;
        return this;
    }

    public void startScan(List<ScanFilter> filters, ScanSettings settings, PeriodLScanCallback callback) {
        callback.dr = this;
        callback.dP = true;
        scans.add(callback);
        setState(BleState.SCAN_PROCESS);
        if (scanTimeout > 0) handler.postDelayed(scanTimeoutTask = new LeScanTimeoutRunnable(callback), scanTimeout);
        BluetoothLeScanner scanner = adapter() == null ? null : adapter().getBluetoothLeScanner();
        if (scanner != null) scanner.startScan(filters, settings, callback);
    }

    public void stopLeScan(PeriodLScanCallback callback) {
        callback.dP = false;
        scans.remove(callback);
        if (scanTimeoutTask != null) handler.removeCallbacks(scanTimeoutTask);
        BluetoothLeScanner scanner = adapter() == null ? null : adapter().getBluetoothLeScanner();
        if (scanner != null) scanner.stopScan(callback);
    }

    public void stopLeScan(PeriodScanCallback callback) {
        callback.dP = false;
        if (adapter() != null) adapter().stopLeScan(callback);
    }

    /** The radio for stand-in devices (package device): their advert reaches every running scan. */
    public void onAdvert(BluetoothLeDevice device) {
        for (PeriodLScanCallback callback : scans) if (callback.dP) callback.onDeviceFound(device);
    }

    public void setState(BleState state) {
        this.state = state;
    }

    public void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run();
        else handler.post(runnable);
    }

    /** Connects and reports to the callback once the services are discovered. */
    public void connect(BluetoothLeDevice device, boolean autoConnect, final IConnectCallback callback) {
        setState(BleState.CONNECT_PROCESS);
        device.getDevice().connectGatt(context, autoConnect, new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                    gatt.discoverServices();
                } else if (status != BluetoothGatt.GATT_SUCCESS) {
                    setState(BleState.CONNECT_FAILURE);
                    if (callback != null) callback.onConnectFailure(new GattException(status));
                } else {
                    setState(BleState.DISCONNECT);
                    if (callback != null) callback.onDisconnect(status);
                }
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt gatt, int status) {
                setState(status == BluetoothGatt.GATT_SUCCESS ? BleState.CONNECT_SUCCESS : BleState.CONNECT_FAILURE);
                if (callback == null) return;
                if (status == BluetoothGatt.GATT_SUCCESS) callback.onConnectSuccess(gatt, status);
                else callback.onConnectFailure(new GattException(status));
            }
        });
    }

    /** This stand-in keeps no read/write callbacks (it offers no read/write requests): nothing to drop. */
    public void removeBleCallback(Object callback) {
    }
}
