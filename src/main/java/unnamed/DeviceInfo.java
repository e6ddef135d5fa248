/*
 * Gathers phone identity data once per process. This covers model, vendor and OS version from
 * Build, a MAC-like id, and IMEI, MEID and IMSI values that TelephonyManager supplies through a
 * direct call and through reflection. The constructor runs collectInfo to fill the fields, and
 * saveMeids merges the telephony ids into a PhoneInfo record kept by SingleConfigDao, saving it
 * only when something changed. The public getters for IMEI, MEID and serial read that stored
 * record rather than the fields, and trigger a fresh telephony read when no record is stored.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

// 手机信息，包括IMEI,mac，设备型号，系统版本，厂商名称
final public class DeviceInfo {

    /**
     * mac is set once in collectInfo and holds either the wlan0 address or a 32-character hex id
     * derived from the serial or the Android ID.
     */
    public String mac, model, vendor, osVersion;
    /**
     * Set by saveMeids whenever a slot reports an id that is 14 characters long.
     */
    String meid = "";
    private String imei1, imei2;
    public String imsi1, imsi2;


    SingleConfigDao infoStore;
    PhoneInfo phoneInfo;
    String lontitude;
    String latitude;
    Context mContext;
    private static DeviceInfo instance;

    /**
     * Returns "0" when no longitude was ever set, but the setter stores "" for null, so after
     * setLontitude(null) this returns "" rather than "0".
     */
    final public String getLontitude() {
        if (this.lontitude == null) {
            this.lontitude = "0";
        }
        return lontitude;
    }

    final public void setLontitude(String lontitude) {
        if (lontitude == null)
            lontitude = "";
        this.lontitude = lontitude;
    }

    /**
     * Follows the same defaults as the longitude pair: "0" when never set, "" after a null is set.
     */
    final public String getLatitude() {
        if (this.latitude == null) {
            this.latitude = "0";
        }
        return latitude;
    }

    final public void setLatitude(String latitude) {
        if (latitude == null)
            latitude = "";
        this.latitude = latitude;
    }

    static private String getAndroidId(Context context) {
        return Settings.Secure.getString(
                context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Keeps the context from the first call only; later calls return the same object whatever
     * context they pass.
     */
    final static public DeviceInfo getInstance(Context context) {
        if (instance == null) {

            instance = new DeviceInfo(context);

        }

        return instance;
    }

    /**
     * Builds a name-based UUID (MD5, version 3) from the UTF-8 bytes, removes the dashes and
     * upper-cases it, so the same input always gives the same 32 hex characters.
     */
    static private String toUuidHex(String s) {

        try {
            return UUID.nameUUIDFromBytes(s
                    .getBytes("utf-8")).toString().replaceAll("-", "")
                    .toUpperCase();

        } catch (UnsupportedEncodingException e) {

            throw new RuntimeException(e);
        }
    }

    private DeviceInfo(Context context) {
        this.mContext = context;
        this.collectInfo();
    }

    /**
     * When wlan0 yields no address, the fallback id is the stored serial if there is one,
     * otherwise the Android ID, and either is hashed by toUuidHex.
     */
    private void collectInfo() {
        this.model = Build.MODEL;
        this.osVersion = Build.VERSION.RELEASE;  //获取手机系统版本
        this.vendor = Build.MANUFACTURER; //获取手机品牌
        readTelephonyIds();
        String mac1 = getWlanMac();
        Logger2.info("InfoCollect", "deviceId=" + getAndroidId(mContext) + " mac1=" + mac1);
        if (TextUtils.isEmpty(mac1)) {//如果 mac1为空
            String deviceId = getAndroidId(mContext);
            String sn = getSn();

            if (TextUtils.isEmpty(sn)) // 优先使用sn

                sn = deviceId;
            //最终将sn 保存到mac里面
            mac1 = DeviceInfo.toUuidHex(sn);
        }
        this.mac = mac1;


        Logger2.info("InfoCollect", "imei1=" + this.imei1 + " imei2=" + this.imei2
                + " imsi1=" + this.imsi1 + " imsi2=" + this.imsi2);
    }


    final public String getMeid() {//获取meid
        PhoneInfo phoneInfo = this.getPhoneInfo();
        if (phoneInfo == null)
            return "";
        return phoneInfo.meid;
    }

    final public String getSn() {
        PhoneInfo phoneInfo = this.getPhoneInfo();
        if (phoneInfo == null)
            return "";
        return phoneInfo.sn;
    }

    /**
     * Formats wlan0's hardware address as colon-separated upper-case hex pairs, so bytes 0A 1B
     * become 0A:1B. It returns "" when the interface is absent, has no address, or the lookup
     * throws.
     */
    private static String getWlanMac() {
        String wlanMac = "";
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());

            for (NetworkInterface networkInterface : interfaces) {
                if (!networkInterface.getName().equalsIgnoreCase("wlan0")) continue;

                byte[] hardwareAddress = networkInterface.getHardwareAddress();
                if (hardwareAddress == null) {
                    return "";
                }

                StringBuilder res1 = new StringBuilder();
                for (byte b : hardwareAddress) {
                    res1.append(String.format("%02X:", b));
                }

                // Drops the trailing colon that the loop leaves after the last pair.
                if (res1.length() > 0) {
                    res1.deleteCharAt(res1.length() - 1);
                }
                wlanMac = res1.toString();
                break;
            }
        } catch (Exception ex) {

        }
        return wlanMac;
    }

    final public String getImei1() {
        PhoneInfo phoneInfo = this.getPhoneInfo();
        if (phoneInfo == null)
            return "";
        return phoneInfo.imei1;
    }

    //从数据库里面按用户id获取mid
    final public String  getMid(String userId) {


        Logger2.info("InfoCollect", "getMid userId="+String.valueOf(userId));
        // Returns "" when there is no login record for this user id or the record has no mid.
        RecordByIdDao infoStore = new RecordByIdDao(this.mContext);
        LoginInfo loginInfo = infoStore.queryById(userId);
        if (loginInfo == null || loginInfo.mid == null)
            return "";
        Logger2.info("InfoCollect", "getMid mid="+loginInfo.mid);
        return loginInfo.mid;
    }

    private void setImei1(String imei1) {
        if (imei1 == null)
            imei1 = "";
        this.imei1 = imei1;
    }

    final public String getImei2() {
        PhoneInfo phoneInfo = this.getPhoneInfo();
        if (phoneInfo == null)
            return "";
        return phoneInfo.imei2;
    }

    private void setImei2(String imei2) {
        // An imei2 equal to imei1 is stored as "", so the same id is never kept in both slots.
        if (imei2 == null || imei2.equals(this.imei1))
            imei2 = "";
        this.imei2 = imei2;
    }

    private void setImsi1(String imsi1) {
        if (imsi1 == null)
            imsi1 = "";
        this.imsi1 = imsi1;
    }

    private void setImsi2(String imsi2) {
        // An imsi2 equal to imsi1 is stored as "", following the same rule as the IMEI slots.
        if (imsi2 == null || this.imsi1.equals(imsi2))
            imsi2 = "";
        this.imsi2 = imsi2;
    }

    /**
     * Returns without reading anything when READ_PHONE_STATE is not granted. Otherwise it calls
     * the slot-indexed getDeviceId and getSubscriberId by reflection for slots 0 and 1. If any of
     * those calls fails, it retries with the Gemini-named methods, and if those fail too nothing
     * more is stored.
     */
    private void readTelephonyIds() {
        TelephonyManager tm = (TelephonyManager) mContext
                .getSystemService(Context.TELEPHONY_SERVICE); //TelephonyManager提供设备上设备信息的访问。

        if (ActivityCompat.checkSelfPermission(mContext, android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {

            return;
        }
        // This value is replaced by saveMeids whenever slot 0 returns a non-empty id: it is
        // cleared for a 14-character id and overwritten otherwise.
        this.imei1 = tm.getDeviceId();
        this.imei2 = null;
        try {
            String strValue1 = invokeTelephonyMethod(mContext,
                    "getDeviceId", 0);
            String strValue2 = invokeTelephonyMethod(mContext,
                    "getDeviceId", 1);
            saveMeids(strValue1, strValue2);
            String strImsi1 = DeviceInfo.invokeTelephonyMethod(mContext,
                    "getSubscriberId", 0);
            String strImsi2 = DeviceInfo.invokeTelephonyMethod(mContext,
                    "getSubscriberId", 1);
            this.setImsi1(strImsi1);
            this.setImsi2(strImsi2);

        } catch (TelephonyException e) {
            e.printStackTrace();

            try {
                String strValue1 = invokeTelephonyMethod(mContext,
                        "getDeviceIdGemini", 0);
                String strValue2 = invokeTelephonyMethod(mContext,
                        "getDeviceIdGemini", 1);
                this.saveMeids(strValue1, strValue2);
                String strImsi1 = DeviceInfo.invokeTelephonyMethod(mContext,
                        "getSubscriberIdGemini", 0);
                String strImsi2 = DeviceInfo.invokeTelephonyMethod(mContext,
                        "getSubscriberIdGemini", 1);
                this.setImsi1(strImsi1);
                this.setImsi2(strImsi2);
            } catch (TelephonyException e1) {
                e1.printStackTrace();
            }

        }

    }

    /**
     * Reloads the record from the store on every call. When no record exists, it reads the
     * telephony ids, and saveMeids may create and save a new record. It returns null when no
     * record could be made, for example when the permission is missing.
     */
    private PhoneInfo getPhoneInfo() {
        if (this.infoStore == null) {
            this.infoStore = new SingleConfigDao(this.mContext);
        }
        this.phoneInfo = this.infoStore.querySingle();
        if (this.phoneInfo == null) {
            this.readTelephonyIds();
        }
        return this.phoneInfo;
    }

    /**
     * Treats a 14-character id as the MEID and clears that slot's IMEI; any other non-empty id
     * becomes the slot's IMEI, so a 15-character id from slot 1 goes to imei2. Empty ids leave the
     * fields unchanged.
     */
    private void saveMeids(String meid1, String meid2) {
        boolean isChanged = false;
        if (!TextUtils.isEmpty(meid1)) {
            if (meid1.length() == 14) {
                this.meid = meid1;
                this.setImei1("");
            } else {
                this.setImei1(meid1);
            }
        }

        if (!TextUtils.isEmpty(meid2)) {
            if (meid2.length() == 14) {
                this.meid = meid2;
                this.setImei2("");
            } else {
                this.setImei2(meid2);
            }
        }

        if (this.infoStore == null) {
            this.infoStore = new SingleConfigDao(this.mContext);
        }
        this.phoneInfo = this.infoStore.querySingle();
        if (this.phoneInfo == null) {

            this.phoneInfo = new PhoneInfo();
            this.phoneInfo.imei1 = this.imei1;
            this.phoneInfo.imei2 = this.imei2;
            this.phoneInfo.meid = this.meid;

            isChanged = true;
        } else {

            // A stored record keeps its values. An IMEI is filled only into an empty slot and only
            // when the new value is not already in the other slot, and the MEID is filled only
            // when the stored one is empty.
            if (TextUtils.isEmpty(this.phoneInfo.imei1) && TextUtils.isEmpty(this.phoneInfo.imei2)) {
                this.phoneInfo.imei1 = this.imei1;
                this.phoneInfo.imei2 = this.imei2;
                isChanged = true;
            } else {//imei1、imei2只有一个设备标识

                if (TextUtils.isEmpty(this.phoneInfo.imei1) && !this.phoneInfo.imei2.equalsIgnoreCase(this.imei1)) { //imei1为空,IMEI2与新IMEI1不同
                    this.phoneInfo.imei1 = this.imei1;
                    isChanged = true;
                }
                if (TextUtils.isEmpty(this.phoneInfo.imei2) && !this.phoneInfo.imei1.equalsIgnoreCase(this.imei2)) {
                    this.phoneInfo.imei2 = this.imei2;
                    isChanged = true;
                }
            }


            if (TextUtils.isEmpty(this.phoneInfo.meid) && !TextUtils.isEmpty(this.meid)) {
                this.phoneInfo.meid = this.meid;
                isChanged = true;
            }
        }

        // buildSn runs on the record before every save of changed data.
        if (isChanged) {
            Logger2.info("InfoCollect", "isChanged=true phoneInfo createOrUpdate");
            this.phoneInfo.buildSn();
            this.infoStore.save(this.phoneInfo);
        } else {
            Logger2.info("InfoCollect", "isChanged=false");
        }
    }

    /**
     * Looks up the named method taking one int on the runtime TelephonyManager class and calls it
     * with the slot index. A null result gives null, and any lookup or call failure becomes a
     * TelephonyException carrying the method name.
     */
    private static String invokeTelephonyMethod(Context ctx,
                                                String predictedMethodName, int serviceId)
            throws DeviceInfo.TelephonyException { //TelephonyManager用于获取SIM卡和网络相关信息
        String result = null;

        TelephonyManager telephonyManager = (TelephonyManager) ctx
                .getSystemService(Context.TELEPHONY_SERVICE);

        try {
            Class<?> telephonyClass = Class.forName(telephonyManager.getClass()
                    .getName());
            Method getSimID = telephonyClass.getMethod(predictedMethodName,
                    int.class);
            Object ob_phone = getSimID.invoke(telephonyManager, serviceId);

            if (ob_phone != null) {
                result = ob_phone.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();

            throw new DeviceInfo.TelephonyException(predictedMethodName);
        }
        return result;
    }

    static final class TelephonyException extends Exception {
        private static final long serialVersionUID = -3241033488141442594L;

        public TelephonyException(String ex) {
            super(ex);
        }
    }
}
