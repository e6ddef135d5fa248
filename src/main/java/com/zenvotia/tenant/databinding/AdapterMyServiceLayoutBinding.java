/*
 * Declares the typed binding for the service record card. It holds final references to its seven
 * views, five of them MyCustomViewText widgets, and two bindable variables, a service item and its
 * view model. The abstract setters are implemented by the class that applies variable changes to
 * these views. The static inflate and bind methods create or attach the binding for
 * adapter_my_service_layout, and the shorter overloads supply DataBindingUtil's default component.
 */
package com.zenvotia.tenant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenvotia.tenant.R;
import com.zenvotia.tenant.bean.ServiceBean;
import com.zenvotia.tenant.bean.viewmodel.ServiceViewModel;

public abstract class AdapterMyServiceLayoutBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected ServiceBean mBean;
  /**
   * Both variables are protected so the implementation reads them directly during binding and in
   * its click callback.
   */
  @Bindable
  protected ServiceViewModel mViewModel;
  // constructor
  protected AdapterMyServiceLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.cardview.widget.CardView cvBackground
      , android.widget.ImageView ivTag
      , com.zenvotia.tenant.widget.MyCustomViewText mcvCreateTime
      , com.zenvotia.tenant.widget.MyCustomViewText mcvDetail
      , com.zenvotia.tenant.widget.MyCustomViewText mcvEvaluate
      , com.zenvotia.tenant.widget.MyCustomViewText mcvServiceTime
      , com.zenvotia.tenant.widget.MyCustomViewText mcvType
  ) {
    // The parent receives the local field count first; each view argument is then stored unchanged
    // in parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.cvBackground = cvBackground;
    this.ivTag = ivTag;
    this.mcvCreateTime = mcvCreateTime;
    this.mcvDetail = mcvDetail;
    this.mcvEvaluate = mcvEvaluate;
    this.mcvServiceTime = mcvServiceTime;
    this.mcvType = mcvType;
  }
  // getters and abstract setters
  public abstract void setBean(@Nullable ServiceBean Bean);
  /**
   * Returns the last value given to setBean, or null if none was set.
   */
  @Nullable
  public ServiceBean getBean() {
    return mBean;
  }
  public abstract void setViewModel(@Nullable ServiceViewModel ViewModel);
  @Nullable
  public ServiceViewModel getViewModel() {
    return mViewModel;
  }
  // views
  @NonNull
  public final androidx.cardview.widget.CardView cvBackground;
  @NonNull
  public final android.widget.ImageView ivTag;
  /**
   * mcvCreateTime, mcvDetail, mcvServiceTime and mcvType show item fields, while mcvEvaluate takes
   * its visibility, text and click handling from the view model.
   */
  @NonNull
  public final com.zenvotia.tenant.widget.MyCustomViewText mcvCreateTime;
  @NonNull
  public final com.zenvotia.tenant.widget.MyCustomViewText mcvDetail;
  @NonNull
  public final com.zenvotia.tenant.widget.MyCustomViewText mcvEvaluate;
  @NonNull
  public final com.zenvotia.tenant.widget.MyCustomViewText mcvServiceTime;
  @NonNull
  public final com.zenvotia.tenant.widget.MyCustomViewText mcvType;
  // binding static methods
  @NonNull
  public static AdapterMyServiceLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static AdapterMyServiceLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout resource and builds the binding for its root;
    // attachToRoot means the same as in LayoutInflater.inflate.
    return (AdapterMyServiceLayoutBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.adapter_my_service_layout, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static AdapterMyServiceLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static AdapterMyServiceLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
    // With a null parent and attachToRoot false, the card is returned detached from any container.
    return (AdapterMyServiceLayoutBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.adapter_my_service_layout, null, false, bindingComponent);
  }
  @NonNull
  public static AdapterMyServiceLayoutBinding bind(@NonNull android.view.View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static AdapterMyServiceLayoutBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
    // Attaches a binding to an already inflated view of this layout and casts the result to this
    // type.
    return (AdapterMyServiceLayoutBinding)bind(bindingComponent, view, R.layout.adapter_my_service_layout);
  }
}
