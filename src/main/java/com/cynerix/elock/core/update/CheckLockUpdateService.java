/*
 * Runs one firmware-list request each time the service starts and mirrors the answer into the
 * local cache. onCreate builds the NwModel with this service as its Handler.Callback.
 * onStartCommand sends GET_LOCK_UPDATE_INFO. handleMessage receives the answer, writes each
 * entry's config text, starts one UpdateDownloadThread per entry, then stops the service.
 * downloadFile is a static helper that streams a URL into a file path.
 */
package com.cynerix.elock.core.update;

import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;

import com.cynerix.elock.core.nw.NwModel;
import com.cynerix.elock.core.nw.entity.LockUpdateInfoEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

import unnamed.BleFileCache;
import unnamed.SdkCore;
import unnamed.UpdateDownloadThread;
import unnamed.UpdateResultListener;

/**
 * Fetches the firmware list after login and keeps the firmware cache up to date: for each entry
 * {fileType}/{lock type}/{hdVer}/ gets {fileType}-config.txt and the image (ble.zip, mcu.bin,
 * lora.bin), which LockUpdateChecker and the updaters read.
 */
public class CheckLockUpdateService extends Service implements Handler.Callback {
    /**
     * Prefix for the image paths only; the config text goes through BleFileCache with the relative
     * directory.
     */
    private static final String CACHE_DIR = Environment.getExternalStorageDirectory() + "/com.cynerix.btlock.data/cache/";
    NwModel nwModel;

    @Override
    public void onCreate() {
        super.onCreate();
        // Passing this as the third argument makes handleMessage receive the results. It is
        // created here so it exists before any onStartCommand call.
        nwModel = new NwModel(this, SdkCore.getInstance().getRequestQueue(), this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Sent on every start with no parameters. START_NOT_STICKY tells the system not to
        // recreate the service to repeat the request if it is killed.
        nwModel.doRequest(NwModel.GET_LOCK_UPDATE_INFO, new HashMap<String, String>(), null, new UpdateResultListener(this));
        return START_NOT_STICKY;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Other message kinds and results whose arg1 is not 1 are not handled here and do not
        // reach stopSelf.
        if (msg.what != NwModel.GET_LOCK_UPDATE_INFO || msg.arg1 != 1) return false;
        LockUpdateInfoEntity entity = (LockUpdateInfoEntity) msg.obj;
        if (entity != null && entity.getData() != null) {
            for (LockUpdateInfoEntity.UpdateInfo info : entity.getData()) {
                String fileType = info.getFileType().toLowerCase();
                // Pads a one-character type to two: type "3" becomes "03", giving for example
                // ble/03/<hdVer>/. Longer types are kept as they are.
                String type = info.getType().length() == 1 ? "0" + info.getType() : info.getType();
                // Uses lockHdVer, and falls back to hdVer when lockHdVer is null or empty.
                String hdVer = TextUtils.isEmpty(info.getLockHdVer()) ? info.getHdVer() : info.getLockHdVer();
                String dir = fileType + "/" + type + "/" + hdVer + "/";
                BleFileCache.writeFile(dir + fileType + "-config.txt", info.toString());
                // "ble" gives ble.zip; any other type gets its own name plus .bin, for example
                // "mcu" gives mcu.bin.
                String image = "ble".equals(fileType) ? "ble.zip" : fileType + ".bin";
                // Each download runs on its own thread, so downloads may still be running when
                // stopSelf is called below.
                new UpdateDownloadThread(this, info.getFilePath(), CACHE_DIR + dir + image).start();
            }
        }
        // Reached for every successful answer, even an empty or null list.
        stopSelf();
        return true;
    }

    /**
     * Copies the response body to destPath in 8 KB chunks. Connection and I/O errors are thrown to
     * the caller, and FileOutputStream fails if the parent directory does not exist.
     */
    public static void downloadFile(String url, String destPath) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(new File(destPath))) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        } finally {
            // Runs after try-with-resources has closed both streams, including when reading fails.
            connection.disconnect();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started.
        return null;
    }
}
