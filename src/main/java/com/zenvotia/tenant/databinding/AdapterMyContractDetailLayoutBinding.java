/*
 * Declares the abstract binding for the adapter_my_contract_detail_layout row, which exposes a
 * title and a value TextView and a bindable MyContractItemBean. The inflate and bind methods all
 * go through ViewDataBinding with that layout resource. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads. Subclasses implement setBean,
 * and getBean returns the stored bean, which is null until one is set.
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
import com.zenvotia.tenant.bean.MyContractItemBean;

public abstract class AdapterMyContractDetailLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  @Bindable
  protected MyContractItemBean mBean;

  /**
   * Views arrive in the order tvTitle, tvValue, already located by the subclass in the inflated
   * hierarchy.
   */
  protected AdapterMyContractDetailLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvTitle, TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  public abstract void setBean(@Nullable MyContractItemBean bean);

  @Nullable
  public MyContractItemBean getBean() {
    return mBean;
  }

  @NonNull
  public static AdapterMyContractDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller attaches the
    // returned view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterMyContractDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterMyContractDetailLayoutBinding>inflateInternal(inflater, R.layout.adapter_my_contract_detail_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterMyContractDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterMyContractDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned row has no container-derived layout parameters.
    return ViewDataBinding.<AdapterMyContractDetailLayoutBinding>inflateInternal(inflater, R.layout.adapter_my_contract_detail_layout, null, false, component);
  }

  public static AdapterMyContractDetailLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterMyContractDetailLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds or creates the binding for a view already inflated from this layout and casts it to
    // this type.
    return (AdapterMyContractDetailLayoutBinding)bind(component, view, R.layout.adapter_my_contract_detail_layout);
  }
}
