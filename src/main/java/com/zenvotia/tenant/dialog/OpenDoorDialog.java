/*
 * Dialog showing an animated lock image with a status line for a door-open action; the layout and
 * image are loaded in initView and the line is updated through setText.
 */
package com.zenvotia.tenant.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import com.zenvotia.tenant.R;
import com.zenvotia.tenant.widget.dialog.BaseMyDialog;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class OpenDoorDialog extends BaseMyDialog {

    private TextView text_show;
    public OpenDoorDialog(Context context) {
        super(context);
    }

    public OpenDoorDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected OpenDoorDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
    @Override
    protected void initView() {
        setContentView(R.layout.dialog_door_open);
        text_show = findViewById(R.id.text_show);
        GifImageView gifView = findViewById(R.id.gifImgView);
        try {
            // A failed image decode is printed and the view stays without an image; the dialog is
            // still shown.
            GifDrawable gifDrawable = new GifDrawable(mContext.getResources(),R.drawable.img_lock);
            gifView.setImageDrawable(gifDrawable);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * text_show is assigned only in initView, so setText works only after initView has run.
     */
    public void setText(String text){
        text_show.setText(text);
    }
}
