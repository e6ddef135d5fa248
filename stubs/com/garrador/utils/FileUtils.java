package com.garrador.utils;

import android.content.Context;

/** Stand-in for the face-liveness SDK's FileUtils (not served by any registry). */
public class FileUtils {
    /** The id of the app's resource of that type and name, 0 if there is none. */
    public static int getResIdByTypeAndName(Context context, String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
