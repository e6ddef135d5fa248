/*
 * Shows one push message in full and marks it as read on the server. The message comes from the
 * caller's intent under "MESSAGE_BEAN". Its id drives two independent requests: one fills the
 * data-bound layout, the other marks the message read. Closing the screen always returns RESULT_OK
 * so the caller can update its own list.
 */
package com.zenvotia.tenant.ui.activity.message;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.zenvotia.tenant.R;
import com.zenvotia.tenant.bean.MessageBean;
import com.zenvotia.tenant.databinding.ActivityMessageDetailBinding;
import com.zenvotia.tenant.http.MyObserver;
import com.zenvotia.tenant.http.MyRetrofitHelper;
import com.zenvotia.tenant.ui.activity.base.BaseTitleActivity;
import com.zenvotia.tenant.utils.LogT;

/**
 * @Describe 消息详情
 */

public class MessageDetailActivity extends BaseTitleActivity {


    private ActivityMessageDetailBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The caller must supply this extra, because its id is read below with no null check.
        MessageBean messageBean = getIntent().getParcelableExtra("MESSAGE_BEAN");
        // The content comes from this data-binding layout, inflated into the base root view and
        // added with addView, not from getLayoutRes.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this),
                R.layout.activity_message_detail, getRootView(), false);
        addView(mBinding.getRoot());
        // The two requests are sent one after the other without waiting, so the detail may be
        // shown before or after the read mark succeeds.
        httpPushMessageDetail(messageBean.getId());
        httpToggleMessageStatus(messageBean.getId());
    }

    @Override
    public int getLayoutRes() {
        // Returning 0 leaves the body to the binding inflated in onCreate.
        return 0;
    }

    @Override
    public String setTitle() {
        return "消息详情";
    }

    @Override
    public String setTvBackTitle() {
        return null;
    }

    @Override
    public void finish() {
        // Every close goes through finish, including the back key, so the caller always gets
        // RESULT_OK, even if the read request failed.
        setResult(RESULT_OK);
        super.finish();
    }

    /**
     * 推送消息 详情
     *
     * @param id
     */
    private void httpPushMessageDetail(int id) {
        MyRetrofitHelper.httpPushMessageDetail(id, new MyObserver<MessageBean>(mContext) {
            @Override
            protected void onSuccess(MessageBean messageDetailBean) {
                // Setting the bean on the binding fills the layout's bound views.
                mBinding.setBean(messageDetailBean);
            }
        });
    }

    /**
     * 单个 消息 标记为已读
     *
     * @param messageId
     */
    private void httpToggleMessageStatus(int messageId) {
        MyRetrofitHelper.httpToggleMessageStatus(messageId, new MyObserver() {
            @Override
            protected void onSuccess(Object s) {
                LogT.i(" 标记为已读 ：");
            }
        });
    }
}
