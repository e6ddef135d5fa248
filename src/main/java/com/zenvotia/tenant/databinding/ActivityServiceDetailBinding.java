/*
 * Base binding for the service detail layout: it exposes seventeen views and two variables, a
 * ServiceBean whose text fields fill the detail rows and a ServiceViewModel that supplies
 * visibility values, the status image and the evaluation click. All six inflate and bind factories
 * resolve to R.layout.activity_service_detail, and the subclass implements both setters and the
 * update code.
 */
package com.zenvotia.tenant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvotia.tenant.R;
import com.zenvotia.tenant.bean.ServiceBean;
import com.zenvotia.tenant.bean.viewmodel.ServiceViewModel;
import com.zenvotia.tenant.widget.MyCustomView02;

public abstract class ActivityServiceDetailBinding extends ViewDataBinding {
  /**
   * Found by layout id rather than a binding tag, as are recyclerView and tvImage, so the subclass
   * leaves their tags alone.
   */
  @NonNull
  public final CardView cvBackground;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final MyCustomView02 mcvActualServiceTime;

  @NonNull
  public final MyCustomView02 mcvCreateTime;

  @NonNull
  public final MyCustomView02 mcvDetail;

  @NonNull
  public final MyCustomView02 mcvEvaluationContent;

  @NonNull
  public final MyCustomView02 mcvPhone;

  @NonNull
  public final MyCustomView02 mcvRoomName;

  @NonNull
  public final MyCustomView02 mcvServiceMan;

  @NonNull
  public final MyCustomView02 mcvServiceTime;

  @NonNull
  public final MyCustomView02 mcvStatus;

  @NonNull
  public final MyCustomView02 mcvType;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewEvaluation;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvEvaluation;

  @NonNull
  public final TextView tvImage;

  /**
   * Null until setBean; the ten text rows read from it.
   */
  @Bindable
  protected ServiceBean mBean;

  /**
   * Null until setViewModel; while it is null the evaluation click does nothing.
   */
  @Bindable
  protected ServiceViewModel mViewModel;

  /**
   * Views arrive in this parameter order, which the subclass must follow when it passes its slot
   * array.
   */
  protected ActivityServiceDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cvBackground, ImageView ivTag,
      MyCustomView02 mcvActualServiceTime, MyCustomView02 mcvCreateTime, MyCustomView02 mcvDetail,
      MyCustomView02 mcvEvaluationContent, MyCustomView02 mcvPhone, MyCustomView02 mcvRoomName,
      MyCustomView02 mcvServiceMan, MyCustomView02 mcvServiceTime, MyCustomView02 mcvStatus,
      MyCustomView02 mcvType, RecyclerView recyclerView, RecyclerView recyclerViewEvaluation,
      TextView tvCancel, TextView tvEvaluation, TextView tvImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvBackground = cvBackground;
    this.ivTag = ivTag;
    this.mcvActualServiceTime = mcvActualServiceTime;
    this.mcvCreateTime = mcvCreateTime;
    this.mcvDetail = mcvDetail;
    this.mcvEvaluationContent = mcvEvaluationContent;
    this.mcvPhone = mcvPhone;
    this.mcvRoomName = mcvRoomName;
    this.mcvServiceMan = mcvServiceMan;
    this.mcvServiceTime = mcvServiceTime;
    this.mcvStatus = mcvStatus;
    this.mcvType = mcvType;
    this.recyclerView = recyclerView;
    this.recyclerViewEvaluation = recyclerViewEvaluation;
    this.tvCancel = tvCancel;
    this.tvEvaluation = tvEvaluation;
    this.tvImage = tvImage;
  }

  /**
   * Implemented by the subclass, which also sets the bean dirty bit and requests a rebind.
   */
  public abstract void setBean(@Nullable ServiceBean bean);

  @Nullable
  public ServiceBean getBean() {
    return mBean;
  }

  @Nullable
  public ServiceViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implemented by the subclass, which also sets the view model dirty bit and requests a rebind.
   */
  public abstract void setViewModel(@Nullable ServiceViewModel viewModel);

  @NonNull
  public static ActivityServiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityServiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the root view is not added
    // to it.
    return ViewDataBinding.<ActivityServiceDetailBinding>inflateInternal(inflater, R.layout.activity_service_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityServiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityServiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root gets no parent layout parameters and is not attached.
    return ViewDataBinding.<ActivityServiceDetailBinding>inflateInternal(inflater, R.layout.activity_service_detail, null, false, component);
  }

  public static ActivityServiceDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityServiceDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells bind which binding to build for the view; the result is cast to this
    // base type.
    return (ActivityServiceDetailBinding)bind(component, view, R.layout.activity_service_detail);
  }
}
