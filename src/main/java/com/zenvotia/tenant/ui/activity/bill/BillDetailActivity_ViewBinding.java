package com.zenvotia.tenant.ui.activity.bill;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotia.tenant.R;

/**
 * Wires BillDetailActivity's views by id and routes pay button taps to its onClick through a
 * debouncing listener, which ignores rapid repeat taps. unbind clears the same fields and detaches
 * the listener; calling it twice throws IllegalStateException.
 */
public class BillDetailActivity_ViewBinding implements Unbinder {
  private BillDetailActivity target;

  /**
   * Kept so unbind can remove the click listener after the target's field is cleared.
   */
  private View tvPayView;

  @UiThread
  public BillDetailActivity_ViewBinding(BillDetailActivity target) {
    // Binds against the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillDetailActivity_ViewBinding(final BillDetailActivity target, View source) {
    this.target = target;

    View view;
    target.total_money = Utils.findRequiredViewAsType(source, R.id.total_money, "field 'total_money'", TextView.class);
    target.fee_info = Utils.findRequiredViewAsType(source, R.id.fee_info, "field 'fee_info'", TextView.class);
    // tv_pay is fetched as a plain View first because it serves both as a field and as a click
    // source.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'mTvPay' and method 'onClick'");
    target.mTvPay = Utils.castView(view, R.id.tv_pay, "field 'mTvPay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BillDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.total_money = null;
    target.fee_info = null;
    target.mTvPay = null;

    // Detaching the listener stops it from holding the activity once bindings are cleared.
    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
