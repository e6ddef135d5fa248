/*
 * Binds DoorFragment's three view fields to views in the inflated layout, and clears them again.
 * The constructor looks up each id in source and fails if a view is missing or of the wrong type;
 * unbind nulls the fields once, and a second call throws IllegalStateException.
 */
package com.zenvotia.tenant.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvotia.tenant.R;

public class DoorFragment_ViewBinding implements Unbinder {
  private DoorFragment target;

  @UiThread
  public DoorFragment_ViewBinding(DoorFragment target, View source) {
    this.target = target;

    target.rvLock = Utils.findRequiredViewAsType(source, R.id.rvLock, "field 'rvLock'", RecyclerView.class);
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rlRefresh, "field 'rlRefresh'", SwipeRefreshLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    DoorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the null check.
    this.target = null;

    target.rvLock = null;
    target.rlRefresh = null;
    target.mTvTitle = null;
  }
}
