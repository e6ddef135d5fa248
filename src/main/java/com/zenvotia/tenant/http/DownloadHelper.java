/*
 * When run, streams a ResponseBody into a new timestamped PDF in the download cache folder and
 * reports to an optional listener. The listener gets onStart first, then onProgress as a
 * percentage after each chunk of up to 4 KB when the length is known, then onFinish with the file
 * path at end of stream, or onError on a read or write failure. run() only delegates, so every
 * callback comes on whichever thread executes this Runnable.
 */
package com.zenvotia.tenant.http;

import android.util.Log;

import com.zenvotia.tenant.app.TenantApplication;
import com.zenvotia.tenant.utils.ImageManager;
import com.zenvotia.tenant.utils.LogT;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

/**
 * 把下载下来的合同文件写入本地下载缓存目录
 */
public class DownloadHelper implements Runnable {

    ResponseBody mResponseBody;
    DownloadApkListener mDownloadApkListener;

    public DownloadHelper(ResponseBody responseBody, DownloadApkListener downloadApkListener) {
        this.mResponseBody = responseBody;
        this.mDownloadApkListener = downloadApkListener;
    }

    @Override
    public void run() {
        writeResponseBodyToDisk(this.mResponseBody, this.mDownloadApkListener);
    }

    private boolean writeResponseBodyToDisk(ResponseBody body, DownloadApkListener downloadApkListener) {
        try {
            if (downloadApkListener != null) downloadApkListener.onStart();
            // The millisecond timestamp gives each download its own name, so the delete below only
            // matters if two names collide.
            File dirCode = ImageManager.getDownloadCacheFolderToFile("合同" + System.currentTimeMillis() + ".pdf", TenantApplication.getAppContext());

            LogT.i("file.getPath():" + dirCode.getPath());
            if (dirCode.exists()) {
                dirCode.delete();
            }
            InputStream inputStream = null;
            OutputStream outputStream = null;
            try {
                byte[] fileReader = new byte[4096];
                // contentLength() can be -1 when the length is unknown; the fileSize > 0 guard
                // below then skips progress reports instead of dividing by it.
                long fileSize = body.contentLength();
                long fileSizeDownloaded = 0;

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(dirCode);

                while (true) {
                    int read = inputStream.read(fileReader);
                    if (read == -1) {
                        // Fires as soon as read returns -1, which is before the flush and the
                        // stream closes below.
                        if (downloadApkListener != null) downloadApkListener.onFinish(dirCode.getPath());
                        break;
                    }

                    outputStream.write(fileReader, 0, read);
                    fileSizeDownloaded += read;
                    // Multiplying before dividing keeps whole-percent precision in long
                    // arithmetic, e.g. 2048 of 8192 bytes gives 2048*100/8192 = 25.
                    if (downloadApkListener != null && fileSize > 0) downloadApkListener.onProgress((int) (fileSizeDownloaded * 100 / fileSize));
                    Log.i("download", "file download: " + fileSizeDownloaded + " of " + fileSize);
                }

                outputStream.flush();

                return true;
            } catch (IOException e) {
                // Concatenating with "" turns a null message into the text "null" rather than
                // passing null.
                if (downloadApkListener != null) downloadApkListener.onError("" + e.getMessage());
                return false;
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            // 关闭流失败时按写入失败处理
        }
        // Reached only when an IOException escaped the inner block, such as one from closing a
        // stream.
        return false;
    }

    public interface DownloadApkListener {
        void onStart();

        void onProgress(int pos);

        void onFinish(String filePath);

        void onError(String errorInfo);
    }
}
