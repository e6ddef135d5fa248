package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts of the SDK: "yyyy-MM-dd HH:mm:ss", or a shorter form of it, to a date and back.
 */
public final class TimeUtils2 {
    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    /** Throws IllegalArgumentException for a text in none of the forms. */
    public static Date parseDate(String text) {
        for (String pattern : PATTERNS) {
            try {
                return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
            } catch (ParseException ignored) {
            }
        }
        throw new IllegalArgumentException("bad date: " + text);
    }

    public static String formatTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(new Date(millis));
    }

    public static String format(long millis) {
        return new SimpleDateFormat(PATTERNS[0], Locale.getDefault()).format(new Date(millis));
    }
}
