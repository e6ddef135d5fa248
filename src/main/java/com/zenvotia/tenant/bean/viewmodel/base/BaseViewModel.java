/*
 * Image helpers called from layout bindings: an int resource id is set directly, while a URL is
 * loaded by Glide, and a null or empty URL leaves the view unchanged.
 */
package com.zenvotia.tenant.bean.viewmodel.base;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class BaseViewModel {

    public static void setImageView(ImageView view, int imageRes) {
        view.setImageResource(imageRes);
    }

    public static void setImageView(ImageView view, String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }
        Glide.with(view.getContext()).load(imageUrl).into(view);
    }

}
