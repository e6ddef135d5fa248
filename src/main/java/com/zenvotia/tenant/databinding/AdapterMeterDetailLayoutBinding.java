/*
 * Gives typed access to the five text views of the meter-detail row layout, along with the meter
 * bean they display. An instance comes from inflate, which builds the views from
 * adapter_meter_detail_layout, or from bind on a view already built from that layout. setBean is
 * abstract, and getBean returns the last stored bean, or null if none has been set.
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
import com.zenvotia.tenant.bean.ElectricMeterDetailBean;

public abstract class AdapterMeterDetailLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAllocationValue;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEndValue;

  @NonNull
  public final TextView tvInitValue;

  @NonNull
  public final TextView tvTotal;

  /**
   * Null until a bean is set; getBean returns this reference unchanged.
   */
  @Bindable
  protected ElectricMeterDetailBean.AmmeterBean mBean;

  /**
   * The views are assigned once, and because the fields are final they stay tied to this view
   * tree; _localFieldCount goes straight to ViewDataBinding.
   */
  protected AdapterMeterDetailLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvAllocationValue, TextView tvDate, TextView tvEndValue,
      TextView tvInitValue, TextView tvTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAllocationValue = tvAllocationValue;
    this.tvDate = tvDate;
    this.tvEndValue = tvEndValue;
    this.tvInitValue = tvInitValue;
    this.tvTotal = tvTotal;
  }

  public abstract void setBean(@Nullable ElectricMeterDetailBean.AmmeterBean bean);

  @Nullable
  public ElectricMeterDetailBean.AmmeterBean getBean() {
    return mBean;
  }

  /**
   * attachToRoot true adds the row to root. With false, root is used only for layout parameters
   * and may then be null.
   */
  @NonNull
  public static AdapterMeterDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterMeterDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterMeterDetailLayoutBinding>inflateInternal(inflater, R.layout.adapter_meter_detail_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterMeterDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses the given component in place of the default one, with no parent and no attaching.
   */
  @Deprecated
  @NonNull
  public static AdapterMeterDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterMeterDetailLayoutBinding>inflateInternal(inflater, R.layout.adapter_meter_detail_layout, null, false, component);
  }

  @NonNull
  public static AdapterMeterDetailLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must have been inflated from adapter_meter_detail_layout, and the base result is cast
   * to this type.
   */
  @Deprecated
  @NonNull
  public static AdapterMeterDetailLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AdapterMeterDetailLayoutBinding)bind(component, view, R.layout.adapter_meter_detail_layout);
  }
}
