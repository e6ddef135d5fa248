/*
 * Lets the user edit a nickname and a sex switch and save both to the server. onCreate fills the
 * name box from the locally stored nickname, then requests the user info so the server's value can
 * set the switch. The confirm click rejects an empty name and sends both values. On success it
 * stores the returned nickname, broadcasts a RefreshLoginEvent carrying a greeting, and closes the
 * screen.
 */
package com.zenvotia.tenant.ui.activity.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zenvotia.tenant.R;
import com.zenvotia.tenant.bean.LoginBean;
import com.zenvotia.tenant.bean.MyUserInfoBean;
import com.zenvotia.tenant.bean.eventbus.RefreshLoginEvent;
import com.zenvotia.tenant.http.MyObserver;
import com.zenvotia.tenant.http.MyRetrofitHelper;
import com.zenvotia.tenant.ui.activity.base.BaseTitleActivity;
import com.zenvotia.tenant.utils.LogT;
import com.zenvotia.tenant.utils.SPUtil;
import com.zenvotia.tenant.utils.TextUtil;
import com.zenvotia.tenant.widget.MyCustomViewSwitch;
import com.ypy.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

public class PersonalInfoActivity extends BaseTitleActivity {

    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.mcv_sex)
    MyCustomViewSwitch mMcvSex;

    /**
     * Nickname read from preferences at startup; it only seeds the text box, because onViewClicked
     * reads the box into its own local of the same name.
     */
    private String nickName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        nickName = SPUtil.getNickname();
        mEtName.setText(nickName);
        // Puts the cursor after the last character, e.g. "Tom" gives index 3; an empty or null
        // nickname skips this call.
        if (!TextUtils.isEmpty(nickName)) {
            mEtName.setSelection(nickName.length());
        }

        httpUserInfo();
    }

    private void httpEditUserInfo(String nickName) {
        Map<String, Object> map = new HashMap<>();
        map.put("nickname", nickName);
        // Sex is sent as an integer: a checked switch becomes 1 and an unchecked one 0.
        map.put("sex", mMcvSex.isChecked() ? 1 : 0);

        LogT.i("接口参数:" + new Gson().toJson(map));

        MyRetrofitHelper.httpEditUserInfo(map, new MyObserver<LoginBean>(mContext) {
            @Override
            protected void onSuccess(LoginBean bean) {
                // Stores the nickname the server returned, not the typed text, so the local copy
                // matches what the server kept.
                SPUtil.putNickname(bean.getNickname());
                showToast("保存成功");
                // Listeners get the formatted nickname followed by a welcome suffix, plus the flag
                // true.
                EventBus.getDefault()
                        .post(
                                new RefreshLoginEvent(
                                        TextUtil.resetShowNickName(bean.getNickname())
                                                + "，欢迎回家",
                                        true));
                finish();
            }
        });
    }

    private void httpUserInfo() {
        MyRetrofitHelper.httpUserInfo(
                new MyObserver<MyUserInfoBean>(mContext) {
                    @Override
                    protected void onSuccess(MyUserInfoBean bean) {
                        // When user_info is null the switch keeps its current state.
                        if (bean.getUser_info() != null) {
                            mMcvSex.setChecked(bean.getUser_info().isSex());
                        }
                    }
                });
    }

    @OnClick(R.id.tv_confirm)
    public void onViewClicked() {
        String nickName = mEtName.getText().toString();

        // Only an empty box is rejected; a name made of spaces is still sent.
        if (TextUtils.isEmpty(nickName)) {
            showToast("请输入昵称");
            return;
        }
        httpEditUserInfo(nickName);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_personal_info;
    }

    @Override
    public String setTitle() {
        return "修改姓名";
    }

    @Override
    public String setTvBackTitle() {
        return null;
    }
}
