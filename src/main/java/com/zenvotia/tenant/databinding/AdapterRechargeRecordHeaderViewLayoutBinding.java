/*
 * Declares the binding for the recharge-record header row, with three text views for time, amount
 * and method and no bound variables. Callers get an instance through inflate or bind with this
 * binding's layout and then use the view fields directly. There is no model setter, so the
 * header's text comes from the layout or from code that writes to these views.
 */
package com.zenvotia.tenant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvotia.tenant.R;

public abstract class AdapterRechargeRecordHeaderViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvMethod;

  @NonNull
  public final TextView tvTime;

  /**
   * The subclass passes the views in amount, method, time order, and each one lands in the field
   * at the same position.
   */
  protected AdapterRechargeRecordHeaderViewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvAmount, TextView tvMethod, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAmount = tvAmount;
    this.tvMethod = tvMethod;
    this.tvTime = tvTime;
  }

  /**
   * Delegates to the four-argument form with the default binding component. When attachToRoot is
   * true, the header is added to root.
   */
  @NonNull
  public static AdapterRechargeRecordHeaderViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterRechargeRecordHeaderViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterRechargeRecordHeaderViewLayoutBinding>inflateInternal(inflater, R.layout.adapter_recharge_record_header_view_layout, root, attachToRoot, component);
  }

  /**
   * Inflates detached from any parent, so no parent layout parameters are resolved.
   */
  @NonNull
  public static AdapterRechargeRecordHeaderViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterRechargeRecordHeaderViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AdapterRechargeRecordHeaderViewLayoutBinding>inflateInternal(inflater, R.layout.adapter_recharge_record_header_view_layout, null, false, component);
  }

  /**
   * Wraps an existing header view that was inflated from this binding's layout.
   */
  public static AdapterRechargeRecordHeaderViewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterRechargeRecordHeaderViewLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AdapterRechargeRecordHeaderViewLayoutBinding)bind(component, view, R.layout.adapter_recharge_record_header_view_layout);
  }
}
