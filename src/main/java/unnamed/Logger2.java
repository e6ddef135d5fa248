/*
 * Provides static logging that, when enabled, writes to the Android log and also appends a
 * timestamped line to an in-memory buffer. enabled starts false and this class never sets it, so
 * every call does nothing until the flag is true. debug output goes only to the Android log, never
 * to the buffer.
 */
package unnamed;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;

final public class Logger2 {

    static boolean enabled = false;
    /**
     * Set by setErrorFlag, whose own info line is dropped while logging is disabled.
     */
    static boolean error = false;
    public static void setErrorFlag(){
        Logger2.error = true;
        info("MyLog","setError=true");
    }
    static StringBuffer buffer = new StringBuffer();

    public static boolean isEnabled() {
        return Logger2.enabled;
    }

    /**
     * Appends one line shaped as the formatted time, the code and the message, separated by spaces
     * and ended by a newline.
     */
    static private void setLogStr(String code, String msg) {


        long millis = System.currentTimeMillis();  //记录当前时间毫秒
        SimpleDateFormat format = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss.SSS");
        Date date = new Date(millis);


        buffer.append(format.format(date));
        buffer.append(" ");
        buffer.append(code);
        buffer.append(" ");
        buffer.append(msg);
        buffer.append("\n");
    }

    public static void info(String code, String msg) {
        if (Logger2.enabled) {
            setLogStr(code, msg);
            Log.i(code, msg);
        }
    }

    public static void logError(String LOG_TAG, String msg) {
        if (Logger2.enabled) {
            setLogStr(LOG_TAG, msg);
            Log.e(LOG_TAG, msg);
        }
    }

    public static void debug(String LOG_TAG, String msg) {
        if (Logger2.enabled) {

            Log.d(LOG_TAG, msg);
        }
    }

}
