/*
 * Declares the typed binding for the reservation list card. It holds final references to the
 * card's twelve views and two bindable variables, a reservation item and its view model. The
 * setters are abstract; the implementation class supplies them and turns variable changes into
 * view updates. The static inflate and bind methods create or attach a binding for the
 * adapter_my_reservation_layout resource, and the shorter overloads pass DataBindingUtil's default
 * component.
 */
package com.zenvotia.tenant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenvotia.tenant.R;
import com.zenvotia.tenant.bean.ReservationBean;
import com.zenvotia.tenant.bean.viewmodel.ReservationViewModel;

public abstract class AdapterMyReservationLayoutBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected ReservationBean mBean;
  @Bindable
  protected ReservationViewModel mViewModel;
  // constructor
  protected AdapterMyReservationLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.cardview.widget.CardView cvBackground
      , androidx.constraintlayout.widget.Guideline guideline
      , android.widget.TextView tvApplyDate
      , android.widget.TextView tvContactLandlord
      , android.widget.TextView tvDate
      , android.widget.TextView tvFullRent
      , android.widget.TextView tvRemark
      , android.widget.TextView tvRent
      , android.widget.TextView tvRoomDetail
      , android.widget.TextView tvRoomName
      , android.widget.TextView tvStatus
      , android.view.View viewLine01
  ) {
    // The parent gets the local field count before any view field is assigned; the implementation
    // passes 0, and each view argument is stored unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.cvBackground = cvBackground;
    this.guideline = guideline;
    this.tvApplyDate = tvApplyDate;
    this.tvContactLandlord = tvContactLandlord;
    this.tvDate = tvDate;
    this.tvFullRent = tvFullRent;
    this.tvRemark = tvRemark;
    this.tvRent = tvRent;
    this.tvRoomDetail = tvRoomDetail;
    this.tvRoomName = tvRoomName;
    this.tvStatus = tvStatus;
    this.viewLine01 = viewLine01;
  }
  // getters and abstract setters
  public abstract void setBean(@Nullable ReservationBean Bean);
  /**
   * Returns the last value passed to setBean, or null if none was set.
   */
  @Nullable
  public ReservationBean getBean() {
    return mBean;
  }
  public abstract void setViewModel(@Nullable ReservationViewModel ViewModel);
  @Nullable
  public ReservationViewModel getViewModel() {
    return mViewModel;
  }
  // views
  @NonNull
  public final androidx.cardview.widget.CardView cvBackground;
  /**
   * Only a layout guide: the implementation finds it by id and no binding ever writes to it.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Guideline guideline;
  @NonNull
  public final android.widget.TextView tvApplyDate;
  @NonNull
  public final android.widget.TextView tvContactLandlord;
  @NonNull
  public final android.widget.TextView tvDate;
  @NonNull
  public final android.widget.TextView tvFullRent;
  @NonNull
  public final android.widget.TextView tvRemark;
  @NonNull
  public final android.widget.TextView tvRent;
  @NonNull
  public final android.widget.TextView tvRoomDetail;
  @NonNull
  public final android.widget.TextView tvRoomName;
  @NonNull
  public final android.widget.TextView tvStatus;
  /**
   * The divider line is also found by id, and binding leaves it untouched.
   */
  @NonNull
  public final android.view.View viewLine01;
  // binding static methods
  @NonNull
  public static AdapterMyReservationLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Uses the default component and delegates to the four-argument overload, which does the
    // inflation.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static AdapterMyReservationLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout resource and builds the binding for its root, and
    // attachToRoot means the same as in LayoutInflater.inflate.
    return (AdapterMyReservationLayoutBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.adapter_my_reservation_layout, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static AdapterMyReservationLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static AdapterMyReservationLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
    // With a null parent and attachToRoot false, the card comes back detached, and its XML layout_
    // attributes are not applied until it is added to a parent.
    return (AdapterMyReservationLayoutBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.adapter_my_reservation_layout, null, false, bindingComponent);
  }
  @NonNull
  public static AdapterMyReservationLayoutBinding bind(@NonNull android.view.View view) {
    // Delegates to the two-argument bind with the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static AdapterMyReservationLayoutBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
    // Attaches a binding to an already inflated view of this layout and casts the result to this
    // type.
    return (AdapterMyReservationLayoutBinding)bind(bindingComponent, view, R.layout.adapter_my_reservation_layout);
  }
}
