/*
 * Routes clicks on SettingActivity's logout, certification and personal-info views to its single
 * onClick method, without binding any fields. Each view is kept so unbind can detach its listener.
 * The one-argument constructor searches the window's decor view.
 */
package com.zenvotia.tenant.ui.activity.setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotia.tenant.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View tvLoginOutView;

  private View goUserCheckView;

  private View tvPersonalInfoView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.tvLoginOut, "method 'onClick'");
    tvLoginOutView = view;
    // The debouncing listener drops quick repeat taps, so logout opens one dialog and
    // certification is started once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_user_check, "method 'onClick'");
    goUserCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_personal_info, "method 'onClick'");
    tvPersonalInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // target is cleared first, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Detaching each listener removes the views' references to the activity through the anonymous
    // listeners.
    tvLoginOutView.setOnClickListener(null);
    tvLoginOutView = null;
    goUserCheckView.setOnClickListener(null);
    goUserCheckView = null;
    tvPersonalInfoView.setOnClickListener(null);
    tvPersonalInfoView = null;
  }
}
