/*
 * Sends info and error messages to Logcat under one tag.
 */
package com.zenvotia.tenant.utils;

import android.util.Log;

/**
 * 日志工具
 */
public final class LogT {
    private static final String TAG = "tenant";

    private LogT() {
    }

    public static void i(String msg) {
        // String.valueOf turns a null message into "null".
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
