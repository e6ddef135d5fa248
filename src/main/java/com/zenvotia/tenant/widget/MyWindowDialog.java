/*
 * Shows a dialog in the MyLinDialog style whose window is sized, in onCreate, to a fraction of the
 * screen: 0.8 of width and height unless other fractions are passed.
 */
package com.zenvotia.tenant.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

import com.zenvotia.tenant.R;

public class MyWindowDialog extends Dialog {

    private Context mContext;
    /**
     * Fractions of screen size; only values in (0, 1] are applied, and any other value leaves that
     * dimension as the theme sets it.
     */
    private float mWidth = 0.8f;
    private float mHeight = 0.8f;

    /**
     * This constructor leaves mContext null, so onCreate skips resizing.
     */
    public MyWindowDialog(Context context, int theme) {
        super(context, theme);
    }

    public MyWindowDialog(Context context) {
        this(context, R.style.MyLinDialog);
        this.mContext = context;
    }

    public MyWindowDialog(Context context, float width, float height) {
        this(context, R.style.MyLinDialog);
        this.mContext = context;
        this.mWidth = width;
        this.mHeight = height;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window dialogWindow = getWindow();
        if (dialogWindow != null && mContext != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            DisplayMetrics d = mContext.getResources().getDisplayMetrics(); // 获取屏幕尺寸
            if (mWidth <= 1 && mWidth > 0) {
                // For a 1080-pixel-wide screen and 0.8 this gives 864 pixels; the cast truncates
                // any fraction.
                lp.width = (int) (d.widthPixels * mWidth); // 宽度为屏幕宽度的mWidth倍
            }
            if (mHeight <= 1 && mHeight > 0) {
                lp.height = (int) (d.heightPixels * mHeight); // 高度为屏幕高度的mHeight倍
            }
            // Writing the params back is what makes the new size take effect.
            dialogWindow.setAttributes(lp);
        }
    }
}
