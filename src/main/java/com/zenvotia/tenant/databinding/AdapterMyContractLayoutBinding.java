/*
 * Declares the abstract binding for the adapter_my_contract_layout contract list card. It exposes
 * the card background, two images and four text views, plus two bindable variables: a
 * ContractViewModel and a MyContractBean.ContractListBean. Every inflate and bind overload
 * resolves to ViewDataBinding with that layout resource. The variants without a component supply
 * DataBindingUtil's default component. Subclasses implement both setters, and the getters return
 * the stored values, null until set.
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

import com.zenvotia.tenant.R;
import com.zenvotia.tenant.bean.MyContractBean;
import com.zenvotia.tenant.bean.viewmodel.ContractViewModel;

public abstract class AdapterMyContractLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvBackground;

  @NonNull
  public final ImageView ivElectricSign;

  @NonNull
  public final ImageView ivEndArrow;

  @NonNull
  public final TextView tvContactStatus;

  @NonNull
  public final TextView tvContractPeriod;

  @NonNull
  public final TextView tvRent;

  @NonNull
  public final TextView tvRoomName;

  /**
   * View model held beside the row's bean so the layout can use both.
   */
  @Bindable
  protected ContractViewModel mViewModel;

  /**
   * List entry whose fields the card displays; it is independent of mViewModel and set through its
   * own setter.
   */
  @Bindable
  protected MyContractBean.ContractListBean mBean;

  /**
   * Receives the seven views already located by the subclass, in the declared field order from
   * cvBackground to tvRoomName.
   */
  protected AdapterMyContractLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cvBackground, ImageView ivElectricSign, ImageView ivEndArrow,
      TextView tvContactStatus, TextView tvContractPeriod, TextView tvRent, TextView tvRoomName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvBackground = cvBackground;
    this.ivElectricSign = ivElectricSign;
    this.ivEndArrow = ivEndArrow;
    this.tvContactStatus = tvContactStatus;
    this.tvContractPeriod = tvContractPeriod;
    this.tvRent = tvRent;
    this.tvRoomName = tvRoomName;
  }

  /**
   * The concrete binding stores the view model and schedules a rebind of the expressions that
   * depend on it.
   */
  public abstract void setViewModel(@Nullable ContractViewModel viewModel);

  @Nullable
  public ContractViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The concrete binding stores the list entry and schedules a rebind of the expressions that read
   * it.
   */
  public abstract void setBean(@Nullable MyContractBean.ContractListBean Bean);

  @Nullable
  public MyContractBean.ContractListBean getBean() {
    return mBean;
  }

  @NonNull
  public static AdapterMyContractLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only contributes layout parameters and the caller attaches the
    // card.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterMyContractLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterMyContractLayoutBinding>inflateInternal(inflater, R.layout.adapter_my_contract_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterMyContractLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterMyContractLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the card has no layout parameters from a container.
    return ViewDataBinding.<AdapterMyContractLayoutBinding>inflateInternal(inflater, R.layout.adapter_my_contract_layout, null, false, component);
  }

  public static AdapterMyContractLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterMyContractLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds or creates the binding for a view already inflated from this layout and casts it to
    // this type.
    return (AdapterMyContractLayoutBinding)bind(component, view, R.layout.adapter_my_contract_layout);
  }
}
