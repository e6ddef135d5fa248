/*
 * Lists the push messages of one type, taken from the "MESSAGE_TYPE" extra, with pull-to-refresh
 * and paging. Tapping an item opens MessageDetailActivity for a result and remembers that item.
 * When the detail returns, the item is marked read locally and a RefreshMessageListEvent is posted
 * so the type list reloads. The end-title button marks all messages of this type read on the
 * server, then updates the loaded items in place and posts the same event.
 */
package com.zenvotia.tenant.ui.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.zenvotia.tenant.adapter.MessageDetailListAdapter;
import com.zenvotia.tenant.adapter.base.BaseBindingAdapter;
import com.zenvotia.tenant.bean.MessageBean;
import com.zenvotia.tenant.bean.eventbus.RefreshMessageListEvent;
import com.zenvotia.tenant.http.MyObserver;
import com.zenvotia.tenant.http.MyRetrofitHelper;
import com.zenvotia.tenant.ui.activity.base.BaseListActivity;
import com.zenvotia.tenant.utils.LogT;
import com.zenvotia.tenant.utils.SPUtil;
import com.zenvotia.tenant.widget.dialog.MyAlertDialog;
import com.ypy.eventbus.EventBus;

import java.util.List;

/**
 * @Describe 消息列表
 */
public class MessageDetailListActivity extends BaseListActivity<MessageDetailListAdapter> {

  /**
   * Request code that links the detail screen's result back to onActivityResult.
   */
  private static final int REQUEST_CAN = 1001;
  private String messageType;
  /**
   * The item opened last, kept so its read flag can be set once the detail screen returns.
   */
  private MessageBean currentMessageBean; //当前的数据
  /**
   * Adapter position of that item, used to redraw only that row.
   */
  private int currentMessageBeanPosition; //当前的数据 对应的Item

  @Override
  public String setTitle() {
    String title = getIntent().getStringExtra("TITLE");
    // A missing or empty "TITLE" extra falls back to the default title.
    return TextUtils.isEmpty(title) ? "消息通知": title;
  }

  @Override public String setTvBackTitle() {
    return null;
  }

  @Override
  protected void initAdapter() {
    mAdapter = new MessageDetailListAdapter(mContext);
    mAdapter.setOnItemClickListener(new BaseBindingAdapter.OnItemClickListener<MessageBean>() {
      @Override public void onItemClick(MessageBean messageBean, int position) {
        Intent intent = new Intent(mContext, MessageDetailActivity.class).putExtra("MESSAGE_BEAN", messageBean);
        // The item and position are saved after the launch, but the result only arrives later, so
        // they are set by then.
        startActivityForResult(intent, REQUEST_CAN);
        currentMessageBean = messageBean;
        currentMessageBeanPosition = position;
      }
    });
  }

  @Override protected CharSequence setEndTitle() {
    return "全部已读";
  }

  @Override protected boolean isEnableLoadMore() {
    return true;
  }

  @Override protected boolean isPullToRefresh() {
    return true;
  }

  @Override protected void tvEndTitleOnClickListener() {
    // The mark-all request runs only after the user confirms. The negative button is given null.
    new MyAlertDialog(mContext).setMessage("您确定要把全部消息标记为已读吗？")
        .setPositiveButton(new View.OnClickListener() {
          @Override public void onClick(View v) {
            httpToggleAllMessageStatus();

          }
        })
        .setNegativeButton(null)
        .show();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Read before super.onCreate so messageType is set before the base activity starts its setup.
    messageType = getIntent().getStringExtra("MESSAGE_TYPE");
    LogT.i(" messageType：" + messageType);
    super.onCreate(savedInstanceState);
    // The first page loads with the loading dialog shown.
    httpPushMessageDetailList(true);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The detail screen's finish always sets RESULT_OK, so any return from it reaches this branch.
    if (resultCode == RESULT_OK) {
      switch (requestCode) {
        case REQUEST_CAN:
          if (currentMessageBean != null) {
            //发送消息改变 通知消息页面类型
            EventBus.getDefault().post(new RefreshMessageListEvent());
            // The row is updated locally instead of reloading the list. The server was already
            // told by the detail screen.
            currentMessageBean.setIs_read(true);
            mAdapter.notifyItemChanged(currentMessageBeanPosition);
          }
          break;

        default:
      }
    }
  }

  /**
   * 查询 消息通知 列表 数据接口
   *
   * @param isShowDialog
   */
  @Override protected void httpRequest(boolean isShowDialog) {
    // Hook the base list calls for refresh and load-more. It uses the same request as the first
    // load.
    httpPushMessageDetailList(isShowDialog);
  }

  /**
   * 查询 消息通知 列表 数据接口
   *
   * @param isShowDialog
   */
  private void httpPushMessageDetailList(boolean isShowDialog) {
    // The page number comes from the refresh layout, and completeHttpRequest passes the result
    // back to it to add or replace rows.
    MyRetrofitHelper.httpPushMessageDetailList(SPUtil.getTokenPhone(), messageType,
        mRefreshLayout.getPage(),
        new MyObserver<List<MessageBean>>(mContext, isShowDialog) {
          @Override protected void onSuccess(List<MessageBean> messageDetailBeans) {
            mRefreshLayout.completeHttpRequest(messageDetailBeans);
          }
        });
  }

  /**
   * 所有 消息 切换状态 已读
   */
  private void httpToggleAllMessageStatus() {
    MyRetrofitHelper.httpToggleAllMessageStatus(messageType, SPUtil.getTokenPhone(),
        new MyObserver(mContext) {
          @Override protected void onSuccess(Object s) {
            //发送消息改变 通知消息页面类型
            EventBus.getDefault().post(new RefreshMessageListEvent());
            LogT.i(" 全部标记为已读 ：");
            // Only items already loaded are flagged here. Pages loaded later get their read state
            // from the server.
            for (MessageBean b : mAdapter.getItems()) {
              b.setIs_read(true);
            }
            mAdapter.notifyDataSetChanged();
          }
        });
  }
}
