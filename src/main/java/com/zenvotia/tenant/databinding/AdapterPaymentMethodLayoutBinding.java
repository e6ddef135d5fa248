/*
 * Declares the view holder for one payment-method row: it exposes the check box, icon and two text
 * views as final fields, and it holds the bound PaymentMethodViewModel. Callers get an instance
 * through inflate or bind, which hand this binding's layout to ViewDataBinding. They then pass a
 * model to setViewModel, which the subclass implements to schedule a view update. The views are
 * fixed at construction, and the model reference is the only thing that changes afterwards.
 */
package com.zenvotia.tenant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvotia.tenant.R;
import com.zenvotia.tenant.bean.viewmodel.PaymentMethodViewModel;

public abstract class AdapterPaymentMethodLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvPaymentMethod;

  @NonNull
  public final TextView tvServiceCharge;

  /**
   * The subclass's setViewModel writes this field, and getViewModel reads it back. Null is allowed
   * and means no model is bound.
   */
  @Bindable
  protected PaymentMethodViewModel mViewModel;

  /**
   * The subclass passes the views in this parameter order, so its casts must follow the same
   * order. _localFieldCount is forwarded unchanged to ViewDataBinding.
   */
  protected AdapterPaymentMethodLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, ImageView ivIcon, TextView tvPaymentMethod, TextView tvServiceCharge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.ivIcon = ivIcon;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvServiceCharge = tvServiceCharge;
  }

  public abstract void setViewModel(@Nullable PaymentMethodViewModel viewModel);

  @Nullable
  public PaymentMethodViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Forwards to the four-argument form with the app-wide default binding component. attachToRoot
   * follows LayoutInflater rules: when it is true, the row is added to root.
   */
  @NonNull
  public static AdapterPaymentMethodLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterPaymentMethodLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterPaymentMethodLayoutBinding>inflateInternal(inflater, R.layout.adapter_payment_method_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so no parent layout parameters are resolved for the
   * row.
   */
  @NonNull
  public static AdapterPaymentMethodLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterPaymentMethodLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterPaymentMethodLayoutBinding>inflateInternal(inflater, R.layout.adapter_payment_method_layout, null, false, component);
  }

  /**
   * Expects a view already inflated from this binding's layout and wraps it with the default
   * component.
   */
  public static AdapterPaymentMethodLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterPaymentMethodLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AdapterPaymentMethodLayoutBinding)bind(component, view, R.layout.adapter_payment_method_layout);
  }
}
