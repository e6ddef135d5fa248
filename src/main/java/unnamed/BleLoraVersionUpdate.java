/*
 * Runs a firmware update over a BLE connection, using an image and a header read from the file
 * cache under a folder built from lockType and hdVer. On connect it builds one LoraUpdatePackager
 * and sends its first command. After that, the next command goes out on each write completion and
 * on each device reply with status 02, and progress is posted as strings on EventBus. Status 00,
 * status 01, any other status, a timeout or a missing image ends the session by disconnecting.
 * Session creation and command fetching both hold the inherited wait lock.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.cynerix.elock.core.nw.entity.LockOpenRecordListEntity;
import com.ypy.eventbus.EventBus;

//升级lora
final public class BleLoraVersionUpdate extends BleConnection  implements Handler.Callback {


    public BleLoraVersionUpdate(Context context, BluetoothDevice device, byte[] mcuRandom) {
        super(context, device, "lock_ver_update", mcuRandom);


    }
    /**
     * Together these form the cache folder lora/lockType/hdVer/ that the files are read from, so
     * both need their values before onConnected runs.
     */
    public String hdVer = "",lockType="";
    /**
     * Set true once a session exists and cleared when the packager returns a null command; after
     * that, sendNext2 sends nothing further.
     */
    boolean packageReady = false;

    LockOpenRecordListEntity openRecordList = null;

    LoraUpdatePackager loraSession;


    /**
     * Builds the session at most once under the wait lock. If the image is missing or empty, it
     * posts a failure, disconnects and leaves loraSession null, which onConnected checks. The
     * header is at most 12 characters of the config file, or empty when that file is absent.
     */
    public void initSession() {

        synchronized (wait){
            if (this.loraSession == null) {
                BleFileCache loraCache = BleFileCache.getInstance();
                String filePath = "lora/"+lockType+"/" + hdVer + "/";
                byte[] firmData = loraCache.readFileBytes(filePath + "lora.bin");
                if (firmData == null || firmData.length == 0) {
                    EventBus.getDefault().post("升级失败(升级文件不存在)");
                    disconnect();
                    return;
                }
                String firmHeader = loraCache.readFileHeader(filePath + "lora-config.txt");
                this.loraSession = new LoraUpdatePackager(macAddress, firmHeader, firmData, mKey);
            }
        }
    }



    @Override
    final public void onConnected() {
        Logger2.info("BleConnVerUpdateLora", "onDescriptorReadI currentThread.id="
                + Thread.currentThread().getId());
        Logger2.info("BleConnVerUpdateLora", "doUpdateLora called time="
                + System.currentTimeMillis());

        synchronized (wait) {
            if (loraSession == null) {
                this.initSession();
            }
            // no firmware file: initSession has already reported and disconnected
            if (loraSession == null) {
                return;
            }
            packageReady = true;
            if (loraSession.isOK) {
                Logger2.info("BleConnVerUpdateLora", "doUpdateLora 22 ");
                // Only the first command is sent here; every later command follows from a write
                // completion or a device reply.
                writeData2(loraSession.getPackageCmd());
            }
        }

    }

    @Override
    final public void onWriteComplete() {
        // The timer is cancelled and restarted around each send, so onTimeout fires only when no
        // write completes within its full period.
        countDown.cancel();
        sendNext2();
        countDown.start();
    }

    @Override
    final void onTimeout() {
        EventBus.getDefault().post("通讯超时，请重试");

        disconnect();
    }

    @Override
    final public void onDataReceived(byte[] data) {

        // Stops the timeout while the reply is handled; the next write completion starts it again.
        countDown.cancel();

        String strInfo = ByteUtils.toLogString(data);
        DataPacket bleData = new DataPacket(data,mKey);
        Logger2.info("BleConnVerUpdateLora", "onCharacteristicChanged received data=" + strInfo +" bleData.cmdStr="+bleData.typeName+" bleData.data="+ByteUtils.toLogString(bleData.data));



        if (bleData.typeName.equalsIgnoreCase("010001") || bleData.typeName.equalsIgnoreCase("010010")) {
            // Only the two packet types above are acted on, and the status is the first payload
            // byte, taken as its first two hex digits.
            String bleData_Status = ByteUtils.bytesToHexString(bleData.data).substring(0, 2);
            if (bleData_Status.equalsIgnoreCase("02")) {
                if(bleData.typeName.equalsIgnoreCase("010010")){
                    // Progress comes from the packager's send index: a cmdSendIndex of 10 shows
                    // (10+2)/6 = 2 out of packetCount.
                    EventBus.getDefault().post(String.format("升级中...（%d/%d）",(loraSession.cmdSendIndex+2)/6,loraSession.packetCount));
                }else{
                    EventBus.getDefault().post("升级开始...");
                }
                //升级中
                Logger2.info("BleConnVerUpdateLora", "get 02 sendNext()");
                sendNext2();
            } else if (bleData_Status.equalsIgnoreCase("00")) {
                //升级失败
                EventBus.getDefault().post("升级失败");
                Logger2.logError("BleConnVerUpdateLora", "get 00 disconnect()");
                disconnect();
            } else if(bleData_Status.equalsIgnoreCase("01")){
                //升级完成
                EventBus.getDefault().post("升级成功");
                Logger2.logError("BleConnVerUpdateLora", "get 01 disconnect()");
                disconnect();
            }else{
                EventBus.getDefault().post("...");
                disconnect();
            }
        }

    }



    private void sendNext2() {

        // Does nothing once packageReady is false or the packager is not OK. A null command ends
        // sending. An empty or 2-byte command sends nothing and pauses 20 ms while holding the
        // lock, so the next send waits for a later write completion or reply.
        if (packageReady && loraSession.isOK) {

            synchronized (wait) {
                byte[] cmd = loraSession.getPackageCmd();
                if (cmd == null) {
                    Logger2.info("BleConnVerUpdateLora", "cmd == null");
                    packageReady = false; // close
                } else {
                    if (cmd.length == 0 || cmd.length == 2) {
                        Logger2.info("BleConnVerUpdateLora", "cmd.length == 2");
                        try {
                            Logger2.info("BleConnVerUpdateLora", "sendNext wait 20");
                            Thread.sleep(20);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Logger2.info("BleConnVerUpdateLora", "cmd.length > 2 writeData()");
                        writeData2(cmd);
                    }
                }
            }
        }
    }

    /**
     * Returns false, so no Message is consumed here.
     */
    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

}
