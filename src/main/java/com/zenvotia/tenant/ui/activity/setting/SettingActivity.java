/*
 * Settings screen offering logout, real-name certification and nickname editing. Two boolean
 * extras from the starting intent decide what the certification entry does. Without user info it
 * shows a network message. If already certified it shows a notice. Otherwise it opens
 * RealNameCertificationActivity for a result, and a RESULT_OK there sets both flags so a later tap
 * reports already certified. Logout asks for confirmation, clears stored preferences, broadcasts a
 * guest event and opens LoginActivity.
 */
package com.zenvotia.tenant.ui.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvotia.tenant.R;
import com.zenvotia.tenant.bean.eventbus.RefreshLoginEvent;
import com.zenvotia.tenant.ui.activity.LoginActivity;
import com.zenvotia.tenant.ui.activity.base.BaseTitleActivity;
import com.zenvotia.tenant.utils.SPUtil;
import com.zenvotia.tenant.widget.dialog.MyAlertDialog;
import com.ypy.eventbus.EventBus;

public class SettingActivity extends BaseTitleActivity {

    /**
     * Certification state passed by the caller; false when the extra is absent.
     */
    private boolean isCertify;
    /**
     * Whether the caller had user info loaded; while it is false the certification entry is
     * blocked.
     */
    private boolean isUpdateUserInfo;

    /**
     * Matched in onActivityResult to recognize the certification screen's reply.
     */
    private static final int REQUEST_CODE = 1002;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        isCertify = getIntent().getBooleanExtra("isCertify", false);
        isUpdateUserInfo = getIntent().getBooleanExtra("isUpdateUserInfo", false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as backing out of the certification screen, leaves both flags
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE:
                    isCertify = true;
                    isUpdateUserInfo = true;
                    break;
                default:
                    break;
            }
        }
    }

    private void showDialog() {
        MyAlertDialog alertDialog = new MyAlertDialog(mContext);
        alertDialog
                .setMessage("您真的要退出吗？")
                .setPositiveButton(
                        "确定",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Clears stored values first, then tells listeners to show the
                                // guest label, then moves to the login screen.
                                SPUtil.clear(mContext);
                                EventBus.getDefault()
                                        .post(new RefreshLoginEvent("游客身份"));
                                Intent intent =
                                        new Intent(mContext, LoginActivity.class);
                                startActivity(intent);
                                // Finishing removes settings from the back stack, so Back on the
                                // login screen does not return here.
                                finish();
                            }
                        })
                .setNegativeButton("取消", null)
                .show();
    }


    @Override
    @OnClick({R.id.tvLoginOut, R.id.go_user_check, R.id.tv_personal_info})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvLoginOut:
                showDialog();
                break;
            case R.id.go_user_check: //实名认证点击事件
                // With isUpdateUserInfo true and isCertify false the certification screen opens;
                // if isUpdateUserInfo is false the network message wins whatever isCertify holds.
                if (isUpdateUserInfo) {
                    if (isCertify) {
                        showToast("已经实名认证");
                    } else {
                        startActivityForResult(new Intent(view.getContext(), RealNameCertificationActivity.class), REQUEST_CODE);
                    }
                } else {
                    showToast("网络异常，请稍后再试");
                }
                break;
            case R.id.tv_personal_info:
                // Started without a result, so a nickname change there does not alter anything on
                // this screen.
                startActivity(new Intent(this, PersonalInfoActivity.class));
                break;
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_setting;
    }

    @Override
    public String setTitle() {
        return "个人设置";
    }

    @Override
    public String setTvBackTitle() {
        return "个人中心";
    }
}
