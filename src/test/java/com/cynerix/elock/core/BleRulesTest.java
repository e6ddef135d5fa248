package com.cynerix.elock.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Looper;

import com.vise.baseble.utils.HexUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import unnamed.AesUtil;
import unnamed.BleFileCache;
import unnamed.CommandBuilder;
import unnamed.DataPacket;
import unnamed.FrameParser;
import unnamed.LockListCache;
import unnamed.LockUpdateChecker;
import unnamed.PackageSender;

/** The rules L10-L13 rest on: frames, the session key, multi-packet answers and lists, firmware versions. */
@RunWith(RobolectricTestRunner.class)
public class BleRulesTest extends BleTestBase {
    private final List<byte[]> answers = new ArrayList<>();
    private boolean linked;

    /** Writes one request frame to the lock over a GATT link and returns its answer frames. */
    private List<byte[]> request(byte[] frame) {
        if (!linked) lock.link(null, new BluetoothGattCallback() {
            @Override
            public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic c) {
                answers.add(c.getValue());
            }
        });
        linked = true;
        answers.clear();
        lock.service().getCharacteristic(UUID.fromString("0000fee8-0000-1000-8000-00805f9b34fb")).setValue(frame);
        shadowOf(Looper.getMainLooper()).idle();
        return answers;
    }

    private byte[] sessionKey() {
        FrameParser advert = new FrameParser(HexUtil.encodeHexStr(lock.scanRecord()));
        assertEquals("000001", advert.bleDataConn01.typeName);
        assertEquals(14, advert.bleDataConn01.data.length);
        assertEquals(LOCK1, advert.mac.toUpperCase());
        assertEquals("000010", advert.bleDataConn02.typeName);
        return AesUtil.selectByPositions(LockListCache.getInstance().getPwdTable(LOCK1), advert.bleDataConn02.data);
    }

    @Test
    public void sessionKeyFromTheAdvertisedPositionsOpensOnlyThisLock() {
        byte[] key = sessionKey();
        assertArrayEquals(lock.key(), key);
        DataPacket open = new DataPacket(request(CommandBuilder.buildPasswordCmd(LOCK1, key)).get(0), key);
        assertEquals("000101", open.typeName);
        assertEquals(1, open.data[0]);
        byte[] otherTable = AesUtil.selectByPositions(LockListCache.getInstance().getPwdTable(LOCK2),
                new FrameParser(HexUtil.encodeHexStr(lock.scanRecord())).bleDataConn02.data);
        assertEquals(0, new DataPacket(request(CommandBuilder.buildPasswordCmd(LOCK1, otherTable)).get(0), key).data[0]);
        assertEquals(0, new DataPacket(request(CommandBuilder.buildPasswordCmd(LOCK2, key)).get(0), key).data[0]);
    }

    @Test
    public void multiPacketAnswerIsJoinedInOrder() {
        byte[] key = sessionKey();
        lock.card = new byte[24];
        for (int i = 0; i < 24; i++) lock.card[i] = (byte) (0xA0 + i);
        List<byte[]> frames = request(CommandBuilder.getInstance().buildOpcode23Cmd(key));
        assertEquals(2, frames.size());
        CommandBuilder builder = CommandBuilder.getInstance();
        builder.clear();
        for (byte[] f : frames) builder.appendPacket(new DataPacket(f, key));
        assertTrue(builder.isComplete);
        assertEquals(HexUtil.encodeHexStr(lock.card), builder.getBufferHex().toLowerCase());
    }

    /** 14 entries of 32 bytes go in chunks of 192, 192, 64: the lock acks 02, 02, then 01 and takes the list number. */
    @Test
    public void authListChunksAreAcknowledgedUntilTheLastOne() {
        byte[] key = sessionKey();
        StringBuilder detail = new StringBuilder();
        for (int i = 0; i < 14 * 32; i++) detail.append(String.format("%02X", i & 0xFF));
        PackageSender sender = new PackageSender(9, 14, 0, detail.toString(), key);
        assertTrue(sender.isOK);
        List<Integer> acks = new ArrayList<>();
        for (byte[] cmd = sender.getPackageCmd(); cmd != null; cmd = sender.getPackageCmd()) {
            if (cmd.length == 2) continue;
            for (byte[] a : request(cmd)) acks.add((int) new DataPacket(a, key).data[0]);
        }
        assertEquals(List.of(2, 2, 1), acks);
        assertEquals(9, lock.authListNo);
    }

    /** A firmware file is newer only when its version is above the lock's: BLE 1.06 > 1.05, MCU 1.02 is not > 1.02. */
    @Test
    public void firmwareVersionsAreComparedWithTheLocksOwn() {
        BleFileCache.writeFile("ble/05/0102/ble-config.txt", "type:05\nconfig:00\nhdVer:0102\nsoftVer:0601\npackageLen:64\nhash:00\n");
        BleFileCache.writeFile("mcu/05/0102/mcu-config.txt", "05000102" + "0201");
        LockUpdateChecker checker = new LockUpdateChecker(LockListCache.getInstance().findLockByMac(LOCK1));
        assertTrue(checker.updateBle);
        assertFalse(checker.updateMcu);
        BleFileCache.writeFile("ble/05/0102/ble-config.txt", "softVer:0501\n");
        BleFileCache.writeFile("mcu/05/0102/mcu-config.txt", "05000102" + "0301");
        checker = new LockUpdateChecker(LockListCache.getInstance().findLockByMac(LOCK1));
        assertFalse(checker.updateBle);
        assertTrue(checker.updateMcu);
    }
}
