/*
 * Converts between millisecond timestamps and date strings. Every parse goes through parse(),
 * which returns 0 on bad or null text, so callers see 0 rather than an exception.
 */
package com.zenvotia.tenant.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期时间转换
 */
public final class TimeUtils {

    private TimeUtils() {
    }

    private static long parse(String pattern, String text) {
        try {
            // A new formatter per call avoids sharing SimpleDateFormat, which is not thread-safe.
            // The device's default time zone applies.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text).getTime();
        } catch (ParseException | NullPointerException e) {
            LogT.e("时间解析失败:" + text);
            return 0;
        }
    }

    /**
     * @return yyyy-MM-dd
     */
    public static String getDateyyyyMMdd(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millis));
    }

    /**
     * @param date yyyy-MM-dd HH:mm
     * @return 是否晚于当前时间
     */
    public static boolean isAfterNowTime(String date) {
        // Text that fails to parse gives 0, and so counts as not after now.
        return getDateFromString(date) > System.currentTimeMillis();
    }

    /**
     * @param date yyyy-MM-dd HH:mm
     */
    public static long getDateFromString(String date) {
        return parse("yyyy-MM-dd HH:mm", date);
    }

    /**
     * @param date yyyy-MM-dd
     */
    public static long getDateTimeyyyyMMdd(String date) {
        return parse("yyyy-MM-dd", date);
    }

    /**
     * @param time HH:mm (也接受 8:00)
     */
    public static long getDateTimeHHmm(String time) {
        // The date part is the epoch day, 1970-01-01, in the default time zone.
        return parse("HH:mm", time);
    }
}
