/*
 * Keeps the current lock list in one process-wide instance and answers lookups by MAC, matched
 * without regard to case, for the password table and the signal strength. It also offers static
 * checks of firmware version strings against fixed lists, and a helper that formats the app
 * version. Until setLockList is called the lookups find nothing and return null, the fallback
 * pwdTable or "".
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.cynerix.elock.core.nw.entity.LockListEntity;

import java.util.ArrayList;
import java.util.List;

public class LockListCache {
    private static final String TAG = "ao";

    private static LockListCache instance = null;
    volatile  ArrayList<LockListEntity.Lock> lockList;
    String pwdTable;

    private LockListCache() {
    }

    public static LockListCache getInstance() {
        if (LockListCache.instance == null) {
            LockListCache.instance = new LockListCache();
        }

        return LockListCache.instance;
    }


    public static  boolean isSupportedVersion(String curVer)
    {
        if(TextUtils.isEmpty(curVer))
            return false;

        // The test is a substring search in the listed versions, so "1.05" returns false and
        // "1.30" returns true. A partial value such as "1.0" also counts as listed and returns
        // false.
        if("1.01,1.02,1.03,1.04,1.05,1.06,1.07,1.08,1.09,1.10,2.00,2.01,1.20,1.21,1.22,1.23,1.24".contains(curVer))
        {
            return false;
        }
        else
        {
            return true;
        }
    }


    public static  boolean isSupportedLegacyVersion(String curVer){
        if(TextUtils.isEmpty(curVer)) {
            return false;
        }
        return !"1.01,1.02,1.03,1.04,2.00".contains(curVer);
    }

    /**
     * Returns the table of the first lock whose MAC matches. If no lock matches or no list was
     * set, it returns the pwdTable field instead.
     */
    public final String getPwdTable(String mac)
    {
        if(lockList != null){
            for(LockListEntity.Lock l : lockList){
                if(l.getMac().equalsIgnoreCase(mac)){
                    return l.getPwdTable();
                }
            }
        }

        return pwdTable;
    }



    /**
     * Refills the same list object rather than assigning a new one; a null argument leaves it
     * empty.
     */
    public final void setLockList(List<LockListEntity.Lock> listData){
        if(lockList == null){
            lockList = new ArrayList<LockListEntity.Lock>();
        }

        if(listData == null){
            lockList.clear();
            return;
        }

        lockList.clear();

        for(LockListEntity.Lock item : listData){
            lockList.add(item);
        }

    }

    public final LockListEntity.Lock findLockByMac(String mac){
        if(lockList == null){
            return null;
        }

        for(LockListEntity.Lock item : lockList){
            if(item.getMac().equalsIgnoreCase(mac)){
                return item;
            }
        }

        return null;
    }

    public final String getRssiByMac(String mac){
        if (lockList == null) {
            return "";
        }
        for (LockListEntity.Lock item : lockList) {
            if (item.getMac().equalsIgnoreCase(mac)) {
                return item.getRssi();
            }
        }

        return "";
    }


    private static boolean isDebuggable(Context context) {
        boolean debuggable = false;
        try {
            ApplicationInfo appinfo = context.getApplicationInfo();
            debuggable = (0 != (appinfo.flags&ApplicationInfo.FLAG_DEBUGGABLE));
        }catch (Exception e) {
        }
        return debuggable;
    }

    public static String getVersion(Context mContext) {
        String version = "";
        try {
            PackageManager manager = mContext.getPackageManager();
            PackageInfo info = manager.getPackageInfo(mContext.getPackageName(), 1);
            // The app_version_txt resource serves as a format string, filled with the version name
            // and "d" for a debuggable build or "r" otherwise. If the package can't be found the
            // result is "".
            version = String.format(ResUtil.getStringByName(mContext,"app_version_txt"), info.versionName, (isDebuggable(mContext)?"d":"r"));
        } catch (PackageManager.NameNotFoundException var4) {
        }

        return version;
    }


}
