/*
 * Base binding for one door lock row, with four views and two variables: the lock data and a
 * DoorLockViewModel. The concrete subclass implements both setters, and static inflate and bind
 * build it for adapter_door_lock with the default component.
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
 * Binds adapter_door_lock (one of my door locks) to its DoorlocksBean and DoorLockViewModel. mcvPassword takes the click that changes an online password.
 */
public abstract class AdapterDoorLockBinding extends ViewDataBinding {
  /**
   * Shows the validity range as start, a separator and end, joined in executeBindings.
   */
  @NonNull
  public final com.zenvotia.tenant.widget.MyCustomViewText mcvDate;

  /**
   * Shows the lock password, and its arrow is visible only when the view model reports an online
   * password.
   */
  @NonNull
  public final com.zenvotia.tenant.widget.MyCustomViewText mcvPassword;

  /**
   * Its text comes from the view model's showModifyContent.
   */
  @NonNull
  public final android.widget.TextView tvModify;

  /**
   * Shows the bean's room.
   */
  @NonNull
  public final android.widget.TextView tvRoomName;

  /**
   * Each variable has its own dirty bit, so setting one refreshes only the views that read it.
   */
  @Bindable
  protected com.zenvotia.tenant.bean.LockBean.DoorlocksBean mBean;

  @Bindable
  protected com.zenvotia.tenant.bean.viewmodel.DoorLockViewModel mViewModel;

  protected AdapterDoorLockBinding(Object _bindingComponent, View _root, int _localFieldCount, com.zenvotia.tenant.widget.MyCustomViewText mcvDate, com.zenvotia.tenant.widget.MyCustomViewText mcvPassword, android.widget.TextView tvModify, android.widget.TextView tvRoomName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mcvDate = mcvDate;
    this.mcvPassword = mcvPassword;
    this.tvModify = tvModify;
    this.tvRoomName = tvRoomName;
  }

  public abstract void setBean(@Nullable com.zenvotia.tenant.bean.LockBean.DoorlocksBean bean);

  @Nullable
  public com.zenvotia.tenant.bean.LockBean.DoorlocksBean getBean() {
    return mBean;
  }

  public abstract void setViewModel(@Nullable com.zenvotia.tenant.bean.viewmodel.DoorLockViewModel viewModel);

  @Nullable
  public com.zenvotia.tenant.bean.viewmodel.DoorLockViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AdapterDoorLockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterDoorLockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal builds the binding class registered for adapter_door_lock.
    return ViewDataBinding.<AdapterDoorLockBinding>inflateInternal(inflater, R.layout.adapter_door_lock, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterDoorLockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterDoorLockBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from adapter_door_lock, because the layout id selects the binding class
    // cast here.
    return (AdapterDoorLockBinding)bind(component, view, R.layout.adapter_door_lock);
  }
}
