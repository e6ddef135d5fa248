/*
 * Builds AlertDialogs from a layout the caller names, which must contain views with the ids title,
 * message, ok and cancel; an empty title or message hides that view. In both factories cancel
 * dismisses the dialog, but only creatDialog dismisses on ok, while creatDialogAndLis gives ok to
 * the caller's listener. Width and a transparent background are applied when the content view
 * attaches to the window, and setText can change a dialog's text afterwards.
 */
package com.zenvotia.tenant.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zenvotia.tenant.R;

/**
 * 点击提示
 */

public class HintDialog {

    /**
     * Null or empty text returns early, leaving the old text; a missing view id is ignored.
     */
    public static void setText(CharSequence text, int resId, AlertDialog dialog) {
        if (text == null || text.length() == 0) {
            return;
        }
        final TextView textView = (TextView) dialog.findViewById(resId);
        if (textView != null) {
            textView.setText(text);
            // Empty text has already returned, so this always makes the view visible.
            textView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        }
    }

    public static AlertDialog creatDialog(int resId, Activity activity, CharSequence title, CharSequence content) {
        // findViewById results are used without null checks, so a layout lacking title, message,
        // ok or cancel fails here.
        View view = View.inflate(activity, resId, null);
        TextView textView = (TextView) view.findViewById(R.id.title);
        textView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        textView.setText(title);
        TextView contentTextView = (TextView) view.findViewById(R.id.message);
        contentTextView.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        contentTextView.setText(content);
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(view)
                .create();
        // Both buttons only dismiss, so this dialog reports no choice to the caller.
        view.findViewById(R.id.ok).setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id.cancel).setOnClickListener(v -> dialog.dismiss());

        // Window size and background are set on attach, once the dialog is shown, instead of at
        // creation.
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Multiplying before dividing keeps integer precision: a 1080-pixel-wide display
                // gives 1080 * 3 / 4 = 810 pixels.
                int width = v.getResources().getDisplayMetrics().widthPixels * 3 / 4;
                dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // The listener removes itself on detach, so the sizing above runs for the first
                // attachment only.
                v.removeOnAttachStateChangeListener(this);
            }
        });
        // create() has already built the window, so the slide animation style can be set before
        // the dialog is shown.
        dialog.getWindow().setWindowAnimations(R.style.window_bottom_in_out);
        return dialog;
    }

    /**
     * Same setup as creatDialog except for the ok button's handler.
     */
    public static AlertDialog creatDialogAndLis(int resId, Activity activity, CharSequence title, CharSequence content, View.OnClickListener onClickListener) {
        View view = View.inflate(activity, resId, null);
        TextView textView = (TextView) view.findViewById(R.id.title);
        textView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        textView.setText(title);
        TextView contentTextView = (TextView) view.findViewById(R.id.message);
        contentTextView.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        contentTextView.setText(content);
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(view)
                .create();
        // The caller's listener replaces dismissal on ok, so it must dismiss the dialog itself if
        // it should close.
        view.findViewById(R.id.ok).setOnClickListener(onClickListener);
        view.findViewById(R.id.cancel).setOnClickListener(v -> dialog.dismiss());

        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                int width = v.getResources().getDisplayMetrics().widthPixels * 3 / 4;
                dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
            }
        });
        dialog.getWindow().setWindowAnimations(R.style.window_bottom_in_out);
        return dialog;
    }
}
