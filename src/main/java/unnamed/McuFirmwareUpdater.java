/*
 * Drives a firmware update over the Bluetooth LE connection inherited from BleConnection.
 * loadFirmware reads the image and its config text from the file cache under mcu/lockType/hdVer
 * and builds an OutlinesUpdatePackager. onConnected sends the first frame, and each write
 * completion sends the next. A two-byte marker stops that chain until the lock replies through
 * onDataReceived, and the reply resumes, fails or finishes the update. The wait lock guards
 * packager creation and every queue read.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.cynerix.elock.core.nw.entity.LockOpenRecordListEntity;
import com.ypy.eventbus.EventBus;

public final class McuFirmwareUpdater extends BleConnection implements Handler.Callback {

    /**
     * Together with lockType, this selects the firmware folder, so both must be set before
     * loadFirmware or onConnected.
     */
    public String hdVer = "";
    public String lockType = "";
    OutlinesUpdatePackager packager;
    /**
     * True only from onConnected until the queue runs out. sendNext3 does nothing while it is
     * false.
     */
    boolean isReady2 = false;
    LockOpenRecordListEntity openRecordList = null;

    public McuFirmwareUpdater(Context context, BluetoothDevice device, byte[] key) {
        super(context, device, "lock_ver_update", key);
    }

    public final void loadFirmware() {
        synchronized (wait) {
            if (packager == null) {
                BleFileCache.getInstance();
                byte[] getOutlineData = BleFileCache.readFileBytes("mcu/" + lockType + "/" + hdVer + "/mcu.bin");
                // A missing or empty image posts a failure message and disconnects. packager stays
                // null, so onConnected returns without sending.
                if (getOutlineData == null || getOutlineData.length == 0) {
                    EventBus.getDefault().post("升级失败(升级文件不存在)");
                    disconnect();
                    return;
                }
                System.out.println("length=" + getOutlineData.length + " getOutlineData=" + ByteUtils.toHexString(getOutlineData));
                String astr = BleFileCache.readFileHeader("mcu/" + lockType + "/" + hdVer + "/mcu-config.txt");
                System.out.println("##addInfo=" + astr);
                packager = new OutlinesUpdatePackager(macAddress, astr, getOutlineData, mKey);
            }
        }
    }

    @Override
    public final void onConnected() {
        Logger2.info("BleConnVerUpdateMcu", "onDescriptorReadI currentThread.id=" + Thread.currentThread().getId());
        Logger2.info("BleConnVerUpdateMcu", "doUpdateMcu called time=" + System.currentTimeMillis());
        synchronized (wait) {
            // The wait lock is reentrant, so the synchronized block inside loadFirmware does not
            // block here.
            if (packager == null) loadFirmware();
            if (packager == null) {
                return;
            }
            isReady2 = true;
            if (packager.isOK) {
                Logger2.info("BleConnVerUpdateMcu", "doUpdateMcu 22 ");
                writeData2(packager.getPackageCmd());
            }
        }
    }

    @Override
    public final void onWriteComplete() {
        // The timer is stopped before the next send and restarted after it. It then times the wait
        // for a write completion or a reply, and onTimeout disconnects if neither comes.
        countDown.cancel();
        sendNext3();
        countDown.start();
    }

    @Override
    final void onTimeout() {
        EventBus.getDefault().post("通讯超时，请重试");
        disconnect();
    }

    @Override
    public final void onDataReceived(byte[] data) {
        countDown.cancel();

        String receivedStr = ByteUtils.toHexString(data);
        DataPacket bleData = new DataPacket(data, mKey);
        Logger2.info("BleConnVerUpdateMcu", "onCharacteristicChanged received data=" + receivedStr + " bleData.cmdStr=" + bleData.typeName + " bleData.data=" + ByteUtils.toHexString(bleData.data));
        if (bleData.typeName.equalsIgnoreCase("001100") || bleData.typeName.equalsIgnoreCase("001101")) {
            // Only the first byte of the parsed payload decides the outcome: 02 continues, 00
            // means failure, 01 means success, and anything else disconnects.
            if (ByteUtils.bytesToHexString(bleData.data).substring(0, 2).equalsIgnoreCase("02")) {
                if (bleData.typeName.equalsIgnoreCase("001101")) {
                    // After the marker of packet k, the send index is 3 + 6k, so (3 + 6k + 2) / 6
                    // gives k. After packet 2 that is (15 + 2) / 6 = 2 out of packetCount.
                    EventBus.getDefault().post(String.format("升级中...（%d/%d）", (packager.cmdSendIndex + 2) / 6, packager.packetCount));
                } else {
                    EventBus.getDefault().post("升级开始...");
                }
                Logger2.info("BleConnVerUpdateMcu", "get 02 sendNext()");
                sendNext3();
            } else if (ByteUtils.bytesToHexString(bleData.data).substring(0, 2).equalsIgnoreCase("00")) {
                EventBus.getDefault().post("升级失败");
                Logger2.logError("BleConnVerUpdateMcu", "get 00 disconnect()");
                disconnect();
            } else if (ByteUtils.bytesToHexString(bleData.data).substring(0, 2).equalsIgnoreCase("01")) {
                EventBus.getDefault().post("升级成功");
                Logger2.logError("BleConnVerUpdateMcu", "get 01 disconnect()");
                disconnect();
            } else {
                EventBus.getDefault().post("...");
                disconnect();
            }
        }
    }

    /**
     * Sends the next queued frame; two-byte session markers only cause a short pause.
     */
    private void sendNext3() {
        if (isReady2 && packager.isOK) {
            synchronized (wait) {
                byte[] cmd = packager.getPackageCmd();
                if (cmd == null) {
                    Logger2.info("BleConnVerUpdateMcu", "cmd == null");
                    // Clearing the flag stops later replies and write completions from reading
                    // past the end of the queue.
                    isReady2 = false;
                } else {
                    // Markers are not written, so no onWriteComplete follows. Sending then waits
                    // for the lock's 02 reply.
                    if (cmd.length != 0 && cmd.length != 2) {
                        Logger2.info("BleConnVerUpdateMcu", "cmd.length > 2 " + "writeData()");
                        writeData2(cmd);
                    } else {
                        Logger2.info("BleConnVerUpdateMcu", "cmd.length == 2");
                        try {
                            Logger2.info("BleConnVerUpdateMcu", "sendNext wait " + 20);
                            Thread.sleep(20);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    @Override
    public final boolean handleMessage(Message msg) {
        switch (msg.what) {
        }
        return false;
    }
}
