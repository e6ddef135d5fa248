/*
 * Binds MeterRechargeActivity's annotated view fields and click handlers in ButterKnife style. The
 * constructor looks up each required view in the source view and assigns it to the activity's
 * fields. It sends clicks on the order-detail and pay views to onViewClicked through debouncing
 * listeners. unbind clears the fields and listeners and may run only once.
 */
package com.zenvotia.tenant.ui.activity.meter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotia.tenant.R;
import com.zenvotia.tenant.widget.MyCustomViewText;

public class MeterRechargeActivity_ViewBinding implements Unbinder {
  private MeterRechargeActivity target;

  private View mOrderDetailView;

  private View mPayView;

  public MeterRechargeActivity_ViewBinding(MeterRechargeActivity target) {
    // With no source given, lookups search the whole window, starting at its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MeterRechargeActivity_ViewBinding(final MeterRechargeActivity target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType fails with an exception when the id is missing or the view has
    // a different type, so a layout change surfaces at bind time.
    target.mMcvOrderName = Utils.findRequiredViewAsType(source, R.id.mcv_order_name, "field 'mMcvOrderName'", MyCustomViewText.class);
    View view;
    // This view is both a field and a click target, so it is found once and then cast, and the
    // same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.mcv_order_detail, "field 'mMcvOrderDetail' and method 'onViewClicked'");
    target.mMcvOrderDetail = Utils.castView(view, R.id.mcv_order_detail, "field 'mMcvOrderDetail'", MyCustomViewText.class);
    mOrderDetailView = view;
    // The debouncing listener forwards the clicked view itself, which is why onViewClicked can
    // switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvRemainingAmount = Utils.findRequiredViewAsType(source, R.id.tv_remaining_amount, "field 'mTvRemainingAmount'", TextView.class);
    target.mRecyclerViewRecharge = Utils.findRequiredViewAsType(source, R.id.recycler_view_recharge, "field 'mRecyclerViewRecharge'", RecyclerView.class);
    target.mEtRechargeAmount = Utils.findRequiredViewAsType(source, R.id.et_recharge_amount, "field 'mEtRechargeAmount'", EditText.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    // The pay view has no field in the activity. It is kept only in mPayView so unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onViewClicked'");
    mPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MeterRechargeActivity target = this.target;
    // A second unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMcvOrderName = null;
    target.mMcvOrderDetail = null;
    target.mTvRemainingAmount = null;
    target.mRecyclerViewRecharge = null;
    target.mEtRechargeAmount = null;
    target.mTvTip = null;

    // Removing the listeners drops their reference to the activity held through the captured
    // target.
    mOrderDetailView.setOnClickListener(null);
    mOrderDetailView = null;
    mPayView.setOnClickListener(null);
    mPayView = null;
  }
}
