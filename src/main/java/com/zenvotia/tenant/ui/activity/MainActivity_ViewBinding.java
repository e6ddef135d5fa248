/*
 * Binds MainActivity's pager and two tab buttons by id, and unbind clears those fields again.
 */
package com.zenvotia.tenant.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvotia.tenant.R;
import com.zenvotia.tenant.widget.AutoRadioButton;
import com.zenvotia.tenant.widget.LooperViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // Without an explicit root, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name when the id is missing or has a different view
    // type.
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", LooperViewPager.class);
    target.btn_house = Utils.findRequiredViewAsType(source, R.id.btn_house, "field 'btn_house'", AutoRadioButton.class);
    target.btnWork = Utils.findRequiredViewAsType(source, R.id.btn_work, "field 'btnWork'", AutoRadioButton.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_pager = null;
    target.btn_house = null;
    target.btnWork = null;
  }
}
