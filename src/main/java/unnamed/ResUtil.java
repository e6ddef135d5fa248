/*
 * Looks up a string resource by name in the app's own package at run time and returns its text.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

final public class ResUtil {
    public static String getStringByName(Context ctx, String name) {
        Resources resources = ctx.getResources();
        // getIdentifier returns 0 for an unknown name, and getString then throws
        // Resources.NotFoundException.
        int id = resources.getIdentifier(name, "string", ctx.getPackageName());
        return ctx.getString(id);
    }

}
