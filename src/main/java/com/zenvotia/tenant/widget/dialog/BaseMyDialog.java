/*
 * An abstract base dialog. Each constructor stores the context and then calls the subclass's
 * initView, so the views exist as soon as construction ends. In onCreate the window width is set
 * to mWidth times the screen width, and the default window background is removed.
 */
package com.zenvotia.tenant.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 项目基础dialog
 */
public abstract class BaseMyDialog extends Dialog {

    protected Context mContext;
    /**
     * 可输入小数，范围为0.0～1.0
     */
    protected float mWidth = 0.8f;      // dialog宽度占屏幕宽度的比例
    protected float mHeight = 0.5f;     // dialog高度占屏幕高度的比例

    public BaseMyDialog(@NonNull Context context) {
        super(context);
        this.mContext = context;
        // initView runs inside the superclass constructor, before a subclass's own field
        // initializers. A field that initView assigns and that also has an initializer in the
        // subclass is reset to that initializer afterwards.
        initView();
    }

    public BaseMyDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        initView();
    }

    protected BaseMyDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window win = this.getWindow();
        if (null != win && null != mContext) {
            WindowManager.LayoutParams lp = win.getAttributes();
            DisplayMetrics dm = mContext.getResources().getDisplayMetrics();

            // 比例超出范围时保持默认宽度
            if (mWidth <= 1 && mWidth > 0) {
                // For example, a 1080 px wide screen with the default 0.8 gives 864 px. A value of
                // 0 or 1.5 leaves lp.width at the theme's value. Because this is read in onCreate,
                // subclasses must set mWidth before the dialog is first shown.
                lp.width = (int) (dm.widthPixels * mWidth);
            }

            win.setAttributes(lp);
            // 主要是为了去掉原来的背景充满的好处。
            win.setBackgroundDrawable(null);
        }
    }

    /**
     * 初始化控件
     */
    protected abstract void initView();
}
