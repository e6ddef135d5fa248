/*
 * A dialog with a title, a message and two buttons, configured by chained setters that each return
 * this. Views are looked up in initView during construction, and every button click runs its
 * listener and then dismisses.
 */
package com.zenvotia.tenant.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zenvotia.tenant.R;

/**
 * 通用提示框：标题、内容、取消/确定按钮，点击按钮后关闭
 */
public class MyAlertDialog extends BaseMyDialog {
    // assigned in initView, which runs inside the super constructor: no field initialisers here
    private TextView mTvTitle;
    private TextView mTvMessage;
    private TextView mNegativeButton;
    private TextView mPositiveButton;

    public MyAlertDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.dialog_my_alert);
        mTvTitle = findViewById(R.id.tv_title);
        mTvMessage = findViewById(R.id.tv_message);
        mNegativeButton = findViewById(R.id.mctv_negative_button);
        mPositiveButton = findViewById(R.id.mctv_positive_button);
        // Gives both buttons a dismiss-only click at once, so a dialog whose caller sets no
        // buttons still closes from either.
        setNegativeButton(null, null);
        setPositiveButton(null, null);
    }

    public MyAlertDialog setTitle(String title) {
        mTvTitle.setText(title);
        // A null or empty title hides the title row.
        mTvTitle.setVisibility(title == null || title.isEmpty() ? View.GONE : View.VISIBLE);
        return this;
    }

    public MyAlertDialog setMessage(String message) {
        // Messages are centered unless a gravity is given.
        return setMessage(message, Gravity.CENTER);
    }

    public MyAlertDialog setMessage(String message, int gravity) {
        mTvMessage.setText(message);
        // Gravity applies to the text inside the message view, e.g. Gravity.START aligns it to the
        // start.
        mTvMessage.setGravity(gravity);
        return this;
    }

    public MyAlertDialog setMyCancelable(boolean cancelable) {
        // Controls back-key and touch-outside dismissal together.
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
        return this;
    }

    public MyAlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        // Each call replaces the button's previous listener.
        bindButton(mPositiveButton, text, listener);
        return this;
    }

    public MyAlertDialog setPositiveButton(View.OnClickListener listener) {
        // The layout's button text is kept; only the listener changes.
        return setPositiveButton(null, listener);
    }

    public MyAlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        bindButton(mNegativeButton, text, listener);
        return this;
    }

    public MyAlertDialog setNegativeButton(View.OnClickListener listener) {
        return setNegativeButton(null, listener);
    }

    /**
     * text 为 null 时保留布局中的文字；先执行 listener 再关闭
     */
    private void bindButton(TextView button, String text, View.OnClickListener listener) {
        if (text != null) {
            button.setText(text);
        }
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            dismiss();
        });
    }
}
