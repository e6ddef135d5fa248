/*
 * Downscales an image file, picks the upload suffix and compression format from its path, writes a
 * bitmap to a file, and builds files in the cache or download folders.
 */
package com.zenvotia.tenant.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩与缓存文件
 */
public final class ImageManager {

    private ImageManager() {
    }

    /**
     * 按比例缩小图片，使长边不超过 maxSide 像素
     */
    public static Bitmap ratio(String path, int maxSide) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode only reads the width and height, without loading pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int side = Math.max(options.outWidth, options.outHeight);
        int sample = 1;
        // Doubles the sample until the rounded-up long side fits. For example, side 4000 and
        // maxSide 1080 go 4000, 2000, 1000, giving sample 4.
        while ((side + sample - 1) / sample > maxSide) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * @return 上传文件名的后缀 .png 或 .jpg
     */
    public static String judgeImageType(String path) {
        // Only the ending is checked, ignoring case: "A.PNG" gives ".png", and anything else gives
        // ".jpg".
        return path.toLowerCase().endsWith("png") ? ".png" : ".jpg";
    }

    public static Bitmap.CompressFormat judgeBitmapType(String path) {
        return path.toLowerCase().endsWith("png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
    }

    /**
     * 压缩后的图片写入文件
     */
    public static File bitmapToFile(Bitmap bitmap, Bitmap.CompressFormat format, File file) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 80 applies to JPEG; PNG is lossless and ignores it.
            if (!bitmap.compress(format, 80, out)) {
                throw new IOException("图片压缩写入失败");
            }
        } catch (IOException e) {
            LogT.e("图片保存失败:" + e);
            // On failure the file is deleted but still returned, so callers can test exists().
            file.delete();
        }
        return file;
    }

    /**
     * 缓存目录下的文件
     */
    public static File getCacheFolderToFile(String name, Context context) {
        File dir = context.getExternalCacheDir();
        // The external cache can be null when shared storage is unavailable, and the internal
        // cache is used then. The file itself is not created.
        return new File(dir != null ? dir : context.getCacheDir(), name);
    }

    /**
     * 下载目录下的文件
     */
    public static File getDownloadCacheFolderToFile(String name, Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) dir = new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        // Only the folder is created here; the returned file is left for the caller to write.
        if (!dir.exists()) dir.mkdirs();
        return new File(dir, name);
    }
}
