/*
 * Shows the recharge result screen with the fixed title "电表充值", the same for either meter kind.
 * Its only action, the complete button, finishes the activity.
 */
package com.zenvotia.tenant.ui.activity.meter;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvotia.tenant.R;
import com.zenvotia.tenant.ui.activity.base.BaseTitleActivity;

public class RechargeResultActivity extends BaseTitleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public String setTitle() {
        return "电表充值";
    }

    @Override
    public String setTvBackTitle() {
        return null;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_recharge_result;
    }

    @OnClick(R.id.tv_complete)
    public void onViewClicked() {
        finish();
    }
}
