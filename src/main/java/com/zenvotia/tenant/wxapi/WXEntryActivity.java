package com.zenvotia.tenant.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zenvotia.tenant.ui.activity.meter.RechargeResultActivity;
import com.zenvotia.tenant.utils.LogT;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 接收微信的请求和响应事件并记录日志
 * 用于第三方app和wechat的通信
 *
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hands WeChat's intent to onReq/onResp; this activity has no screen of its own.
        WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID").handleIntent(getIntent(), this);
        finish();
    }

    /**
     * Only logs the request; nothing is answered or forwarded.
     */
    @Override
    public void onReq(BaseReq baseReq) {
        // A null request would throw here, since toString is called directly.
        LogT.i("微信:" + baseReq.toString());
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Logs the response; the mini program's successful return after a recharge opens the result screen.
        LogT.i("微信:" + baseResp.toString());
        if (baseResp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM && baseResp.errCode == BaseResp.ErrCode.ERR_OK) startActivity(new Intent(this, RechargeResultActivity.class));
    }
}
