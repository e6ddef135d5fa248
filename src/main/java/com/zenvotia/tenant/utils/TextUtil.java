/*
 * Shortens long nicknames for display.
 */
package com.zenvotia.tenant.utils;

/**
 * 文字显示处理
 */
public final class TextUtil {
    private static final int NICK_NAME_MAX_LENGTH = 6;

    private TextUtil() {
    }

    /**
     * 昵称过长时截断显示
     */
    public static String resetShowNickName(String nickName) {
        if (nickName == null) return "";
        if (nickName.length() <= NICK_NAME_MAX_LENGTH) return nickName;
        // Keeps the first six characters, e.g. "abcdefgh" becomes "abcdef...".
        return nickName.substring(0, NICK_NAME_MAX_LENGTH) + "...";
    }
}
