/*
 * Gives typed access to the three custom checked text views of the message-detail row layout,
 * along with the message bean that feeds them. An instance comes from an inflate overload, which
 * builds the views from adapter_message_detail_list, or from bind on a view already built from
 * that layout. setBean is abstract, and getBean returns the stored bean.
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
import com.zenvotia.tenant.bean.MessageBean;
import com.zenvotia.tenant.widget.MyCheckedTextView;

public abstract class AdapterMessageDetailListBinding extends ViewDataBinding {
  @NonNull
  public final MyCheckedTextView ivStatus;

  @NonNull
  public final MyCheckedTextView mctvRound;

  @NonNull
  public final MyCheckedTextView tvMessage;

  /**
   * Null until a bean is set; getBean returns this reference unchanged.
   */
  @Bindable
  protected MessageBean mBean;

  /**
   * The child views are assigned once here, and because the fields are final they stay tied to
   * this view tree; _localFieldCount goes straight to ViewDataBinding.
   */
  protected AdapterMessageDetailListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MyCheckedTextView ivStatus, MyCheckedTextView mctvRound,
      MyCheckedTextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStatus = ivStatus;
    this.mctvRound = mctvRound;
    this.tvMessage = tvMessage;
  }

  public abstract void setBean(@Nullable MessageBean bean);

  @Nullable
  public MessageBean getBean() {
    return mBean;
  }

  /**
   * With attachToRoot false, root only provides layout parameters, and the caller adds the row
   * itself.
   */
  @NonNull
  public static AdapterMessageDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterMessageDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterMessageDetailListBinding>inflateInternal(inflater, R.layout.adapter_message_detail_list, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterMessageDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses the given component in place of the default one, with no parent and no attaching.
   */
  @Deprecated
  @NonNull
  public static AdapterMessageDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterMessageDetailListBinding>inflateInternal(inflater, R.layout.adapter_message_detail_list, null, false, component);
  }

  @NonNull
  public static AdapterMessageDetailListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must have been inflated from adapter_message_detail_list, and the base result is cast
   * to this type.
   */
  @Deprecated
  @NonNull
  public static AdapterMessageDetailListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AdapterMessageDetailListBinding)bind(component, view, R.layout.adapter_message_detail_list);
  }
}
