package com.uc.crashsdk;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in for the crash SDK's internal class b (not served by any registry): the activity states
 * that c records (R); the foreground / all-gone changes that c reports are kept nowhere. No crash
 * reports are made.
 */
final class b {
    static final Map<Object, Integer> R = new WeakHashMap<>();

    /** Called before each change of R; R is ready from class load, nothing is left to set up. */
    static void access$2200() {
    }

    static void a(boolean isForeground) {
    }

    static void t() {
    }
}
