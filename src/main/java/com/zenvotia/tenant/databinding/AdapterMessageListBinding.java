/*
 * Binds the message-list row layout. It holds the logo image, the unread-count view, the message
 * text and the title, plus the message bean they show. An instance comes from inflate, which
 * builds the views from adapter_message_list, or from bind on an existing view of that layout.
 * setBean is abstract, and getBean returns the last stored bean, which may be null.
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
import com.zenvotia.tenant.bean.MessageBean;
import com.zenvotia.tenant.widget.MyCheckedTextView;

public abstract class AdapterMessageListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMessageLogo;

  @NonNull
  public final MyCheckedTextView mctvUnreadCount;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Null until set; getBean returns this reference unchanged.
   */
  @Bindable
  protected MessageBean mBean;

  /**
   * The views arrive already located. The fields are final, and each is marked non-null.
   */
  protected AdapterMessageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMessageLogo, MyCheckedTextView mctvUnreadCount, TextView tvMessage,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMessageLogo = ivMessageLogo;
    this.mctvUnreadCount = mctvUnreadCount;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  public abstract void setBean(@Nullable MessageBean bean);

  @Nullable
  public MessageBean getBean() {
    return mBean;
  }

  /**
   * root may be null only when attachToRoot is false. In that case the caller adds the row to its
   * container.
   */
  @NonNull
  public static AdapterMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterMessageListBinding>inflateInternal(inflater, R.layout.adapter_message_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the row has no layout parameters until a container adds it.
   */
  @NonNull
  public static AdapterMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterMessageListBinding>inflateInternal(inflater, R.layout.adapter_message_list, null, false, component);
  }

  /**
   * The view must have been inflated from adapter_message_list for the cast in the component
   * overload to hold.
   */
  @NonNull
  public static AdapterMessageListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterMessageListBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterMessageListBinding)bind(component, view, R.layout.adapter_message_list);
  }
}
