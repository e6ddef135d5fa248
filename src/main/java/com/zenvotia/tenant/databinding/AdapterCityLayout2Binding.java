/*
 * Base binding for one city row. It holds the row's text view and the ConditionBean bound to it,
 * and offers static inflate and bind factories that build the concrete binding for
 * adapter_city_layout2. setBean is abstract: the implementation stores the bean and schedules a
 * rebind that copies its value into tvCity.
 */
package com.zenvotia.tenant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvotia.tenant.R;

/**
 * Binds adapter_city_layout2 (one city of the city list) to a ConditionBean: tvCity shows its value.
 */
public abstract class AdapterCityLayout2Binding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvCity;

  /**
   * Changed only through setBean, and getBean returns whatever was last set, possibly null.
   */
  @Bindable
  protected com.zenvotia.tenant.bean.ConditionBean mBean;

  protected AdapterCityLayout2Binding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvCity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCity = tvCity;
  }

  public abstract void setBean(@Nullable com.zenvotia.tenant.bean.ConditionBean bean);

  @Nullable
  public com.zenvotia.tenant.bean.ConditionBean getBean() {
    return mBean;
  }

  @NonNull
  public static AdapterCityLayout2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterCityLayout2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the concrete binding class registered for this layout id.
    return ViewDataBinding.<AdapterCityLayout2Binding>inflateInternal(inflater, R.layout.adapter_city_layout2, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterCityLayout2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterCityLayout2Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from adapter_city_layout2, because the layout id decides which binding
    // class is built and cast here.
    return (AdapterCityLayout2Binding)bind(component, view, R.layout.adapter_city_layout2);
  }
}
