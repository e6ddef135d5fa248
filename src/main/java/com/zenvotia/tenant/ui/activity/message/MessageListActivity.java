/*
 * Shows the message categories with their summary entries. Tapping one opens
 * MessageDetailListActivity filtered by that message type, and the end-title button opens
 * MessageSettingsActivity. The activity is registered on EventBus between onCreate and onDestroy.
 * Each RefreshMessageListEvent from the detail screens reloads the whole list and posts
 * RefreshMessageIsAllReadEvent to whoever shows the all-read indicator.
 */
package com.zenvotia.tenant.ui.activity.message;

import android.content.Intent;
import android.os.Bundle;

import com.zenvotia.tenant.adapter.MessageListAdapter;
import com.zenvotia.tenant.adapter.base.BaseBindingAdapter;
import com.zenvotia.tenant.bean.MessageBean;
import com.zenvotia.tenant.bean.eventbus.RefreshMessageIsAllReadEvent;
import com.zenvotia.tenant.bean.eventbus.RefreshMessageListEvent;
import com.zenvotia.tenant.http.MyObserver;
import com.zenvotia.tenant.http.MyRetrofitHelper;
import com.zenvotia.tenant.ui.activity.base.BaseListActivity;
import com.zenvotia.tenant.utils.SPUtil;
import com.ypy.eventbus.EventBus;

import java.util.List;

/**
 * @Describe 消息列表
 */
public class MessageListActivity extends BaseListActivity<MessageListAdapter> {

  @Override public String setTitle() {
    return "消息通知";
  }

  @Override protected CharSequence setEndTitle() {
    return "设置";
  }

  @Override protected void tvEndTitleOnClickListener() {
    startActivity(new Intent(this,MessageSettingsActivity.class));
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    //注册
    EventBus.getDefault().register(this);
    httpPushMessageList();
  }

  @Override public void onDestroy() {
    super.onDestroy();
    //注销
    EventBus.getDefault().unregister(this);
  }

  //有人在EventBus.getDefault().post()发送一个事件时
  public void onEventMainThread(RefreshMessageListEvent event){
    httpPushMessageList();
    //全部标记已读图标判断
    EventBus.getDefault().post(new RefreshMessageIsAllReadEvent());
  }


  @Override protected void initAdapter() {
    mAdapter = new MessageListAdapter(mContext);
    mAdapter.setOnItemClickListener(new BaseBindingAdapter.OnItemClickListener<MessageBean>() {
      @Override public void onItemClick(MessageBean messageBean, int position) {

        // Only the type is passed, with no "TITLE" extra, so the detail list shows its default
        // title.
        startActivity(
            new Intent(mContext, MessageDetailListActivity.class).putExtra("MESSAGE_TYPE",
                messageBean.getMessage_type()));
      }
    });
  }

  /**
   * 消息列表 接口
   *
   */
  private void httpPushMessageList() {
    MyRetrofitHelper.httpPushMessageList(SPUtil.getTokenPhone(), new MyObserver<List<MessageBean>>(mContext) {

      @Override protected void onSuccess(List<MessageBean> messageListBeans) {
        // Clearing first makes each reload replace the rows instead of adding to them.
        mAdapter.getItems().clear();
        mAdapter.toggleFootView(messageListBeans);
      }
    });
  }

  @Override public String setTvBackTitle() {
    return null;
  }
}
