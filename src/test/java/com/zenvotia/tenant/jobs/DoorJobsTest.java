package com.zenvotia.tenant.jobs;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.BLUETOOTH;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.le.AdvertiseData;
import android.os.Looper;
import android.provider.Settings;

import androidx.recyclerview.widget.RecyclerView;

import com.cynerix.elock.core.BleTestBase;
import com.cynerix.elock.core.LockServiceTestBase;
import com.cynerix.elock.core.bt.service.BleServiceM;
import com.google.gson.JsonArray;
import com.zenvotia.tenant.R;
import com.zenvotia.tenant.TenantTestBase;
import com.zenvotia.tenant.ui.activity.MainActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import device.FakeLock;

import unnamed.SdkCore;

/** T14: the door tab lists the user's locks from both servers and opens the IoT lock remotely and the Bluetooth lock. */
public class DoorJobsTest extends TenantTestBase {
    private BleServiceM service;
    private FakeLock lock;
    private AdvertiseData adverts;
    private ActivityController<MainActivity> main;

    @BeforeClass
    public static void startLockServer() {
        LockServiceTestBase.startServer();
    }

    @AfterClass
    public static void stopLockServer() {
        LockServiceTestBase.stopServer();
    }

    /** The door tab leaves the SDK and EventBus (log-in events) as the app does when MainActivity closes. */
    @After
    public void closeMain() {
        main.pause().stop().destroy();
    }

    @Test
    public void t14DoorTabListsTheLocksAndOpensTheIotLockRemotely() {
        RecyclerView list = doorTab();
        JsonArray records = server.openRecords(PHONE);
        int before = records.size();
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.open).performClick();
        waitFor(() -> records.size() > before);
        assertEquals("TC20001", records.get(before).getAsJsonObject().get("device_code").getAsString());
    }

    /** The phone's open advert reaches the lock, the lock's answer advert reaches the phone; the app records the opening. */
    @Test
    public void t14OpensTheBluetoothLockThroughTheSdk() {
        RecyclerView list = doorTab();
        lock = new FakeLock("C4A1B2C3D401");
        BleTestBase.host(lock);
        JsonArray records = server.openRecords(PHONE);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.open).performClick();
        lock.advertise(-50);
        air(() -> lock.records == 1);
        lock.advertise(-50);
        air(() -> records.toString().contains("开门成功"));
        assertEquals("C4A1B2C3D401", records.get(records.size() - 1).getAsJsonObject().get("mac_code").getAsString());
    }

    /** Logged in, the SDK's Bluetooth service at hand, MainActivity's door tab listing both locks. */
    private RecyclerView doorTab() {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f2c9a7e10b3d468");
        shadowOf(app).grantPermissions(BLUETOOTH, ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        SdkCore.getInstance().mContext = app;
        service = BleTestBase.serviceForBind();
        logIn(PHONE);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.btn_door).performClick();
        RecyclerView list = main.get().findViewById(R.id.rvLock);
        // The SDK log-in starts 300 ms after the tab shows; the Bluetooth lock is listed once the SDK's list has its mac.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return list.getAdapter() != null && list.getAdapter().getItemCount() == 2;
        });
        return list;
    }

    /** Runs the phone's clock until the condition holds, relaying the phone's adverts to the lock. */
    private void air(BooleanSupplier done) {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            adverts = BleTestBase.relay(service, lock, adverts);
            return done.getAsBoolean();
        });
    }
}
