/*
 * Declares the abstract binding for the adapter_my_contract_detail_title_layout header row, with
 * an image, a title, a status view and a divider line, plus a bindable MyContractItemBean. Every
 * inflate and bind variant resolves to ViewDataBinding using that layout resource. The overloads
 * without a component supply DataBindingUtil's default component. Subclasses implement setBean,
 * and getBean returns the stored bean or null.
 */
package com.zenvotia.tenant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvotia.tenant.R;
import com.zenvotia.tenant.bean.MyContractItemBean;
import com.zenvotia.tenant.widget.MyCheckedTextView;

public abstract class AdapterMyContractDetailTitleLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final MyCheckedTextView tvHeaderStatus;

  /**
   * Plain View whose visibility the concrete binding toggles opposite to tvHeaderStatus.
   */
  @NonNull
  public final View viewLine01;

  @Bindable
  protected MyContractItemBean mBean;

  /**
   * Receives the four views already located by the subclass; the parameter order differs from
   * their positions in the mapped bindings array.
   */
  protected AdapterMyContractDetailTitleLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivHeader, TextView tvHeader, MyCheckedTextView tvHeaderStatus,
      View viewLine01) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeader = ivHeader;
    this.tvHeader = tvHeader;
    this.tvHeaderStatus = tvHeaderStatus;
    this.viewLine01 = viewLine01;
  }

  public abstract void setBean(@Nullable MyContractItemBean bean);

  @Nullable
  public MyContractItemBean getBean() {
    return mBean;
  }

  @NonNull
  public static AdapterMyContractDetailTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller attaches the
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterMyContractDetailTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterMyContractDetailTitleLayoutBinding>inflateInternal(inflater, R.layout.adapter_my_contract_detail_title_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterMyContractDetailTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterMyContractDetailTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no container layout parameters are applied.
    return ViewDataBinding.<AdapterMyContractDetailTitleLayoutBinding>inflateInternal(inflater, R.layout.adapter_my_contract_detail_title_layout, null, false, component);
  }

  public static AdapterMyContractDetailTitleLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterMyContractDetailTitleLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds or creates the binding for a view already inflated from this layout and casts it.
    return (AdapterMyContractDetailTitleLayoutBinding)bind(component, view, R.layout.adapter_my_contract_detail_title_layout);
  }
}
