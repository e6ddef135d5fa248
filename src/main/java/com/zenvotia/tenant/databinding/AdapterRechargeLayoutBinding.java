/*
 * Declares the binding for a single recharge-amount item, whose only child view is a
 * MyCheckedTextView, together with the RechargeViewModel it displays. inflate and bind obtain
 * instances from this binding's layout through ViewDataBinding. setViewModel, which subclasses
 * implement, stores a model and schedules the view update. The view is set once in the
 * constructor, and the model is the only state that changes.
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
import com.zenvotia.tenant.bean.viewmodel.RechargeViewModel;
import com.zenvotia.tenant.widget.MyCheckedTextView;

public abstract class AdapterRechargeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MyCheckedTextView tvItem;

  /**
   * The subclass setter fills this field and getViewModel returns it; it may be null.
   */
  @Bindable
  protected RechargeViewModel mViewModel;

  /**
   * The single view argument becomes the final tvItem field and must be the MyCheckedTextView from
   * the layout.
   */
  protected AdapterRechargeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyCheckedTextView tvItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvItem = tvItem;
  }

  public abstract void setViewModel(@Nullable RechargeViewModel viewModel);

  @Nullable
  public RechargeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Forwards to the overload below with the default binding component. When attachToRoot is true,
   * the inflated item is added to root.
   */
  @NonNull
  public static AdapterRechargeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterRechargeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterRechargeLayoutBinding>inflateInternal(inflater, R.layout.adapter_recharge_layout, root, attachToRoot, component);
  }

  /**
   * Inflates detached from any parent, so no parent layout parameters are resolved.
   */
  @NonNull
  public static AdapterRechargeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterRechargeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterRechargeLayoutBinding>inflateInternal(inflater, R.layout.adapter_recharge_layout, null, false, component);
  }

  /**
   * Expects a view already inflated from this binding's layout and wraps it with the default
   * component.
   */
  public static AdapterRechargeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterRechargeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterRechargeLayoutBinding)bind(component, view, R.layout.adapter_recharge_layout);
  }
}
