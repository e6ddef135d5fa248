/*
 * Connects MyContractDetailActivity's three view fields to layout views by id and sends clicks on
 * the download and preview views to its onViewClicked. Both click listeners are debouncing. unbind
 * clears the fields and detaches the listeners, and a second call throws because target is already
 * null.
 */
package com.zenvotia.tenant.ui.activity.contract;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotia.tenant.R;

public class MyContractDetailActivity_ViewBinding implements Unbinder {
    private MyContractDetailActivity target;

    private View viewTvDownload;
    private View viewTvPreview;

    public MyContractDetailActivity_ViewBinding(MyContractDetailActivity target) {
        // Uses the window's decor view as the root for finding the bound views.
        this(target, target.getWindow().getDecorView());
    }

    public MyContractDetailActivity_ViewBinding(final MyContractDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException with this description when the layout
        // lacks the id, so a renamed view fails at bind time.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_download, "field 'mTvDownload' and method 'onViewClicked'");
        target.mTvDownload = Utils.castView(view, R.id.tv_download, "field 'mTvDownload'", TextView.class);
        // Kept so that unbind can remove this listener later.
        viewTvDownload = view;
        // DebouncingOnClickListener drops clicks that arrive right after another click, before
        // onViewClicked's own filter runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_preview, "field 'mTvPreview' and method 'onViewClicked'");
        target.mTvPreview = Utils.castView(view, R.id.tv_preview, "field 'mTvPreview'", TextView.class);
        viewTvPreview = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        MyContractDetailActivity target = this.target;
        // Nulling target first makes a repeated unbind fail here rather than clear the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mTvDownload = null;
        target.mTvPreview = null;

        viewTvDownload.setOnClickListener(null);
        viewTvDownload = null;
        viewTvPreview.setOnClickListener(null);
        viewTvPreview = null;
    }
}
