/*
 * Turns a picture Uri into a file path. File Uris give their path, document Uris from the external
 * storage or media providers are resolved by id, and other content Uris are queried for their data
 * column. Any case that cannot be resolved returns null.
 */
package com.zenvotia.tenant.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * 相册返回的 Uri 转文件路径
 */
public final class MiPictureHelper {

    private MiPictureHelper() {
    }

    /**
     * @return 文件路径，无法解析时为 null
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) return null;
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) return uri.getPath();
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // Document ids carry a type or volume before the colon, e.g. "image:42" splits into
            // "image" and "42".
            String[] split = DocumentsContract.getDocumentId(uri).split(":");
            if ("com.android.externalstorage.documents".equals(uri.getAuthority()) && split.length > 1) {
                // The part after the colon is taken as a path under external storage.
                return Environment.getExternalStorageDirectory() + "/" + split[1];
            }
            if ("com.android.providers.media.documents".equals(uri.getAuthority()) && split.length > 1) {
                // Looks the id up in the external images table.
                return queryData(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_id=?", new String[]{split[1]});
            }
            return null;
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return queryData(context, uri, null, null);
        }
        return null;
    }

    private static String queryData(Context context, Uri uri, String selection, String[] args) {
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, selection, args, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws if the column is absent. That and other runtime
                // errors are logged and give null.
                return cursor.getString(cursor.getColumnIndexOrThrow(projection[0]));
            }
        } catch (RuntimeException e) {
            LogT.e("读取图片路径失败:" + e);
        }
        return null;
    }
}
