/*
 * Fills WorkFragment's three @BindView fields and routes five clickable ids to its onClick through
 * debounced listeners. unbind nulls the fields and listeners and throws if it is called twice.
 */
package com.zenvotia.tenant.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotia.tenant.R;

public class WorkFragment_ViewBinding implements Unbinder {
  private WorkFragment target;

  private View ivMessage;
  private View tvSearchRoom;
  private View tvReservation;
  private View tvPayment;
  private View tvService;

  /**
   * findRequiredViewAsType both requires the id and checks the view's type, failing when either
   * check fails, so a layout change breaks binding immediately rather than at first use.
   */
  public WorkFragment_ViewBinding(final WorkFragment target, View source) {
    this.target = target;

    View view;
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // Each clickable view is kept in a field only so unbind can later remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_message, "method 'onClick'");
    ivMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound id calls the same onClick, which switches on the view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_room, "method 'onClick'");
    tvSearchRoom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reservation, "method 'onClick'");
    tvReservation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_payment, "method 'onClick'");
    tvPayment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "method 'onClick'");
    tvService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WorkFragment target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's mEtSearch, mTvLocation and mRecyclerView are null, so any
    // fragment code that runs after unbind must not touch them.
    target.mEtSearch = null;
    target.mTvLocation = null;
    target.mRecyclerView = null;

    // Clearing listeners breaks the views' references to the fragment through the anonymous click
    // classes.
    ivMessage.setOnClickListener(null);
    ivMessage = null;
    tvSearchRoom.setOnClickListener(null);
    tvSearchRoom = null;
    tvReservation.setOnClickListener(null);
    tvReservation = null;
    tvPayment.setOnClickListener(null);
    tvPayment = null;
    tvService.setOnClickListener(null);
    tvService = null;
  }
}
