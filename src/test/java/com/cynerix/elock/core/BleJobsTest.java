package com.cynerix.elock.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.content.Intent;
import android.os.Looper;

import com.cynerix.elock.core.update.CheckLockUpdateService;
import com.cynerix.elock.core.update.dfu.DfuService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;

import java.io.File;
import java.time.Duration;

import unnamed.BleFileCache;
import unnamed.SdkDataStore;

import no.nordicsemi.android.dfu.DfuBaseService;

/** L10-L13 from SDKCoreHelper against the lock stand-in, the lock service stand-in and the host's Bluetooth. */
@RunWith(RobolectricTestRunner.class)
public class BleJobsTest extends BleTestBase {

    /** The second opening syncs the first record over GATT, which stops at the blanked literals; once the lock ends that link, the third opens. */
    @Test
    public void openLockOverTheAdvertExchange() {
        for (int n = 1; n <= 3; n++) {
            int opened = n;
            progress.texts.clear();
            SDKCoreHelper.openLock(LOCK1, progress);
            lock.advertise(-50);
            until(() -> lock.records == opened);
            lock.advertise(-50);
            until(() -> progress.texts.contains("开门成功"));
            if (n == 2) {
                linked();
                lock.unlink();
            }
        }
    }

    @Test
    public void nearestLockMac() {
        Result r = new Result();
        SDKCoreHelper.getLockMac(r);
        lock.advertise(-60);
        until(() -> r.success != null);
        assertEquals(LOCK1, r.json().get("mac").getAsString());
    }

    /** The GATT session stops in LockConnectCallback.onConnectSuccess: its blanked UUID literals find no notify characteristic. */
    @Test
    public void syncDataReachesTheLockAndStopsAtTheBlankedCharacteristics() {
        SDKCoreHelper.syncData(LOCK1, progress);
        lock.advertise(-50);
        assertLinkedThenConnectTimeout();
    }

    @Test
    public void cardAuthorisationReachesTheLockAndStopsAtTheBlankedCharacteristics() {
        SDKCoreHelper.authCardA(LOCK1, "门卡2", "2025-01-01 00:00", "2030-01-01 00:00", progress);
        assertLinkedThenConnectTimeout();
    }

    /** An ID card's face image waits for the card in the app's own storage, where other apps can't read it. */
    @Test
    public void idCardFaceImageIsKeptInTheAppsOwnStorage() {
        SDKCoreHelper.authIdcard(LOCK1, "身份证", "2025-01-01 00:00", "2030-01-01 00:00", new byte[]{1, 2, 3}, progress);
        File[] kept = new File(RuntimeEnvironment.getApplication().getFilesDir(), "tt").listFiles();
        assertEquals(1, kept.length);
        assertEquals("AQID", SdkDataStore.readTtFile(kept[0].getName()));
        assertLinkedThenConnectTimeout();
    }

    private void assertLinkedThenConnectTimeout() {
        BluetoothGatt gatt = linked();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(13));
        assertNull(shadowOf(gatt).getLatestWrittenBytes());
        assertTrue(progress.texts.toString(), progress.texts.contains("请求连接超时，请重试"));
    }

    /** Runs the phone until its first GATT client is linked to the lock; returns it. */
    private BluetoothGatt linked() {
        ShadowBluetoothDevice device = shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(lock.address()));
        until(() -> device.getBluetoothGatts().size() == 1 && shadowOf(device.getBluetoothGatts().get(0)).isConnected());
        return device.getBluetoothGatts().get(0);
    }

    @Test
    public void mcuFirmwareFromTheLockServiceIsWrittenToTheLock() {
        fetchFirmware("mcu/05/0102/mcu.bin");
        assertTrue(SDKCoreHelper.isMcuNeedUpdate(LOCK1));
        SDKCoreHelper.updateMcu(LOCK1, progress);
        lock.advertise(-50);
        until(() -> progress.texts.contains("升级成功"));
        assertEquals(0x0103, lock.mcuVersion);
    }

    @Test
    public void loraFirmwareFromTheLockServiceIsWrittenToTheLock() {
        fetchFirmware("lora/05/0102/lora.bin");
        assertTrue(SDKCoreHelper.isLoraNeedUpdate(LOCK1));
        SDKCoreHelper.updateLora(LOCK1, progress);
        lock.advertise(-50);
        until(() -> progress.texts.contains("升级成功"));
        assertEquals(0x0102, lock.loraVersion);
    }

    /** The lock takes the BLE firmware header, restarts at MAC+1 in DFU mode, and the SDK hands ble.zip to the DFU service. */
    @Test
    public void bleFirmwareGoesToTheDfuServiceAtTheLocksDfuAddress() {
        fetchFirmware("ble/05/0102/ble.zip");
        assertTrue(SDKCoreHelper.isBleNeedUpdate(LOCK1));
        SDKCoreHelper.updateBle(LOCK1, progress);
        Intent[] dfu = new Intent[1];
        until(() -> {
            lock.advertise(-50);
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            if (started != null && started.getComponent().getClassName().equals(DfuService.class.getName())) dfu[0] = started;
            return dfu[0] != null;
        });
        assertTrue(progress.texts.contains("进入升级模式"));
        assertEquals("C4:A1:B2:C3:D4:02", dfu[0].getStringExtra(DfuBaseService.EXTRA_DEVICE_ADDRESS));
        assertTrue(dfu[0].getStringExtra(DfuBaseService.EXTRA_FILE_PATH).endsWith("ble/05/0102/ble.zip"));
    }

    /** CheckLockUpdateService, as log-in starts it, fetches the update list (11001) and the images. */
    private void fetchFirmware(String image) {
        Robolectric.buildService(CheckLockUpdateService.class).create().startCommand(0, 1);
        until(() -> {
            byte[] file = BleFileCache.readFileBytes(image);
            return file != null && file.length > 0;
        });
    }
}
