/*
 * Adds a reusable loading dialog and permission helpers to BaseFragment. All of them use mContext,
 * so they need the fragment attached.
 */
package com.zenvotia.tenant.ui.fragment.base;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.zenvotia.tenant.R;
import com.zenvotia.tenant.widget.dialog.MyAlertDialog;

/**
 * A BaseFragment with a loading dialog and the permission helpers of BaseActivity.
 */
public abstract class BaseProgressFragment extends BaseFragment {

    /**
     * Created on first use and kept afterwards, so later calls show the same dialog.
     */
    private Dialog mProgressDialog;

    protected void showProgressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(mContext);
            // show() comes before setContentView so that the loading layout replaces the content
            // ProgressDialog sets up when first shown.
            mProgressDialog.show();
            mProgressDialog.setContentView(R.layout.dialog_loading);
        }
        // After the first branch the dialog is already showing, so this only reshows a dismissed
        // one.
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    protected void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * An empty array gives true; the first permission not granted returns false.
     */
    public boolean checkPermissionAllGranted(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(mContext, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Same rule for the results of a permission request; an empty array gives true.
     */
    public boolean checkGrantResultsAllGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void showPermissionDialog(String permissionName) {
        new MyAlertDialog(mContext).setMessage("未获得权限，无法使用" + permissionName)
                .setPositiveButton("设置", v -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // The package URI makes the settings screen open this app's details page.
                    intent.setData(Uri.parse("package:" + mContext.getPackageName()));
                    startActivity(intent);
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
