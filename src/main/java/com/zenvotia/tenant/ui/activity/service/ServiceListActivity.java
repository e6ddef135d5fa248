/*
 * Lists the user's service work orders page by page with pull-to-refresh and load-more. A tapped
 * order opens ServiceDetailActivity, and the apply view opens ApplyingForServiceActivity. The page
 * number lives in mRefreshLayout, which httpRequest reads before each call and which also receives
 * the result, or a completion call on error. The screen is registered on EventBus while it exists,
 * and a RefreshListEvent from the detail or evaluation screens resets it to page 1 and reloads.
 */
package com.zenvotia.tenant.ui.activity.service;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zenvotia.tenant.R;
import com.zenvotia.tenant.adapter.MyServiceAdapter;
import com.zenvotia.tenant.adapter.base.BaseBindingAdapter;
import com.zenvotia.tenant.bean.ServiceBean;
import com.zenvotia.tenant.bean.eventbus.RefreshListEvent;
import com.zenvotia.tenant.http.MyObserver;
import com.zenvotia.tenant.http.MyRetrofitHelper;
import com.zenvotia.tenant.ui.activity.base.BaseListActivity;
import com.zenvotia.tenant.utils.LogT;
import com.ypy.eventbus.EventBus;

import java.util.List;

/**
 * 服务工单列表
 */

public class ServiceListActivity extends BaseListActivity<MyServiceAdapter> {
    @Override
    protected int getLayoutBottomRes() {
        return R.layout.activity_service;
    }

    @Override
    protected void initAdapter() {
        mAdapter = new MyServiceAdapter(this);
        mAdapter.setOnItemClickListener(new BaseBindingAdapter.OnItemClickListener<ServiceBean>() {
            @Override
            public void onItemClick(ServiceBean bean, int position) {
                Intent intent = new Intent(mContext, ServiceDetailActivity.class);
                intent.putExtra("serviceId", bean.getId());
                startActivity(intent);
            }
        });
    }

    @Override
    public String setTitle() {
        return "保洁报修";
    }

    @Override
    public String setTvBackTitle() {
        return null;
    }

    @Override
    protected boolean isPullToRefresh() {
        return true;
    }

    @Override
    protected boolean isEnableLoadMore() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and undone in onDestroy, so refresh events are received only while this
        // screen exists.
        EventBus.getDefault().register(this);
        httpRequest(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus finds this handler by its onEventMainThread name and calls it on the main thread,
     * so it can touch views directly; renaming it stops delivery.
     */
    public void onEventMainThread(RefreshListEvent event) {
        LogT.i("触发刷新:" + event);
        // Resetting to page 1 first makes the reload start from the top instead of fetching the
        // next page.
        mRefreshLayout.setPage(1);
        httpRequest(true);
    }

    @Override
    protected void httpRequest(boolean isShow) {
        // The page comes from mRefreshLayout, the only place this screen keeps it.
        int page = mRefreshLayout.getPage();
        MyRetrofitHelper.httpServiceList(page, new MyObserver<List<ServiceBean>>(mContext, isShow) {
            @Override
            protected void onSuccess(List<ServiceBean> list) {
                // The whole page result is handed to the refresh layout.
                mRefreshLayout.completeHttpRequest(list);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Called after the base error handling so the layout is told the request ended
                // even though no data arrived.
                mRefreshLayout.complete();
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_apply:
                startActivity(new Intent(this, ApplyingForServiceActivity.class));
                break;
        }
    }
}
