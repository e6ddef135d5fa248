/*
 * Turns push notifications on or off with a single checkbox. It keeps the cached switch state in
 * SPUtil in line with the push service. The box starts from the cached value. The listener is then
 * attached, and the real channel status is queried. User toggles call turnOnPushChannel or
 * turnOffPushChannel. On failure the cache is reset and the box is set back to its previous state
 * without firing the listener again.
 */
package com.zenvotia.tenant.ui.activity.message;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.zenvotia.tenant.R;
import com.zenvotia.tenant.ui.activity.base.BaseTitleActivity;
import com.zenvotia.tenant.utils.LogT;
import com.zenvotia.tenant.utils.SPUtil;

/**
 * 消息设置
 */

public class MessageSettingsActivity extends BaseTitleActivity implements CompoundButton.OnCheckedChangeListener {


  @BindView(R.id.check_box_push)
  CheckBox mCheckBoxPush; //推送

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);

    // The box is set from the cache before the listener is attached, so this does not send an on
    // or off request.
    mCheckBoxPush.setChecked(SPUtil.getSwitchStatusPush());

    //添加监听事件
    initListener();
    // 检测推送是否开启中
    checkPushChannelStatus();
  }

  /**
   * 添加监听事件
   */
  protected void initListener() {
    mCheckBoxPush.setOnCheckedChangeListener(this);
  }

  @Override
  public int getLayoutRes() {
    return R.layout.activity_message_settings;
  }

  @Override
  public String setTitle() {
    return "消息设置";
  }

  @Override
  public String setTvBackTitle() {
    return "消息通知";
  }


  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    switch (buttonView.getId()) {
      case R.id.check_box_push:
        LogT.i(" check_box_push：" + isChecked);
        // Each user toggle sends exactly one on or off request.
        if (isChecked) turnOnPushChannel(); else turnOffPushChannel();
        break;
    }
  }

  private void checkPushChannelStatus() {
    PushServiceFactory.getCloudPushService().checkPushChannelStatus(new CommonCallback() {
      @Override public void onSuccess(String s) {
        // Any reply other than "on" unchecks the box and stores false.
        mCheckBoxPush.setChecked("on".equals(s));
        SPUtil.putSwitchStatusPush("on".equals(s));
        LogT.i(" 检测 推送 状态checkPushChannelStatus：" + s + ",\"on\".equals(s):" + ("on".equals(s)));
      }

      @Override public void onFailed(String s, String s1) {
        // On failure the box and cache keep their cached value.
        LogT.i("checkPushChannelStatus:" + s + ", :" + s1);
      }
    });
  }

  private void turnOffPushChannel() {
    PushServiceFactory.getCloudPushService().turnOffPushChannel(new CommonCallback() {

      @Override
      public void onSuccess(String response) {
        // The cache is written only after the service confirms.
        SPUtil.putSwitchStatusPush(false);
        LogT.i(" turnOffPushChannel成功：" + response);
      }

      @Override
      public void onFailed(String errorCode, String errorMessage) {
        SPUtil.putSwitchStatusPush(true);
        // The listener is removed while the box is rechecked, so reverting does not send another
        // off request. It is then put back.
        mCheckBoxPush.setOnCheckedChangeListener(null);
        mCheckBoxPush.setChecked(true);
        mCheckBoxPush.setOnCheckedChangeListener(MessageSettingsActivity.this);
        LogT.e("关闭失败，请稍后重试:" + errorCode + ", :" + errorMessage);
        showToast("关闭失败，请稍后重试:" + errorCode + ", :" + errorMessage);
      }
    });
  }

  private void turnOnPushChannel() {
    PushServiceFactory.getCloudPushService().turnOnPushChannel(new CommonCallback() {

      @Override
      public void onSuccess(String response) {
        SPUtil.putSwitchStatusPush(true);
        LogT.i(" turnOnPushChannel：" + response);
      }

      @Override
      public void onFailed(String errorCode, String errorMessage) {
        // The same rollback as for a failed turn-off, in the opposite direction: cache and box
        // return to off with the listener detached.
        SPUtil.putSwitchStatusPush(false);
        mCheckBoxPush.setOnCheckedChangeListener(null);
        mCheckBoxPush.setChecked(false);
        mCheckBoxPush.setOnCheckedChangeListener(MessageSettingsActivity.this);
        LogT.e("开启失败，请稍后重试:" + errorCode + ", :" + errorMessage);
        showToast("开启失败，请稍后重试:" + errorCode + ", :" + errorMessage);
      }
    });
  }

}
