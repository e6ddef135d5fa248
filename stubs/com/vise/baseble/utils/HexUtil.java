package com.vise.baseble.utils;

/** Stand-in for ViseBle's HexUtil (BLE helper library, not served by any registry). */
public class HexUtil {
    /** Lower-case hex, two characters a byte, no separators. */
    public static String encodeHexStr(byte[] data) {
        StringBuilder sb = new StringBuilder();
        if (data != null) for (byte b : data) sb.append(String.format("%02x", b & 0xFF));
        return sb.toString();
    }
}
