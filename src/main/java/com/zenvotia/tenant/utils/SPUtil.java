/*
 * Stores login and setting values in one private SharedPreferences file. The no-argument sp() uses
 * the application context, so getters and setters can be called without a Context.
 */
package com.zenvotia.tenant.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenvotia.tenant.app.TenantApplication;

/**
 * 本地保存的登录信息与开关
 */
public final class SPUtil {
    private static final String FILE_NAME = "tenant_sp";
    private static final String TOKEN_PHONE = "token_phone";
    private static final String NICKNAME = "nickname";
    private static final String SWITCH_STATUS_PUSH = "switch_status_push";
    private static final String REAL_NAME_CERTIFICATION = "real_name_certification";
    private static final String UPDATE_VERSION_TIP_NUM = "update_version_tip_num";

    private SPUtil() {
    }

    private static SharedPreferences sp(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app.
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    private static SharedPreferences sp() {
        return sp(TenantApplication.getAppContext());
    }

    /**
     * 登录手机号，也是接口的 token；未登录时为 ""
     */
    public static String getTokenPhone() {
        return sp().getString(TOKEN_PHONE, "");
    }

    public static void putTokenPhone(String phone) {
        // apply() updates memory at once and writes to disk in the background, so a following get
        // sees the new value.
        sp().edit().putString(TOKEN_PHONE, phone).apply();
    }

    public static String getNickname() {
        return sp().getString(NICKNAME, "");
    }

    public static void putNickname(String nickname) {
        sp().edit().putString(NICKNAME, nickname).apply();
    }

    public static boolean getSwitchStatusPush() {
        // Push defaults to on until the user sets it.
        return sp().getBoolean(SWITCH_STATUS_PUSH, true);
    }

    public static void putSwitchStatusPush(boolean on) {
        sp().edit().putBoolean(SWITCH_STATUS_PUSH, on).apply();
    }

    public static boolean getRealNameCertification() {
        // Defaults to not certified.
        return sp().getBoolean(REAL_NAME_CERTIFICATION, false);
    }

    public static void putRealNameCertification(boolean certified) {
        sp().edit().putBoolean(REAL_NAME_CERTIFICATION, certified).apply();
    }

    public static void putUpdateVersionTipNum(int num) {
        sp().edit().putInt(UPDATE_VERSION_TIP_NUM, num).apply();
    }

    /**
     * 退出登录时清空
     */
    public static void clear(Context context) {
        // Removes every key in the file, including the push switch and the certification flag, so
        // they return to their defaults.
        sp(context).edit().clear().apply();
    }
}
