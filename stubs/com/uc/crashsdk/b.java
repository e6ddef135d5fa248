package com.uc.crashsdk;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in for the crash SDK's internal class b (not served by any registry): the activity states
 * that c records (R), and the foreground / all-gone state that c reports. No crash reports are made.
 */
final class b {
    static final Map<Object, Integer> R = new WeakHashMap<>();
    static boolean foreground;
    static boolean allGone;

    /** Called before each change of R; R is ready from class load, nothing is left to set up. */
    static void access$2200() {
    }

    static void a(boolean isForeground) {
        foreground = isForeground;
        allGone = false;
    }

    static void t() {
        allGone = true;
    }
}
