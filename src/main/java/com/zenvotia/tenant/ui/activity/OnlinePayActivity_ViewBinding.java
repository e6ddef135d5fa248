package com.zenvotia.tenant.ui.activity;

import android.view.View;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvotia.tenant.R;

/**
 * Binds OnlinePayActivity's radio group and pager by id, and unbind clears those fields again.
 */
public class OnlinePayActivity_ViewBinding implements Unbinder {
  private OnlinePayActivity target;

  public OnlinePayActivity_ViewBinding(OnlinePayActivity target) {
    // Without an explicit root, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public OnlinePayActivity_ViewBinding(OnlinePayActivity target, View source) {
    this.target = target;

    // The lookup fails with the quoted field name when the id is missing or the view type does not
    // match.
    target.radio_group = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radio_group'", RadioGroup.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    OnlinePayActivity target = this.target;
    // After the first unbind target is null, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radio_group = null;
    target.viewPager = null;
  }
}
