/*
 * Declares the abstract binding for the adapter_more_condition_title_layout row, holding its
 * single centerText view and a bindable ConditionBean. The static inflate and bind methods all
 * resolve to ViewDataBinding with that one layout resource. The overloads without a component fill
 * in DataBindingUtil's default component and delegate to the deprecated overloads that take one.
 * Subclasses implement setBean to store mBean and schedule a rebind, while getBean returns
 * whatever was last stored, null before any setBean call.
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
import com.zenvotia.tenant.bean.ConditionBean;

public abstract class AdapterMoreConditionTitleLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView centerText;

  @Bindable
  protected ConditionBean mBean;

  /**
   * Receives the TextView already located in the inflated hierarchy; _localFieldCount is how many
   * observable fields the concrete subclass tracks.
   */
  protected AdapterMoreConditionTitleLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView centerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerText = centerText;
  }

  public abstract void setBean(@Nullable ConditionBean bean);

  @Nullable
  public ConditionBean getBean() {
    return mBean;
  }

  @NonNull
  public static AdapterMoreConditionTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller attaches the
    // returned view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterMoreConditionTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterMoreConditionTitleLayoutBinding>inflateInternal(inflater, R.layout.adapter_more_condition_title_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterMoreConditionTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterMoreConditionTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row gets no layout parameters from a container.
    return ViewDataBinding.<AdapterMoreConditionTitleLayoutBinding>inflateInternal(inflater, R.layout.adapter_more_condition_title_layout, null, false, component);
  }

  public static AdapterMoreConditionTitleLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterMoreConditionTitleLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for a view already inflated from this layout and casts it to
    // this type.
    return (AdapterMoreConditionTitleLayoutBinding)bind(component, view, R.layout.adapter_more_condition_title_layout);
  }
}
