/*
 * Shared base for the app's screens: it sets status bar colours, keeps mContext, and offers a
 * loading dialog, toasts and runtime-permission helpers. The dialog and toast helpers post their
 * work with runOnUiThread, so callers such as network callbacks may use them from any thread.
 * Subclasses must call super.onCreate before using mContext, because it is set there and the
 * progress dialog is built from it.
 */
package com.zenvotia.tenant.ui.activity.base;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.zenvotia.tenant.R;
import com.zenvotia.tenant.utils.statusbar.StatusBarUtils;
import com.zenvotia.tenant.widget.dialog.MyAlertDialog;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Distinct request codes that subclasses can use to tell permission results apart.
     */
    public final static int REQUEST_EXTERNAL_STORAGE_PERMISSION = 0x1;//读写SD卡
    public final static int REQUEST_CAMERA_PERMISSION = 0x2;//相机
    public final static int REQUEST_BLUETOOTH = 0x3;//蓝牙
    public final static int REQUEST_ACCESS_FINE_LOCATION = 0x4;//精确位置
    public final static int REQUEST_ACCESS_COARSE_LOCATION = 0x5;//大概位置

    protected Context mContext;
    private Dialog mProgressDialog;

    /**
     * Static, so one toast is reused across all activities; a new message replaces the text of the
     * current toast instead of stacking another. It is built from the application context, so it
     * holds no activity.
     */
    private static Toast mToast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dark status-bar text needs API 23 or later; older versions get a dark bar colour
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //修改状态栏为黑色文字
            StatusBarUtils.setLightStatusBar(this, true);
            StatusBarUtils.setStatusBarColor(this, R.color.white_FFFFFF);
        } else {
            StatusBarUtils.setStatusBarColor(this, R.color.black_333333);
        }
        // Set only after the status bar setup, so anything a subclass runs before super.onCreate
        // returns sees null here.
        mContext = this;
    }

    protected void showProgress() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Created lazily on first use and then kept; the loading layout is set after the
                // first show, and later calls only re-show the dialog when it is hidden.
                if (mProgressDialog == null) {
                    mProgressDialog = new ProgressDialog(mContext);
                    mProgressDialog.show();
                    mProgressDialog.setContentView(R.layout.dialog_loading);
                }
                if (!mProgressDialog.isShowing()) {
                    mProgressDialog.show();
                }
            }
        });
    }

    protected void dismissProgress() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Dismissing keeps the instance for the next showProgress; calling this before any
                // showProgress does nothing.
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
            }
        });
    }

    protected void showToast(final String msg) {
        runOnUiThread(() -> {
            if (mToast == null) {
                mToast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT);
            } else {
                // The duration is reset on each call because the shared toast may last have been
                // used by showToastLong.
                if (mToast.getDuration() != Toast.LENGTH_SHORT) {
                    mToast.setDuration(Toast.LENGTH_SHORT);
                }
                mToast.setText(msg);
            }
            mToast.show();
        });
    }

    protected void showToastLong(final String msg) {
        runOnUiThread(() -> {
            if (mToast == null) {
                mToast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG);
            } else {
                if (mToast.getDuration() != Toast.LENGTH_LONG) {
                    mToast.setDuration(Toast.LENGTH_LONG);
                }
                mToast.setText(msg);
            }
            mToast.show();
        });
    }


    /**
     * Stops at the first permission not granted; an empty array returns true.
     */
    public boolean checkPermissionAllGranted(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                // 只要有一个权限没有被授予, 则直接返回 false
                return false;
            }
        }
        return true;
    }

    /**
     * Same rule for the int results of a permission callback, so an empty results array also
     * returns true.
     */
    public boolean checkGrantResultsAllGranted(int[] grantResults) {
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                // 只要有一个权限没有被授予, 则直接返回 false
                return false;
            }
        }
        return true;
    }

    /**
     * The positive button opens this app's system details page, where the user can grant the
     * permission; the negative button is given no listener.
     */
    public void showPermissionDialog(String permissionName) {
        new MyAlertDialog(BaseActivity.this).setMessage("未获得权限，无法使用" + permissionName)
                .setPositiveButton("设置", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.parse("package:" + getPackageName());
                        intent.setData(uri);
                        startActivity(intent);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

}
