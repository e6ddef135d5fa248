/*
 * Connects each clickable id in MineFragment's layout to its onViewClicked method and removes that
 * connection on unbind. The constructor finds every view in source, keeps it in a field and
 * installs a DebouncingOnClickListener that passes the clicked view to target.onViewClicked.
 * unbind clears each listener and field, and a second call throws. The view fields exist only so
 * unbind can reach the same views later; tvPhone and the certification badge are not bound here
 * because MineFragment looks them up in findViews.
 */
package com.zenvotia.tenant.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotia.tenant.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null target is how a repeated unbind is detected.
   */
  private MineFragment target;

  private View ivAvatar;
  private View tvReservation;
  private View tvContract;
  private View tvBill;
  private View tvService;
  private View ivMyAmmeter;
  private View ivMyWaterMeter;
  private View ivMyDoorLock;
  private View tvWorkOrder;
  private View tvBankCard;
  private View tvSettings;
  private View tvAboutUs;
  private View tvServiceTelephone;

  /**
   * findRequiredView throws if an id is missing from source. The description string names the
   * bound method, for that error message.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_avatar, "method 'onViewClicked'");
    ivAvatar = view;
    // The debouncing listener filters rapid repeat clicks before calling doClick, which then
    // delegates to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All thirteen ids forward to the same onViewClicked, so the per-id behaviour lives in the
        // fragment's switch.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reservation, "method 'onViewClicked'");
    tvReservation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contract, "method 'onViewClicked'");
    tvContract = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bill, "method 'onViewClicked'");
    tvBill = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "method 'onViewClicked'");
    tvService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_my_ammeter, "method 'onViewClicked'");
    ivMyAmmeter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_my_water_meter, "method 'onViewClicked'");
    ivMyWaterMeter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_my_door_lock, "method 'onViewClicked'");
    ivMyDoorLock = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound like the others. What a click on this id does is decided only by onViewClicked's
    // switch.
    view = Utils.findRequiredView(source, R.id.tv_work_order, "method 'onViewClicked'");
    tvWorkOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bank_card, "method 'onViewClicked'");
    tvBankCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_settings, "method 'onViewClicked'");
    tvSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about_us, "method 'onViewClicked'");
    tvAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service_telephone, "method 'onViewClicked'");
    tvServiceTelephone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call, because the first call has already cleared
   * target.
   */
  @Override
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the null check, even if the cleanup
    // below is interrupted.
    this.target = null;

    // Removing each listener drops the anonymous class that captures target, so views that outlive
    // the fragment no longer reference it.
    ivAvatar.setOnClickListener(null);
    ivAvatar = null;
    tvReservation.setOnClickListener(null);
    tvReservation = null;
    tvContract.setOnClickListener(null);
    tvContract = null;
    tvBill.setOnClickListener(null);
    tvBill = null;
    tvService.setOnClickListener(null);
    tvService = null;
    ivMyAmmeter.setOnClickListener(null);
    ivMyAmmeter = null;
    ivMyWaterMeter.setOnClickListener(null);
    ivMyWaterMeter = null;
    ivMyDoorLock.setOnClickListener(null);
    ivMyDoorLock = null;
    tvWorkOrder.setOnClickListener(null);
    tvWorkOrder = null;
    tvBankCard.setOnClickListener(null);
    tvBankCard = null;
    tvSettings.setOnClickListener(null);
    tvSettings = null;
    tvAboutUs.setOnClickListener(null);
    tvAboutUs = null;
    tvServiceTelephone.setOnClickListener(null);
    tvServiceTelephone = null;
  }
}
