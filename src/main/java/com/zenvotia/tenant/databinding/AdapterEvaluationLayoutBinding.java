/*
 * Base binding for one star of a rating row. It exposes the star image and the EvaluationBean
 * bound to it, with static inflate and bind factories for adapter_evaluation_layout that use the
 * default component. The concrete subclass implements setBean by storing the bean and scheduling a
 * rebind that selects or clears the star.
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
 * Binds adapter_evaluation_layout (one star of a rating) to an EvaluationBean: ivStar is selected when the star is checked.
 */
public abstract class AdapterEvaluationLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivStar;

  /**
   * Holds the last bean passed to setBean, and getBean returns it as is, possibly null.
   */
  @Bindable
  protected com.zenvotia.tenant.bean.EvaluationBean mBean;

  protected AdapterEvaluationLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivStar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStar = ivStar;
  }

  public abstract void setBean(@Nullable com.zenvotia.tenant.bean.EvaluationBean bean);

  @Nullable
  public com.zenvotia.tenant.bean.EvaluationBean getBean() {
    return mBean;
  }

  @NonNull
  public static AdapterEvaluationLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the overload taking a component, passing the default one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterEvaluationLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells inflateInternal which concrete binding to create.
    return ViewDataBinding.<AdapterEvaluationLayoutBinding>inflateInternal(inflater, R.layout.adapter_evaluation_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterEvaluationLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterEvaluationLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from adapter_evaluation_layout fits, since the layout id decides the
    // class cast here.
    return (AdapterEvaluationLayoutBinding)bind(component, view, R.layout.adapter_evaluation_layout);
  }
}
