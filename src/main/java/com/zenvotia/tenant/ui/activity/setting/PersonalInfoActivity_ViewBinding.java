/*
 * Connects PersonalInfoActivity's name box and sex switch to its fields, and wires the confirm
 * button to onViewClicked. unbind undoes all of this. The one-argument constructor searches the
 * activity window's decor view, and the required lookups throw if an id is missing or has the
 * wrong type. unbind may run only once.
 */
package com.zenvotia.tenant.ui.activity.setting;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotia.tenant.R;
import com.zenvotia.tenant.widget.MyCustomViewSwitch;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
  private PersonalInfoActivity target;

  private View tvConfirmView;

  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    this.target = target;

    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mMcvSex = Utils.findRequiredViewAsType(source, R.id.mcv_sex, "field 'mMcvSex'", MyCustomViewSwitch.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    tvConfirmView = view;
    // The debouncing listener drops clicks that follow one another too quickly, so a double tap on
    // confirm does not start two save requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PersonalInfoActivity target = this.target;
    // target is cleared first, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtName = null;
    target.mMcvSex = null;

    // Detaching the listener removes the button's path back to the activity through the anonymous
    // listener.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
