/*
 * A dialog that asks for a new password of exactly six characters. The constructors run initView,
 * which sets the layout and finds the input and the two buttons, so setPositiveButton and
 * setNegativeButton can be chained right after construction. onCreate sets the window to 80% of
 * the screen width. The positive button checks the input length before passing the text to its
 * listener and closing the dialog. The negative button runs its listener and always closes the
 * dialog.
 */
package com.zenvotia.tenant.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvotia.tenant.R;
import com.zenvotia.tenant.widget.MyCheckedTextView;

/**
 * 修改六位数密码dialog
 */
public class ModifyPasswordDialog extends Dialog {
    private Context mContext;
    private EditText mEtPassword;
    private MyCheckedTextView mNegativeButton, mPositiveButton;


    public ModifyPasswordDialog(@NonNull Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public ModifyPasswordDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        initView();
    }

    protected ModifyPasswordDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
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
            // For example, a 720 px wide screen gives a 576 px dialog.
            lp.width = (int) (dm.widthPixels * 0.8);
            win.setAttributes(lp);
            // 主要是为了去掉原来的背景充满的好处。
            win.setBackgroundDrawable(null);
        }
    }

    private void initView() {
        this.setContentView(R.layout.dialog_modify_password);

        // The password input is looked up under the tv_message id.
        mEtPassword = this.findViewById(R.id.tv_message);

        mNegativeButton = this.findViewById(R.id.mctv_negative_button);
        mPositiveButton = this.findViewById(R.id.mctv_positive_button);
    }


    /**
     * Until this is called, the positive button has no click handling set by this class.
     */
    public ModifyPasswordDialog setPositiveButton(final OnPositiveButtonClickListener listener) {

        mPositiveButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Only the length is checked. For example, "12345" shows the toast and the dialog
                // stays open, while "123456" passes.
                if (TextUtils.isEmpty(mEtPassword.getText().toString()) || mEtPassword.getText().toString().length() != 6) {
                    Toast.makeText(mContext, "请输入6位新密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (listener != null) {
                    // The dialog is dismissed after the listener runs, and also when the listener
                    // is null.
                    listener.onClick(mEtPassword.getText().toString());
                }
                dismiss();
            }
        });
        return this;
    }

    /**
     * A null text keeps the label from the layout. Each call replaces the button's previous click
     * listener.
     */
    public ModifyPasswordDialog setNegativeButton(String text, View.OnClickListener listener) {
        if (text != null) {
            mNegativeButton.setText(text);
        }
        mNegativeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClick(view);
                }
                dismiss();
            }
        });
        return this;
    }

    /**
     * Keeps the layout's label and only sets the click behaviour.
     */
    public ModifyPasswordDialog setNegativeButton(View.OnClickListener listener) {
        return setNegativeButton(null, listener);
    }


    /**
     * Receives the entered text, which has already passed the six-character length check.
     */
    public interface OnPositiveButtonClickListener {

        void onClick(String input);
    }
}
