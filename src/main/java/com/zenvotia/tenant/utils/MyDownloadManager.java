/*
 * Downloads a file from a URL into the app's download folder on an OkHttp background thread and
 * reports back through a listener on the main thread. installAPK then hands a downloaded package
 * to the system installer. onPrepare is called at once inside download, so set the listener first.
 */
package com.zenvotia.tenant.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 后台下载安装包，下载完成后安装
 */
public class MyDownloadManager {
    /**
     * Must equal the authority of a FileProvider declared in the manifest, or getUriForFile
     * throws.
     */
    private static final String AUTHORITY = "com.zenvotia.zhongjian.tenant.fileprovider";

    private final Context mContext;
    private final String mUrl;
    /**
     * OkHttp callbacks run on background threads; listener calls are posted here to reach the main
     * thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private MyDownloadManagerListener mListener;

    public MyDownloadManager(Context context, String url) {
        // The application context is kept, so no activity is held while the download runs.
        this.mContext = context.getApplicationContext();
        this.mUrl = url;
    }

    public MyDownloadManager setListener(MyDownloadManagerListener listener) {
        this.mListener = listener;
        return this;
    }

    public void download() {
        if (mListener != null) mListener.onPrepare();
        // The timestamp gives each download its own file name.
        final File apk = ImageManager.getDownloadCacheFolderToFile("tenant_" + System.currentTimeMillis() + ".apk", mContext);
        new OkHttpClient().newCall(new Request.Builder().url(mUrl).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failed(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The response, body stream and file stream are all closed when the block exits.
                // The file is opened before the status check, so a non-success code still creates
                // an empty file, which the catch deletes.
                try (Response r = response; InputStream in = r.body().byteStream(); OutputStream out = new FileOutputStream(apk)) {
                    if (!r.isSuccessful()) throw new IOException("HTTP " + r.code());
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                } catch (IOException e) {
                    // Removes the partial file before reporting.
                    apk.delete();
                    failed(e);
                    return;
                }
                // Success is reported only after the streams are closed, so the file is complete.
                mHandler.post(() -> {
                    if (mListener != null) mListener.onSuccess(apk.getAbsolutePath());
                });
            }
        });
    }

    private void failed(Throwable e) {
        LogT.e("下载失败:" + e);
        mHandler.post(() -> {
            if (mListener != null) mListener.onFailed(e);
        });
    }

    /**
     * 通过 FileProvider 调起系统安装
     */
    public void installAPK(String filePath) {
        Uri uri = FileProvider.getUriForFile(mContext, AUTHORITY, new File(filePath));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK is needed to start an activity from the application context. The grant flag
        // lets the installer read the content Uri.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        mContext.startActivity(intent);
    }

    public interface MyDownloadManagerListener {
        void onPrepare();

        void onSuccess(String filePath);

        void onFailed(Throwable e);
    }
}
