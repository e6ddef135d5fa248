/*
 * Shows the tenant's contracts in a pull-to-refresh list built on BaseListActivity. The list loads
 * in onCreate and again whenever the base class calls httpRequest. A tap branches on the item's
 * show_status: status 6 shows a toast, status 7 requests a signing URL and opens it in
 * WebViewActivity for a result, and any other status opens MyContractDetailActivity with the
 * contract id. When that web view returns RESULT_OK for REQUEST_CODE, the list reloads after 300
 * ms.
 */
package com.zenvotia.tenant.ui.activity.contract;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.zenvotia.tenant.adapter.MyContractAdapter;
import com.zenvotia.tenant.bean.MyContractBean;
import com.zenvotia.tenant.bean.SignContractBean;
import com.zenvotia.tenant.http.MyObserver;
import com.zenvotia.tenant.http.MyRetrofitHelper;
import com.zenvotia.tenant.ui.activity.WebViewActivity;
import com.zenvotia.tenant.ui.activity.base.BaseListActivity;
import com.zenvotia.tenant.utils.LogT;

/**
 * Description: 租客合同
 */
public class MyContractListActivity extends BaseListActivity<MyContractAdapter> {

    /**
     * Links the signing web page's result back to onActivityResult, so that only that page can
     * trigger a reload.
     */
    private static final int REQUEST_CODE = 1001;

    @Override
    protected void initAdapter() {
        mAdapter = new MyContractAdapter(this);
        mAdapter.setOnItemClickListener((data, position) -> {//详情
            LogT.i("bean.getId():" + data.getId());
            // Only statuses 6 and 7 are handled specially; any other value opens the detail
            // screen.
            if (data.getShow_status() == 6) {
                showToast("待甲方签约后才可查看合同");
            } else if (data.getShow_status() == 7) {
                //待租客签约
                httpSignContract(data.getId(), data.getServer(), data.getShow_status());
            } else {
                Intent intent = new Intent(mContext, MyContractDetailActivity.class);
                // The key must match the "CONTRACT_ID" extra that MyContractDetailActivity reads
                // in initData.
                intent.putExtra("CONTRACT_ID", data.getId());
                startActivity(intent);
            }
        });
    }

    @Override
    public String setTitle() {
        return "我的合同";
    }

    @Override
    public String setTvBackTitle() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        httpMyContractList(true);
    }

    @Override
    protected boolean isPullToRefresh() {
        // Enables pull-to-refresh. A refresh ends in httpRequest, which reloads the list with the
        // given loading flag.
        return true;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogT.i("requestCode:" + requestCode + ",resultCode:" + resultCode);
        // Both checks must pass. A result with any other code, or from any other request, leaves
        // the list as it is.
        if (RESULT_OK == resultCode && REQUEST_CODE == requestCode) {
            LogT.i("刷新界面");
            // The reload is posted on the root view with a 300 ms delay instead of running at
            // once.
            getRootView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    httpMyContractList(true);
                }
            }, 300);
        }
    }



    public void httpMyContractList(boolean isLoading) {
        MyRetrofitHelper.httpMyContractList(new MyObserver<MyContractBean>(mContext, isLoading) {
            @Override
            protected void onSuccess(MyContractBean bean) {
                // Clearing first means the new contract_list replaces the old rows instead of
                // being appended, and completeRefresh stops the pull-to-refresh indicator.
                mAdapter.getItems().clear();
                mRefreshLayout.completeRefresh();
                mAdapter.toggleFootView(bean.getContract_list());
            }
        });
    }


    @Override
    protected void httpRequest(boolean isLoading) {
        httpMyContractList(isLoading);
    }


    /**
     * 签约
     *
     * @param id     合同id
     * @param server 签约方式
     */
    public void httpSignContract(String id, String server, int showStatus) {
        // Unlike the list request, this observer is built without an isLoading flag.
        MyRetrofitHelper.httpSignContract(id, server, showStatus, new MyObserver<SignContractBean>(mContext) {
            @Override
            protected void onSuccess(SignContractBean signBean) {
                // Only the code "1000" counts as success, and even then an empty URL shows the
                // "refresh and retry" toast instead of opening the page.
                if ("1000".equals(signBean.getCode())) {
                    if (TextUtils.isEmpty(signBean.getUrl())) {
                        showToast("合同数据未同步，请刷新重试");
                    } else {
                        Intent intent = new Intent(mContext, WebViewActivity.class);
                        intent.putExtra("WEB_VIEW_URL", signBean.getUrl());
                        startActivityForResult(intent, REQUEST_CODE);
                    }
                } else {
                    // Shows the server's message when it has one, and otherwise a fixed fallback
                    // text.
                    showToast(TextUtils.isEmpty(signBean.getMsg()) ? "获取合同数据失败,请联系客服" : signBean.getMsg());
                }
            }
        });
    }
}
