// Stand-in for the Alibaba cloud push SDK's CloudPushService: sends and receives nothing; it keeps a
// device id and the push channel's on/off state in memory so the app's binding and settings run.
// Registration answers later, on the main thread, as the SDK's network call does.
package com.alibaba.sdk.android.push;

import java.util.UUID;

public class CloudPushService {
    private String deviceId;
    private boolean channelOn = true;

    public void register(android.content.Context context, CommonCallback callback) {
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString().replace("-", "");
        }
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> callback.onSuccess(deviceId));
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void checkPushChannelStatus(CommonCallback callback) {
        callback.onSuccess(channelOn ? "on" : "off");
    }

    public void turnOnPushChannel(CommonCallback callback) {
        channelOn = true;
        callback.onSuccess("on");
    }

    public void turnOffPushChannel(CommonCallback callback) {
        channelOn = false;
        callback.onSuccess("off");
    }
}
