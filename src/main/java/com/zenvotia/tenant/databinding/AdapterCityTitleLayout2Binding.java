/*
 * Base binding for the letter heading a group of cities. It exposes the heading's text view and
 * the bound ConditionBean, whose title fills it, and offers static inflate and bind factories for
 * adapter_city_title_layout2 that use the default component. The abstract setBean is implemented
 * by the concrete binding, which stores the bean and asks for a rebind.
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
 * Binds adapter_city_title_layout2 (the initial letter heading a group of cities) to a ConditionBean: tvTitle shows its title.
 */
public abstract class AdapterCityTitleLayout2Binding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Holds the last bean passed to setBean, and getBean returns it unchanged, possibly null.
   */
  @Bindable
  protected com.zenvotia.tenant.bean.ConditionBean mBean;

  protected AdapterCityTitleLayout2Binding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  public abstract void setBean(@Nullable com.zenvotia.tenant.bean.ConditionBean bean);

  @Nullable
  public com.zenvotia.tenant.bean.ConditionBean getBean() {
    return mBean;
  }

  @NonNull
  public static AdapterCityTitleLayout2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterCityTitleLayout2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks the concrete binding class that inflateInternal creates.
    return ViewDataBinding.<AdapterCityTitleLayout2Binding>inflateInternal(inflater, R.layout.adapter_city_title_layout2, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterCityTitleLayout2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterCityTitleLayout2Binding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from adapter_city_title_layout2 fits, because the layout id decides the
    // binding class that is cast here.
    return (AdapterCityTitleLayout2Binding)bind(component, view, R.layout.adapter_city_title_layout2);
  }
}
