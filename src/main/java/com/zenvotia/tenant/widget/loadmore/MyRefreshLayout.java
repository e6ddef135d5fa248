/*
 * Wraps a vertical RecyclerView in a SwipeRefreshLayout and keeps paging state: a pull resets page
 * to 1 and calls the listener's refresh, and scrolling down to the last item calls loadMore. The
 * caller reports each response through completeHttpRequest, which clears the adapter on page 1 and
 * advances page. page, hasMore and isLoadingMore are shared by the gesture callbacks and
 * completeHttpRequest, so every request the listener starts must end in completeHttpRequest or
 * complete.
 */
package com.zenvotia.tenant.widget.loadmore;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenvotia.tenant.adapter.base.BasicBindingAdapter;

import java.util.List;

/**
 * 下拉刷新 + 滑到底部加载更多的列表，页码从 1 开始
 */
public class MyRefreshLayout extends SwipeRefreshLayout {
    private final RecyclerView mRecyclerView;
    private final LinearLayoutManager mLayoutManager;
    private BasicBindingAdapter mAdapter;
    private RefreshListener mRefreshListener;
    /**
     * Page the next request should fetch. completeHttpRequest advances it only when a non-empty
     * list comes back, so after page 1 returns 20 items it is 2.
     */
    private int page = 1;
    private boolean isLoadMoreEnable = true;
    /**
     * Set when loadMore is called and cleared only by complete(), so reaching the bottom once
     * fires one loadMore, not one per scroll event.
     */
    private boolean isLoadingMore;
    private boolean hasMore = true;

    public MyRefreshLayout(@NonNull Context context) {
        this(context, null);
    }

    public MyRefreshLayout(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecyclerView = new RecyclerView(context);
        mLayoutManager = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(mLayoutManager);
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnRefreshListener(() -> {
            // Reset before refresh is called so the listener reads getPage() as 1. With no
            // listener the spinner is stopped at once.
            page = 1;
            hasMore = true;
            if (mRefreshListener != null) {
                mRefreshListener.refresh();
            } else {
                setRefreshing(false);
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls trigger a load, and none while refreshing, already
                // loading, out of pages, or before both a listener and an adapter are set.
                if (dy <= 0 || !isLoadMoreEnable || !hasMore || isLoadingMore || isRefreshing()
                        || mRefreshListener == null || mAdapter == null) return;
                // With 20 items this fires once position 19 is visible.
                if (mLayoutManager.findLastVisibleItemPosition() >= mAdapter.getItemCount() - 1) {
                    isLoadingMore = true;
                    mRefreshListener.loadMore();
                }
            }
        });
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        mRecyclerView.addItemDecoration(decoration);
    }

    public void setAdapter(BasicBindingAdapter adapter) {
        this.mAdapter = adapter;
        mRecyclerView.setAdapter(adapter);
    }

    public void setLoadMoreEnable(boolean enable) {
        this.isLoadMoreEnable = enable;
    }

    public void setRefreshListener(RefreshListener listener) {
        this.mRefreshListener = listener;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
        if (page == 1) hasMore = true;
    }

    /**
     * 请求成功：第 1 页替换列表，其余页追加；返回空列表表示没有更多
     */
    @SuppressWarnings("unchecked")
    public void completeHttpRequest(List<?> list) {
        if (mAdapter != null) {
            // On page 1 the old rows are removed first, so a refresh leaves none from before.
            if (page == 1) mAdapter.getItems().clear();
            mAdapter.toggleFootView(list);
            mAdapter.notifyDataSetChanged();
        }
        // A null or empty list stops paging until a refresh or setPage(1), and page is not
        // advanced.
        if (list == null || list.isEmpty()) {
            hasMore = false;
        } else {
            page++;
        }
        complete();
    }

    /**
     * Only stops the spinner. isLoadingMore stays set, so after a loadMore call complete()
     * instead, or no further loadMore fires.
     */
    public void completeRefresh() {
        setRefreshing(false);
    }

    /**
     * 结束刷新和加载更多状态
     */
    public void complete() {
        isLoadingMore = false;
        setRefreshing(false);
    }

    public interface RefreshListener {
        void loadMore();

        void refresh();
    }
}
