/*
 * Binds RealNameCertificationActivity's three text widgets and two photo images to its fields.
 * Clicks on both images and on the submit button all go to one onClick method, which dispatches by
 * view id. Every view that gets a listener is kept in a field so unbind can detach it. The
 * one-argument constructor searches the window's decor view.
 */
package com.zenvotia.tenant.ui.activity.setting;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotia.tenant.R;
import com.zenvotia.tenant.widget.MyCustomView02;

public class RealNameCertificationActivity_ViewBinding implements Unbinder {
  private RealNameCertificationActivity target;

  private View ivIdCardFrontView;

  private View ivIdCardBackView;

  private View tvSubmitView;

  public RealNameCertificationActivity_ViewBinding(RealNameCertificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RealNameCertificationActivity_ViewBinding(final RealNameCertificationActivity target,
      View source) {
    this.target = target;

    target.mMcvName = Utils.findRequiredViewAsType(source, R.id.mcv_name, "field 'mMcvName'", MyCustomView02.class);
    target.mMcvIdCardNumber = Utils.findRequiredViewAsType(source, R.id.mcv_id_card_number, "field 'mMcvIdCardNumber'", MyCustomView02.class);
    target.mMcvPhone = Utils.findRequiredViewAsType(source, R.id.mcv_phone, "field 'mMcvPhone'", MyCustomView02.class);
    View view;
    // Each photo view serves as both a field and a click target: the view is looked up once, cast
    // for the field, and kept for the listener.
    view = Utils.findRequiredView(source, R.id.iv_id_card_front, "field 'mIvIdCardFront' and method 'onClick'");
    target.mIvIdCardFront = Utils.castView(view, R.id.iv_id_card_front, "field 'mIvIdCardFront'", ImageView.class);
    ivIdCardFrontView = view;
    // The debouncing listener drops quick repeat taps, so one tap opens one photo flow.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_id_card_back, "field 'mIvIdCardBack' and method 'onClick'");
    target.mIvIdCardBack = Utils.castView(view, R.id.iv_id_card_back, "field 'mIvIdCardBack'", ImageView.class);
    ivIdCardBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The submit button has no activity field; the view is held only so unbind can clear its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RealNameCertificationActivity target = this.target;
    // target is cleared first, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the activity's view fields are null, so activity code that runs later must not
    // use them.
    target.mMcvName = null;
    target.mMcvIdCardNumber = null;
    target.mMcvPhone = null;
    target.mIvIdCardFront = null;
    target.mIvIdCardBack = null;

    // Removing each listener breaks the path from the views back to the activity through the
    // anonymous listeners.
    ivIdCardFrontView.setOnClickListener(null);
    ivIdCardFrontView = null;
    ivIdCardBackView.setOnClickListener(null);
    ivIdCardBackView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
