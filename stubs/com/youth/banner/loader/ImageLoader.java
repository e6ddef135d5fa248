// Stand-in for com.youth.banner 1.x's loader.ImageLoader (the banner library's image-loading hook).
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
