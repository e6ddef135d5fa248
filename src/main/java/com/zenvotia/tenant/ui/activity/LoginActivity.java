/*
 * Logs a tenant in with a phone number and an SMS code. Both buttons first validate the phone
 * through checkedPhone. The code button asks the server to send an SMS. The login button sends
 * phone and code, stores the phone as the token and the nickname in SPUtil, posts
 * RefreshLoginEvent with a greeting and RefreshDoorLockEvent over EventBus, then closes the
 * screen.
 */
package com.zenvotia.tenant.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.ypy.eventbus.EventBus;
import com.zenvotia.tenant.R;
import com.zenvotia.tenant.bean.LoginBean;
import com.zenvotia.tenant.bean.base.BaseBean;
import com.zenvotia.tenant.bean.eventbus.RefreshDoorLockEvent;
import com.zenvotia.tenant.bean.eventbus.RefreshLoginEvent;
import com.zenvotia.tenant.http.MyObserver;
import com.zenvotia.tenant.http.MyRetrofitHelper;
import com.zenvotia.tenant.ui.activity.base.BaseTitleActivity;
import com.zenvotia.tenant.utils.SPUtil;
import com.zenvotia.tenant.utils.TextUtil;

/**
 * 登录：手机号 + 短信验证码
 */
public class LoginActivity extends BaseTitleActivity {
    private EditText mEtPhone;
    private EditText mEtCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mEtPhone = findViewById(R.id.et_phone);
        mEtCode = findViewById(R.id.et_code);
        findViewById(R.id.tv_get_code).setOnClickListener(v -> httpSmsVerificationCode());
        findViewById(R.id.tv_login).setOnClickListener(v -> httpLogin());
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_login;
    }

    @Override
    public String setTitle() {
        return "登录";
    }

    @Override
    public String setTvBackTitle() {
        return "返回";
    }

    /**
     * @return 手机号，为空时提示并返回 null
     */
    private String checkedPhone() {
        // Surrounding spaces are trimmed, so input made only of spaces counts as empty.
        String phone = mEtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return null;
        }
        return phone;
    }

    private void httpSmsVerificationCode() {
        String phone = checkedPhone();
        if (phone == null) return;
        MyRetrofitHelper.httpSmsVerificationCode(phone, new MyObserver<BaseBean>(mContext) {
            @Override
            protected void onSuccess(BaseBean bean) {
                // A response whose status is false carries the reason in msg, which is shown
                // instead of the success toast.
                if (!bean.isStatus()) {
                    showToast(bean.getMsg());
                    return;
                }
                showToast("验证码已发送");
            }
        });
    }

    private void httpLogin() {
        // Declared final so the observer's onSuccess can reuse it after the request returns.
        final String phone = checkedPhone();
        if (phone == null) return;
        String code = mEtCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
            return;
        }
        MyRetrofitHelper.httpLogin(phone, code, new MyObserver<LoginBean>(mContext) {
            @Override
            protected void onSuccess(LoginBean bean) {
                // A null nickname becomes "", so SPUtil stores a string and the empty check below
                // picks the phone greeting.
                String nickname = bean.getNickname() == null ? "" : bean.getNickname();
                SPUtil.putTokenPhone(phone);
                SPUtil.putNickname(nickname);
                // Without a nickname the phone is masked, e.g. "13812345678" gives "138****5678".
                // Otherwise a nickname over six characters is cut, e.g. "abcdefgh" gives
                // "abcdef...".
                String name = TextUtils.isEmpty(nickname)
                        ? phone.substring(0, 3) + "****" + phone.substring(7) : TextUtil.resetShowNickName(nickname);
                // Both events are posted before finish(), so other screens can refresh the
                // greeting and door lock data for the new login.
                EventBus.getDefault().post(new RefreshLoginEvent(name + "，欢迎回家"));
                EventBus.getDefault().post(new RefreshDoorLockEvent());
                showToast("登录成功");
                finish();
            }
        });
    }
}
