/*
 * Decides once, at construction, whether a lock's BLE, MCU and LoRa firmware need updating, and
 * leaves the answers in the three public flags. It reads config files at paths built from the lock
 * type and hardware version.
 */
package unnamed;

import android.text.TextUtils;

import com.cynerix.elock.core.nw.entity.LockListEntity;

public final class LockUpdateChecker{

    protected final String TAG = getClass().getSimpleName();
    public boolean updateBle = false;
    public boolean updateMcu = false;
    public boolean updateLora = false;

    public LockUpdateChecker(LockListEntity.Lock lock){
        updateBle = false;
        updateMcu = false;
        updateLora = false;

        String lockType = lock.getLockType();
        String hdVer = lock.getHdVer();
        String lockVer = lock.getLockVer();
        String mcu = lock.getMcu();

        // Pads or trims the type to its last two characters, so "5" becomes "05" and "123" becomes
        // "23".
        lockType = "00"+lockType;
        int len = lockType.length();
        lockType = lockType.substring(len-2, len);

        BleFileCache bfc = BleFileCache.getInstance();
        String path = "ble/"+lockType+"/"+hdVer+"/";
        String fileName = path+"ble-config.txt";
        bfc.loadConfig(fileName);
        // softVer is read from the shared BleFileCache right after loadConfig with this file, and
        // it must be four characters long to be compared.
        String bleVerNew = bfc.softVer;
        if (!TextUtils.isEmpty(bleVerNew) && !TextUtils.isEmpty(lockVer) && bleVerNew.length()==4) {
            byte[] bs = ByteUtils.toBytes(bleVerNew);
            // Byte 1 is the major part and byte 0 the minor, printed with two digits. So bytes {5,
            // 1} give "1.05", which as a Double is above a lockVer of "1.04".
            bleVerNew = String.format("%d.%02d", (int) bs[1], (int) bs[0]);
            Logger2.info(TAG, "lockVer=" + lockVer +" bleVerNew="+bleVerNew);
            if (Double.valueOf(bleVerNew) > Double.valueOf(lockVer)) {
                updateBle = true;
            }
        }


        path = "mcu/"+lockType+"/"+hdVer+"/";
        fileName = path+"mcu-config.txt";
        bleVerNew = BleFileCache.readFileHeader(fileName);
        if(!TextUtils.isEmpty(bleVerNew)&& !TextUtils.isEmpty(mcu) && bleVerNew.length()==12){
            String mcuInfo = bleVerNew;
            int len2 = bleVerNew.length();
            // The MCU header must be 12 characters long, and only its last four hold the version,
            // which is decoded like the BLE one.
            bleVerNew = bleVerNew.substring(len2-4, len2);
            byte[] bs = ByteUtils.toBytes(bleVerNew);
            bleVerNew = String.format("%d.%02d", (int) bs[1], (int) bs[0]);
            Logger2.info(TAG, "mcu info"+ mcuInfo + " mcuVer old=" + mcu+" mcuVer new="+bleVerNew);
            if(Double.valueOf(bleVerNew) > Double.valueOf(mcu)){
                updateMcu = true;
            }
        }

        path = "lora/"+lockType+"/"+hdVer+"/";
        fileName = path+"lora-config.txt";
        bleVerNew = BleFileCache.readFileHeader(fileName);
        // LoRa has no version comparison: any 12-character header sets the flag.
        if(!TextUtils.isEmpty(bleVerNew) && bleVerNew.length()==12){
            updateLora = true;
        }

        Logger2.info(TAG, "isUpdateBle=" + updateBle + " isUpdateMcu=" + updateMcu + " isUpdateLora=" + updateLora);
    }

}
