/*
 * A blocking loading dialog that inflates dialog_app_loading and cannot be closed by touches
 * outside it. show returns early after only logging when the owning Activity is finishing. dismiss
 * does the same when the Activity is destroyed.
 */
package com.zenvotia.tenant.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvotia.tenant.R;
import com.zenvotia.tenant.utils.LogT;

/**
 * 堵塞型加载等待dialog。底层设计：用户点击屏幕其他位置等行为不可使该dialog dismiss。
 * Activity#onDestroy之后不应该有任何触发dialog dismiss/show等行为
 */
public class AppLoadingDialog extends Dialog {

    /**
     * Kept for inflating the layout in onCreate and for the Activity state checks in show and
     * dismiss.
     */
    private Context mContext;

    public AppLoadingDialog(@NonNull Context context) {
        // The one-argument constructor always applies the dialog_app_loading theme.
        this(context, R.style.dialog_app_loading);
        this.mContext = context;
    }

    public AppLoadingDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    protected AppLoadingDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutInflater.from(mContext).inflate(R.layout.dialog_app_loading, null, false));
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void show() {
        // Contexts that are not an Activity skip this check and always reach super.show().
        if (mContext instanceof Activity && (((Activity) mContext).isFinishing())) {
            LogT.e("activity都准备finish了，不再show dialog");
            return;
        }
        super.show();
    }

    @Override
    public void dismiss() {
        // dismiss tests isDestroyed rather than isFinishing, so a finishing but not yet destroyed
        // Activity can still close the dialog.
        if (mContext instanceof Activity && (((Activity) mContext).isDestroyed())) {
            LogT.e("activity已经销毁了，不再触发任何dialog代码");
            return;
        }
        super.dismiss();
    }
}
