package com.cynerix.elock.core;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.AdvertiseData;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.cynerix.elock.core.bt.service.BleServiceM;
import com.cynerix.elock.core.nw.it.OnProgressUpdateListener;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import device.FakeLock;

/**
 * Logged in with the lock list loaded, the BLE service bound, and lock 1's stand-in in range. The test plays
 * the host (Robolectric's Bluetooth): it joins the phone's GATT clients and adverts to the lock stand-in.
 */
public abstract class BleTestBase extends LockServiceTestBase {
    BleServiceM service;
    FakeLock lock;
    final Progress progress = new Progress();
    private AdvertiseData adverts;

    /** One phone, one external storage: the SDK's firmware cache keeps its folder for the whole run. */
    private static final File STORAGE = new File(System.getProperty("java.io.tmpdir"), "blelock-storage-" + ProcessHandle.current().pid());

    @Before
    public void bindAndPlaceLock() {
        service = serviceForBind();
        SDKCoreHelper.bindService();
        call(SDKCoreHelper::getLockList);
        lock = new FakeLock(LOCK1);
        host(lock);
    }

    /** The phone's Bluetooth on, its external storage, and the SDK's BLE service handed to the bind (Robolectric's creates none). */
    public static BleServiceM serviceForBind() {
        ShadowEnvironment.setExternalStorageDirectory(STORAGE.toPath());
        Application app = RuntimeEnvironment.getApplication();
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        BleServiceM service = Robolectric.buildService(BleServiceM.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BleServiceM.class),
                service.onBind(new Intent(app, BleServiceM.class)));
        return service;
    }

    @After
    public void unbind() {
        service.onUnbind(null);
    }

    /** GATT clients that reach the lock's address are linked to it; the link comes up after connectGatt returns. */
    public static void host(FakeLock lock) {
        String address = lock.address();
        shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address)).setGattConnectionInterceptor(gatt -> {
            shadowOf(gatt).addDiscoverableService(lock.service());
            lock.link(gatt, shadowOf(gatt).getGattCallback());
            new Handler(Looper.getMainLooper()).post(() -> shadowOf(gatt).notifyConnection(address));
        });
    }

    /** Hands the phone's newest advert to the lock when it is not the {@code seen} one; returns it. */
    public static AdvertiseData relay(BleServiceM service, FakeLock lock, AdvertiseData seen) {
        AdvertiseData data = shadowOf(service.advertiser).getLastAdvertisingData();
        if (data != null && data != seen) lock.hear(data.getManufacturerSpecificData().keyAt(0), data.getManufacturerSpecificData().valueAt(0));
        return data;
    }

    /** Runs the phone (main looper and its clock) until the condition holds, relaying the phone's adverts to the lock. */
    void until(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            adverts = relay(service, lock, adverts);
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out; progress: " + progress.texts, done.getAsBoolean());
    }

    static final class Progress implements OnProgressUpdateListener {
        final List<String> texts = new CopyOnWriteArrayList<>();

        @Override
        public void onProgressUpdate(String text) {
            texts.add(text);
        }

        @Override
        public void onSuccess(String result) {
            texts.add(result);
        }

        @Override
        public void onError(String code, String message) {
            texts.add(code + " " + message);
        }
    }
}
