/*
 * Declares the binding for one recharge-record row: three text views for amount, method and time,
 * a RechargenoteListBean that supplies their text, and a MeterViewModel reference. Instances come
 * from inflate or bind with this binding's layout, and subclasses implement setBean and
 * setViewModel to store the two values. The views are fixed at construction. The bean and the view
 * model are the changing state, and each can be read through its getter.
 */
package com.zenvotia.tenant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvotia.tenant.R;
import com.zenvotia.tenant.bean.RechargeRecordBean;
import com.zenvotia.tenant.bean.viewmodel.MeterViewModel;

public abstract class AdapterRechargeRecordLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvMethod;

  @NonNull
  public final TextView tvTime;

  /**
   * The record whose amount, method and date fill the row. It is set through setBean and may be
   * null.
   */
  @Bindable
  protected RechargeRecordBean.RechargenoteListBean mBean;

  /**
   * Stored alongside the bean and returned by getViewModel; it may be null.
   */
  @Bindable
  protected MeterViewModel mViewModel;

  /**
   * The parameter order is amount, method, time, and the subclass must pass its views in that
   * order.
   */
  protected AdapterRechargeRecordLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvAmount, TextView tvMethod, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAmount = tvAmount;
    this.tvMethod = tvMethod;
    this.tvTime = tvTime;
  }

  public abstract void setBean(@Nullable RechargeRecordBean.RechargenoteListBean bean);

  @Nullable
  public RechargeRecordBean.RechargenoteListBean getBean() {
    return mBean;
  }

  public abstract void setViewModel(@Nullable MeterViewModel viewModel);

  @Nullable
  public MeterViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Forwards with the default component. When attachToRoot is true, the row is added to root.
   */
  @NonNull
  public static AdapterRechargeRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterRechargeRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterRechargeRecordLayoutBinding>inflateInternal(inflater, R.layout.adapter_recharge_record_layout, root, attachToRoot, component);
  }

  /**
   * Inflates detached from any parent, so no parent layout parameters are resolved.
   */
  @NonNull
  public static AdapterRechargeRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterRechargeRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterRechargeRecordLayoutBinding>inflateInternal(inflater, R.layout.adapter_recharge_record_layout, null, false, component);
  }

  /**
   * Wraps a row view already inflated from this binding's layout.
   */
  public static AdapterRechargeRecordLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterRechargeRecordLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AdapterRechargeRecordLayoutBinding)bind(component, view, R.layout.adapter_recharge_record_layout);
  }
}
