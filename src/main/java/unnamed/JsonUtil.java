/*
 * Converts objects to and from JSON with Gson, making a new Gson instance on every call.
 */
package unnamed;

import com.google.gson.Gson;

public final class JsonUtil {
    public static String toJson2(Object object) {
        return new Gson().toJson(object);
    }

    public static <T> T fromJson2(String jsonStr, Class<T> cls) {
        return new Gson().fromJson(jsonStr, cls);
    }
}
