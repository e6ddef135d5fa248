/*
 * Gives typed access to the ten views of the house-list row layout, which are one image view and
 * nine text views, and holds the two variables that fill them: a room bean and a list view model.
 * An instance comes from one of the inflate overloads, which build the view tree from
 * adapter_house_list_layout, or from bind on a view already built from that layout. Variables are
 * set through the abstract setters, and the getters return whatever was last stored in mBean and
 * mViewModel.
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
import com.zenvotia.tenant.bean.HouseListBean2;
import com.zenvotia.tenant.bean.viewmodel.HouseListViewModel;

public abstract class AdapterHouseListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvIsFullRent;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTag01;

  @NonNull
  public final TextView tvTag02;

  @NonNull
  public final TextView tvTag03;

  /**
   * Room data for this row. It is null until setBean stores a bean, and it stays null if null is
   * passed; getBean returns the reference unchanged.
   */
  @Bindable
  protected HouseListBean2.RoomsBean mBean;

  /**
   * Supplies the text and visibility values for the row. Like mBean, it may be null and is read
   * back as stored by getViewModel.
   */
  @Bindable
  protected HouseListViewModel mViewModel;

  /**
   * The subclass finds the views and passes them in here. The fields are final, so they stay tied
   * to this one view tree; _localFieldCount goes straight to ViewDataBinding.
   */
  protected AdapterHouseListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPicture, TextView tvAddress, TextView tvDescription, TextView tvIsFullRent,
      TextView tvLocation, TextView tvMoney, TextView tvPhone, TextView tvTag01, TextView tvTag02,
      TextView tvTag03) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPicture = ivPicture;
    this.tvAddress = tvAddress;
    this.tvDescription = tvDescription;
    this.tvIsFullRent = tvIsFullRent;
    this.tvLocation = tvLocation;
    this.tvMoney = tvMoney;
    this.tvPhone = tvPhone;
    this.tvTag01 = tvTag01;
    this.tvTag02 = tvTag02;
    this.tvTag03 = tvTag03;
  }

  public abstract void setBean(@Nullable HouseListBean2.RoomsBean bean);

  @Nullable
  public HouseListBean2.RoomsBean getBean() {
    return mBean;
  }

  public abstract void setViewModel(@Nullable HouseListViewModel viewModel);

  @Nullable
  public HouseListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is true, the inflated row is added to root. When it is false, root only
   * supplies layout parameters, which suits a list adapter that adds the row itself.
   */
  @NonNull
  public static AdapterHouseListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterHouseListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterHouseListLayoutBinding>inflateInternal(inflater, R.layout.adapter_house_list_layout, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the row has no layout parameters from a container until one adds
   * it.
   */
  @NonNull
  public static AdapterHouseListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterHouseListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterHouseListLayoutBinding>inflateInternal(inflater, R.layout.adapter_house_list_layout, null, false, component);
  }

  /**
   * The view must have been inflated from adapter_house_list_layout for the result to be this
   * binding.
   */
  @NonNull
  public static AdapterHouseListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterHouseListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterHouseListLayoutBinding)bind(component, view, R.layout.adapter_house_list_layout);
  }
}
