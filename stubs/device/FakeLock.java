// Stand-in for a Bluetooth door lock (a device that can't be had here). It advertises its status and
// the 16 key positions, answers the phone's advertised open request, and serves the lock's GATT service
// (write fee8, notify fee9) for the firmware frames (BLE header, MCU and LoRa images): each is answered
// from the request and the lock's own state (key table and versions from the lock service's data). It
// ends a link with a disconnect (status 0), as when it restarts in DFU mode. Its adverts reach the phone
// through the Bluetooth library stand-in (ViseBluetooth); the host (Robolectric) hands it the phone's
// adverts and GATT links.
package device;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.vise.baseble.ViseBluetooth;
import com.vise.baseble.model.BluetoothLeDevice;

import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Random;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class FakeLock {
    static final UUID SERVICE = UUID.fromString("0000fee7-0000-1000-8000-00805f9b34fb");
    static final UUID WRITE = UUID.fromString("0000fee8-0000-1000-8000-00805f9b34fb");
    static final UUID NOTIFY = UUID.fromString("0000fee9-0000-1000-8000-00805f9b34fb");
    static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    final byte[] mac;
    final byte[] table;
    final byte[] positions = new byte[16];
    public int battery, bleVersion, mcuVersion, loraVersion, hdVer, settingsNo, authListNo, pwdListNo;
    public boolean dfuMode;
    /** Open records not yet read by the phone (its status tells the phone to sync them). */
    public int records;
    byte[] answerAdvert;
    private final Handler radio = new Handler(Looper.getMainLooper());
    private BluetoothGatt gatt;
    private BluetoothGattCallback phone;
    private final ByteArrayOutputStream message = new ByteArrayOutputStream();
    private final ByteArrayOutputStream list = new ByteArrayOutputStream();
    private int imageCount, imageVersion, imageDone;
    private long imageTotal;

    /** The lock of the lock service's data (server/lock-data.json) with this MAC (12 hex). */
    public FakeLock(String macHex) {
        JsonObject lock = null;
        try (InputStreamReader in = new InputStreamReader(FakeLock.class.getResourceAsStream("/server/lock-data.json"), StandardCharsets.UTF_8)) {
            for (com.google.gson.JsonElement e : JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("locks"))
                if (e.getAsJsonObject().get("mac").getAsString().equalsIgnoreCase(macHex)) lock = e.getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        mac = hex(macHex);
        table = hex(lock.get("pwdTable").getAsString());
        battery = lock.get("battery").getAsInt();
        bleVersion = version(lock.get("softVersion").getAsString());
        mcuVersion = version(lock.get("mcu").getAsString());
        hdVer = Integer.parseInt(lock.get("hdVer").getAsString(), 16);
        settingsNo = hex(lock.get("settingsData").getAsString())[0];
        authListNo = lock.get("listNo").getAsInt();
        pwdListNo = Integer.parseInt(lock.get("lockPwdListNo").getAsString());
        new Random().nextBytes(positions);
    }

    /** "1.05" as major 1, minor 5: 0x0105. */
    static int version(String text) {
        String[] p = text.split("\\.");
        return Integer.parseInt(p[0]) << 8 | Integer.parseInt(p[1]);
    }

    public String address() {
        byte[] a = mac.clone();
        if (dfuMode) a[5]++;
        StringBuilder s = new StringBuilder();
        for (byte b : a) s.append(s.length() == 0 ? "" : ":").append(String.format("%02X", b));
        return s.toString();
    }

    public byte[] key() {
        byte[] key = new byte[16];
        for (int i = 0; i < 16; i++) key[i] = table[positions[i] & 0xFF];
        return key;
    }

    /** Status data (14 bytes): type, battery, status bits, settings no, BLE and MCU versions, list numbers. */
    byte[] status() {
        int bits = 0x40 | (records == 0 ? 0 : 1);
        return new byte[]{1, (byte) battery, (byte) bits, (byte) settingsNo, (byte) bleVersion, (byte) (bleVersion >> 8),
                (byte) authListNo, (byte) (authListNo >> 8), (byte) (authListNo >> 16), (byte) (authListNo >> 24),
                (byte) mcuVersion, (byte) (mcuVersion >> 8), (byte) pwdListNo, 0};
    }

    /** Flags, then manufacturer data "42 54" + the status frame, then the scan response with the key frame. */
    public byte[] scanRecord() {
        if (answerAdvert != null) return concat(new byte[]{2, 1, 6, 0x1B, (byte) 0xFF, 0x42, 0x54}, answerAdvert);
        byte[] primary = new byte[24];
        System.arraycopy(frame(1, 1, 1, status(), null), 0, primary, 0, 18);
        System.arraycopy(mac, 0, primary, 18, 6);
        return concat(new byte[]{2, 1, 6, 0x1B, (byte) 0xFF, 0x42, 0x54}, primary,
                new byte[]{0x17, (byte) 0xFF, 0x42, 0x54}, frame(2, 1, 1, positions, null));
    }

    /** Sends the current advert to the phones that scan (through the Bluetooth library stand-in). */
    public void advertise(int rssi) {
        BluetoothLeDevice device = new BluetoothLeDevice(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address()),
                rssi, scanRecord(), System.currentTimeMillis());
        answerAdvert = null;
        ViseBluetooth.getInstance().onAdvert(device);
    }

    /** The phone's advert: manufacturer id (2 bytes, little-endian) + 18 bytes form one request frame. */
    public void hear(int manufacturerId, byte[] payload) {
        byte[] f = concat(new byte[]{(byte) manufacturerId, (byte) (manufacturerId >> 8)}, payload);
        byte[] request = crypt(Arrays.copyOfRange(f, 4, 20), Cipher.DECRYPT_MODE);
        int op = f[0] & 0x3F;
        if (op == 0x05 || op == 0x15) {
            byte[] answer = frame(f[0], 1, 1, new byte[]{(byte) (open(op, request) ? 1 : 0)}, key());
            answerAdvert = concat(answer, Arrays.copyOfRange(mac, 2, 6));
        }
    }

    // ------------------------------------------------------------------ GATT

    /** The lock's GATT service: write characteristic fee8 (its values reach the lock), notify fee9. */
    public BluetoothGattService service() {
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(WRITE, BluetoothGattCharacteristic.PROPERTY_WRITE,
                BluetoothGattCharacteristic.PERMISSION_WRITE) {
            @Override
            public boolean setValue(byte[] value) {
                receive(value);
                return super.setValue(value);
            }
        });
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(NOTIFY, BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(notify);
        return service;
    }

    /** A phone's GATT client reached the lock (the host reports the link state to the phone). */
    public void link(BluetoothGatt gatt, BluetoothGattCallback phone) {
        this.gatt = gatt;
        this.phone = phone;
        message.reset();
    }

    /** The lock ends the link: through the host, the phone's client hears a disconnect with status 0. */
    public void unlink() {
        gatt.disconnect();
    }

    void receive(byte[] f) {
        if (f == null) return;
        int seq = (f[1] >> 4) & 0xF, total = f[1] & 0xF, len = f[3] & 0xFF;
        byte[] block = crypt(Arrays.copyOfRange(f, 4, 20), Cipher.DECRYPT_MODE);
        if (seq == 1) message.reset();
        message.write(block, 0, total == 1 ? Math.min(len, 16) : seq == total ? len - (total - 1) * 16 : 16);
        if (seq == total) answer(f[0] & 0xFF, message.toByteArray());
    }

    /** Answers one whole request; the answer carries the request's opcode. */
    void answer(int op, byte[] m) {
        switch (op) {
            case 0x4B:
                boolean ok = forMe(m);
                send(op, new byte[]{(byte) (ok ? 1 : 0)});
                dfuMode = ok;
                // After its answer it restarts in DFU mode (at MAC+1), which ends the link.
                if (ok) radio.post(this::unlink);
                break;
            case 0x4C: case 0x51: case 0x4D: case 0x52:
                send(op, new byte[]{image(op, m)});
        }
    }

    /** Online open (0x05): payload = this lock's MAC; offline (0x15): 58 4C 15 B9, time, MAC. */
    boolean open(int op, byte[] m) {
        boolean ok = op == 0x05 ? Arrays.equals(Arrays.copyOf(m, 6), mac)
                : m[0] == 0x58 && m[1] == 0x4C && m[2] == 0x15 && m[3] == (byte) 0xB9 && Arrays.equals(Arrays.copyOfRange(m, 8, 14), mac);
        if (ok) records++;
        return ok;
    }

    /**
     * Firmware image (MCU 0x4C/0x4D, LoRa 0x51/0x52). Header: MAC, type, config, hdVer, softVer, packet count, 40 00,
     * byte sum of the image. Packet: n, ~n, byte sum of the slice, 64-byte slice. 02 = go on, 01 = image complete and
     * its sum right (the new version is taken), 00 = refused.
     */
    byte image(int op, byte[] m) {
        if (op == 0x4C || op == 0x51) {
            boolean ok = forMe(m);
            imageVersion = (m[11] & 0xFF) << 8 | m[10] & 0xFF;
            imageCount = (m[12] & 0xFF) | (m[13] & 0xFF) << 8;
            imageTotal = uint(m, 16);
            imageDone = 0;
            list.reset();
            return (byte) (ok ? 2 : 0);
        }
        int n = (m[0] & 0xFF) | (m[1] & 0xFF) << 8;
        long sliceSum = 0;
        for (int i = 8; i < m.length; i++) sliceSum += m[i] & 0xFF;
        if (n != imageDone + 1 || ((m[2] ^ m[0]) & 0xFF) != 0xFF || sliceSum != uint(m, 4)) return 0;
        imageDone = n;
        list.write(m, 8, m.length - 8);
        long sum = 0;
        for (byte b : list.toByteArray()) sum += b & 0xFF;
        if (n < imageCount || (sum & 0xFFFFFFFFL) != imageTotal) return 2;
        if (op == 0x4D) mcuVersion = imageVersion; else loraVersion = imageVersion;
        return 1;
    }

    /** A firmware header names this lock: its MAC, then type, config and its hardware version. */
    boolean forMe(byte[] m) {
        return Arrays.equals(Arrays.copyOf(m, 6), mac) && ((m[8] & 0xFF) << 8 | m[9] & 0xFF) == hdVer;
    }

    /** One answer in 16-byte frames (ceil(L/16), at least one), encrypted with the session key, posted to the phone. */
    void send(int op, byte[] payload) {
        int total = Math.max(1, (payload.length + 15) / 16);
        for (int seq = 1; seq <= total; seq++) {
            byte[] f = frame(op, seq, total, Arrays.copyOfRange(payload, (seq - 1) * 16, Math.min(payload.length, seq * 16)), key());
            f[3] = (byte) payload.length;
            notifyPhone(f);
        }
    }

    /** Header opcode, seq<<4|total, byte sum, length, then the 16-byte block (AES-128/ECB when a key is given). */
    byte[] frame(int op, int seq, int total, byte[] data, byte[] key) {
        byte[] f = new byte[20];
        f[0] = (byte) op;
        f[1] = (byte) (seq << 4 | total);
        int sum = 0;
        for (byte b : data) sum += b;
        f[2] = (byte) sum;
        f[3] = (byte) data.length;
        byte[] block = Arrays.copyOf(data, 16);
        System.arraycopy(key == null ? block : crypt(block, Cipher.ENCRYPT_MODE), 0, f, 4, 16);
        return f;
    }

    void notifyPhone(byte[] value) {
        BluetoothGatt gatt = this.gatt;
        BluetoothGattCallback phone = this.phone;
        BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(NOTIFY, BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        c.setValue(value);
        if (phone != null) radio.post(() -> phone.onCharacteristicChanged(gatt, c));
    }

    byte[] crypt(byte[] block, int mode) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(mode, new SecretKeySpec(key(), "AES"));
            return cipher.doFinal(block);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static long uint(byte[] b, int at) {
        return (b[at] & 0xFFL) | (b[at + 1] & 0xFFL) << 8 | (b[at + 2] & 0xFFL) << 16 | (b[at + 3] & 0xFFL) << 24;
    }

    static byte[] hex(String s) {
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        return b;
    }

    static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] p : parts) out.write(p, 0, p.length);
        return out.toByteArray();
    }
}
