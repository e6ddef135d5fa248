/*
 * Sets the status bar background color and switches its icons between dark and light. Each method
 * skips Android versions that lack the feature it uses.
 */
package com.zenvotia.tenant.utils.statusbar;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * 状态栏颜色与文字颜色
 */
public final class StatusBarUtils {

    private StatusBarUtils() {
    }

    /**
     * @param isLight true 时状态栏文字为深色(6.0 起)
     */
    public static void setLightStatusBar(Activity activity, boolean isLight) {
        // The light status bar flag exists from API 23.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (isLight) {
            // Other visibility flags are kept; only this bit is set or cleared.
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /**
     * @param colorResId 颜色资源 id
     */
    public static void setStatusBarColor(Activity activity, int colorResId) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return;
        Window window = activity.getWindow();
        // A translucent status bar ignores setStatusBarColor, and the color is drawn only with
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // colorResId is resolved through ContextCompat against the activity's theme.
        window.setStatusBarColor(ContextCompat.getColor(activity, colorResId));
    }
}
