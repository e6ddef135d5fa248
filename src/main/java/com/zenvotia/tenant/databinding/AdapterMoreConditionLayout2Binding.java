/*
 * Holds the RecyclerView and title TextView of a condition group row together with its
 * ConditionBean; the concrete subclass fills these views and implements setBean. The static
 * inflate and bind methods create the binding for adapter_more_condition_layout2 and fall back to
 * the default binding component.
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

public abstract class AdapterMoreConditionLayout2Binding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView tvTitle;
    /**
     * The last value given to setBean; getBean returns it unchanged, null included.
     */
    @Bindable
    protected com.zenvotia.tenant.bean.ConditionBean mBean;

    /**
     * Views arrive in field order, and _localFieldCount counts the observable fields the subclass
     * tracks.
     */
    protected AdapterMoreConditionLayout2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
    }
    public abstract void setBean(@Nullable com.zenvotia.tenant.bean.ConditionBean Bean);
    @Nullable
    public com.zenvotia.tenant.bean.ConditionBean getBean() {
        return mBean;
    }
    @NonNull
    public static AdapterMoreConditionLayout2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterMoreConditionLayout2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AdapterMoreConditionLayout2Binding>inflateInternal(inflater, R.layout.adapter_more_condition_layout2, root, attachToRoot, component);
    }
    @NonNull
    public static AdapterMoreConditionLayout2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterMoreConditionLayout2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AdapterMoreConditionLayout2Binding>inflateInternal(inflater, R.layout.adapter_more_condition_layout2, null, false, component);
    }
    /**
     * Expects a view inflated from adapter_more_condition_layout2, which the cast relies on.
     */
    public static AdapterMoreConditionLayout2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AdapterMoreConditionLayout2Binding bind(@NonNull View view, @Nullable Object component) {
        return (AdapterMoreConditionLayout2Binding)bind(component, view, R.layout.adapter_more_condition_layout2);
    }
}
