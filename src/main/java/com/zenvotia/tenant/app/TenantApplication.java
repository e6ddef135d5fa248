/*
 * Runs once when the process starts. It stores the application Context in a static field for code
 * that has no Context of its own, then registers with the push service. Both outcomes are logged,
 * and on success a BindDeviceIdEvent is posted on the default EventBus.
 */
package com.zenvotia.tenant.app;

import android.app.Application;
import android.content.Context;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.ypy.eventbus.EventBus;
import com.zenvotia.tenant.bean.eventbus.BindDeviceIdEvent;
import com.zenvotia.tenant.utils.LogT;

/**
 * 应用入口：保存全局 Context，注册推送，注册成功后通知绑定设备
 */
public class TenantApplication extends Application {

    private static Context sAppContext;

    public static Context getAppContext() {
        return sAppContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before push registration so getAppContext already works inside the callbacks; it
        // returns null before onCreate runs.
        sAppContext = getApplicationContext();
        PushServiceFactory.getCloudPushService().register(this, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                LogT.i("推送注册成功 deviceId:" + response);
                // Posted only on success; a failure is only logged and no event is sent.
                EventBus.getDefault().post(new BindDeviceIdEvent());
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                LogT.e("推送注册失败:" + errorCode + ", " + errorMessage);
            }
        });
    }
}
