/*
 * Base for list screens built on BaseTitleActivity: its content layout holds a MyRefreshLayout, to
 * which a divider and an adapter created by the subclass are attached. Subclasses must assign
 * mAdapter in initAdapter, and may add a bottom layout and turn on pull-to-refresh and load-more,
 * both of which call httpRequest.
 */
package com.zenvotia.tenant.ui.activity.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.zenvotia.tenant.R;
import com.zenvotia.tenant.adapter.base.BaseBindingAdapter;
import com.zenvotia.tenant.utils.LogT;
import com.zenvotia.tenant.widget.CommonDividerItemDecoration;
import com.zenvotia.tenant.widget.loadmore.MyRefreshLayout;

public abstract class BaseListActivity<T extends BaseBindingAdapter> extends BaseTitleActivity {

    protected MyRefreshLayout mRefreshLayout;
    protected T mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after BaseTitleActivity has inflated activity_base_list into the root, so these
        // views can be found here.
        mRefreshLayout = findViewById(R.id.refresh_layout);
        //创建 底部布局
        if (getLayoutBottomRes() != 0) {
            LinearLayout rootView = findViewById(R.id.base_list_root_view);
            rootView.addView(LayoutInflater.from(this).inflate(getLayoutBottomRes(), rootView, false));
        }
        initRefreshLayout();
    }

    private void initRefreshLayout() {
        mRefreshLayout.addItemDecoration(new CommonDividerItemDecoration(mContext, 1, R.color.c_F5F5F5, 5));
        // initAdapter must assign mAdapter before the next line hands it to the list.
        initAdapter();
        mRefreshLayout.setAdapter(mAdapter);
        if (isPullToRefresh()) {
            mRefreshLayout.setLoadMoreEnable(isEnableLoadMore());
            mRefreshLayout.setRefreshListener(new MyRefreshLayout.RefreshListener() {
                @Override
                public void loadMore() {
                    // Load-more leaves the page counter as MyRefreshLayout keeps it; subclasses
                    // read it with getPage.
                    httpRequest(false);
                    LogT.i("加载更多:"+mRefreshLayout.getPage());
                }

                @Override
                public void refresh() {
                    // Refresh resets to page 1 before requesting, so the request starts from the
                    // first page.
                    mRefreshLayout.setPage(1);
                    httpRequest(false);
                }
            });
        }
    }

    protected abstract void initAdapter();

    @Override
    public int getLayoutRes() {
        return R.layout.activity_base_list;
    }

    /**
     * 是否为下拉刷新界面
     *
     * @return
     */
    protected boolean isPullToRefresh() {
        return false;
    }

    /**
     * 是否支持加载更多
     *
     * @return
     */
    protected boolean isEnableLoadMore() {
        return false;
    }

    protected int getLayoutBottomRes() {
        return 0;
    }

    /**
     * Empty by default; subclasses fetch data here, and every call made from this class passes
     * false.
     */
    protected void httpRequest(boolean isFirst) {
    }
}
