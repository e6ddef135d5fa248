/*
 * Binds only the complete button of RechargeResultActivity, in ButterKnife style. The button gets
 * a debouncing click listener that calls the activity's no-argument onViewClicked. unbind detaches
 * that listener, and a second unbind throws.
 */
package com.zenvotia.tenant.ui.activity.meter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotia.tenant.R;

public class RechargeResultActivity_ViewBinding implements Unbinder {
  private RechargeResultActivity target;

  private View mCompleteView;

  public RechargeResultActivity_ViewBinding(RechargeResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RechargeResultActivity_ViewBinding(final RechargeResultActivity target, View source) {
    this.target = target;

    View view;
    // The button is not stored in a field on the activity; mCompleteView holds it only so unbind
    // can remove the listener.
    view = Utils.findRequiredView(source, R.id.tv_complete, "method 'onViewClicked'");
    mCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the target method takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // With no fields to clear, unbind just marks itself done and then detaches the listener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    mCompleteView.setOnClickListener(null);
    mCompleteView = null;
  }
}
