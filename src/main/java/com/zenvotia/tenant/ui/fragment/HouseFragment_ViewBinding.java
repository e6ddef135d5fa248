/*
 * Connects HouseFragment to its layout. The constructor finds each required view in source and
 * stores it in the fragment's fields. Clicks on the location, area, price, sort and detail views
 * are routed to onViewClicked through ButterKnife's debouncing listeners. unbind reverses all of
 * this and may be called only once per binding.
 */
package com.zenvotia.tenant.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotia.tenant.R;
import com.zenvotia.tenant.widget.loadmore.MyRefreshLayout;

public class HouseFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private HouseFragment target;

  /**
   * Each clickable view is kept so unbind can remove its listener.
   */
  private View tvLocationView;
  private View tvAreaView;
  private View tvPriceView;
  private View tvSortView;
  private View tvDetailView;

  public HouseFragment_ViewBinding(final HouseFragment target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookups throw when the id is missing from source or the view has
    // another type, so a layout without these views fails here.
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'mTvLocation' and method 'onViewClicked'");
    target.mTvLocation = Utils.castView(view, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    tvLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'mTvArea' and method 'onViewClicked'");
    target.mTvArea = Utils.castView(view, R.id.tv_area, "field 'mTvArea'", TextView.class);
    tvAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price, "field 'mTvPrice' and method 'onViewClicked'");
    target.mTvPrice = Utils.castView(view, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    tvPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort, "field 'mTvSort' and method 'onViewClicked'");
    target.mTvSort = Utils.castView(view, R.id.tv_sort, "field 'mTvSort'", TextView.class);
    tvSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", MyRefreshLayout.class);
    // tv_detail has no field in the fragment; it is bound for its click only.
    view = Utils.findRequiredView(source, R.id.tv_detail, "method 'onViewClicked'");
    tvDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HouseFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields makes mEtSearch and mRefreshLayout null again, so setUserVisibleHint and
    // resetKeyword skip their work until the views are bound again.
    target.mEtSearch = null;
    target.mTvLocation = null;
    target.mTvArea = null;
    target.mTvPrice = null;
    target.mTvSort = null;
    target.mRefreshLayout = null;

    // Removing the listeners stops later clicks from reaching a fragment whose fields are now
    // null.
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
    tvAreaView.setOnClickListener(null);
    tvAreaView = null;
    tvPriceView.setOnClickListener(null);
    tvPriceView = null;
    tvSortView.setOnClickListener(null);
    tvSortView = null;
    tvDetailView.setOnClickListener(null);
    tvDetailView = null;
  }
}
