package com.garrador.utils;

import android.util.Log;

/** Stand-in for the face-liveness SDK's LogUtil (not served by any registry). */
public class LogUtil {
    public static void i(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }
}
