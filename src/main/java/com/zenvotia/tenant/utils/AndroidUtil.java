/*
 * Reads the system status bar height and the app's version name.
 */
package com.zenvotia.tenant.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.zenvotia.tenant.app.TenantApplication;

public final class AndroidUtil {

    private AndroidUtil() {
    }

    /**
     * 状态栏高度(px)
     */
    public static int getStatusBarHeight(Context context) {
        // getIdentifier returns 0 when the system has no such dimension, so the height falls back
        // to 0.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * 当前应用版本名
     */
    public static String getVersionName() {
        Context context = TenantApplication.getAppContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package gives "" rather than an exception.
            return "";
        }
    }
}
