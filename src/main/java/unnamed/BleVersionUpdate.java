/*
 * Runs the handshake that asks a lock's MCU to enter update mode over BLE. On connect it loads
 * ble-config.txt from the file cache under ble/lockType/hdVer/. It then joins the MAC address and
 * the config values into one hex string, converts that to bytes and hands them to McuCmdPackager.
 * The packager's commands are written one per write completion. A reply of packet type 001011 with
 * status 01 reports update mode, while any other status or a timeout posts a failure and
 * disconnects.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.cynerix.elock.core.nw.NwModel;
import com.cynerix.elock.core.nw.entity.LockOpenRecordListEntity;
import com.ypy.eventbus.EventBus;

//升级mcu
final public class BleVersionUpdate extends unnamed.BleConnection  implements Handler.Callback {
    public BleVersionUpdate(Context context, BluetoothDevice device, byte[] mcuRandom) {
        super(context, device, "lock_ver_update",mcuRandom);
        this.nwModel = new NwModel(context, SdkCore.getInstance().getRequestQueue(), this);

    }

    unnamed.McuCmdPackager packager;
    public String hdVer = "", lockType = "";
    boolean packageReady = false;
    boolean descriptorRead = false;
    LockOpenRecordListEntity openRecordList = null;

    @Override
    final public void onConnected() {
        Logger2.info("BleConnVerUpdate", "onDescriptorReadI currentThread.id=" + Thread.currentThread().getId());
        descriptorRead = true;
        Logger2.info("BleConnVerUpdate", "doUpdateAuthList called time="
                + System.currentTimeMillis());
        //读取ble-config.txt配置文件

        unnamed.BleFileCache cache = unnamed.BleFileCache.getInstance();
        String filePath = "ble/" + lockType + "/" + hdVer + "/";
        // Fills the shared cache instance's fields, which are read just below; keys missing from
        // the file leave those fields empty.
        cache.loadConfig(filePath + "ble-config.txt");
        // packageLen is parsed as a decimal integer, turned into bytes by intToBytes and then into
        // hex before joining; an empty or non-numeric packageLen makes Integer.valueOf throw
        // NumberFormatException.
        byte[] mcuCmd = unnamed.ByteUtils.hexStringToBytes(macAddress
                + cache.type
                + cache.config
                + cache.hdVer
                + cache.softVer
                + ByteUtils.bytesToHexString(ByteUtils.intToBytes(Integer
                .valueOf(cache.packageLen))) + cache.hash);
        packager = new unnamed.McuCmdPackager(mcuCmd, mKey);
        packageReady = true;
        if (packager.isOK) {
            writeData2(packager.getPackageCmd());
        }

    }

    @Override
    final public void onWriteComplete() {
        countDown.cancel();
        // Fetches the next command under the wait lock after each completed write. A null command
        // ends sending, a 2-byte command only pauses 100 ms, and anything else is written. The
        // timeout restarts whether or not anything was sent.
        if (packageReady && packager.isOK) {

            synchronized (wait) {
                byte[] cmd = packager.getPackageCmd();

                if (cmd == null) {
                    packageReady = false; // close
                } else if (cmd.length == 2) {
                    Logger2.info("BleConnVerUpdate", "sendNext end currentThread.id="
                            + Thread.currentThread().getId());
                    try {
                        Logger2.info("BleConnVerUpdate", "sendNext wait 100");
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } else {
                    writeData2(cmd);
                }
            }
        }
        countDown.start();

    }

    @Override
    final void onTimeout() {

        EventBus.getDefault().post("通讯超时，请重试");

        disconnect();
    }

    @Override
    final public void onDataReceived(byte[] data) {
        Logger2.info("BleConnVerUpdate", "onCharacteristicChangedI currentThread.id="
                + Thread.currentThread().getId());
        countDown.cancel();

        String strData = unnamed.ByteUtils.toLogString(data);
        unnamed.DataPacket bleData = new unnamed.DataPacket(data, mKey);
        Logger2.info("BleConnVerUpdate", "onCharacteristicChanged received data=" + strData + " bleData.cmdStr=" + bleData.typeName + " bleData.data=" + ByteUtils.toLogString(bleData.data));

        if (bleData.typeName.equalsIgnoreCase("001011")) {

            // The status is the first payload byte, taken as its first two hex digits.
            String bleData_Status = unnamed.ByteUtils.bytesToHexString(bleData.data).substring(0, 2);
            if (bleData_Status.equalsIgnoreCase("01")) {
                EventBus.getDefault().post("进入升级模式");
            } else {
                EventBus.getDefault().post("升级失败");
                disconnect();
            }

        }
    }


    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

}
