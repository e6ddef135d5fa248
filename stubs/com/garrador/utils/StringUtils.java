package com.garrador.utils;

/** Stand-in for the face-liveness SDK's StringUtils (not served by any registry). */
public class StringUtils {
    /** Equal texts, or both null. */
    public static boolean isStrEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
