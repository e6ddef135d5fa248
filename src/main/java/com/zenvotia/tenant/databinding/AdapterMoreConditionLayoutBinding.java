/*
 * Declares the single MyCheckedTextView of a condition option row and its ConditionChildBean; a
 * subclass implements setBean and passes the view through the protected constructor. The static
 * inflate and bind methods produce the binding for adapter_more_condition_layout, using the
 * default component when none is given.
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

public abstract class AdapterMoreConditionLayoutBinding extends ViewDataBinding {
    @NonNull
    public final com.zenvotia.tenant.widget.MyCheckedTextView tvCondition;
    /**
     * The subclass's setBean sets this, and getBean returns the field directly.
     */
    @Bindable
    protected com.zenvotia.tenant.bean.ConditionChildBean mBean;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks.
     */
    protected AdapterMoreConditionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.zenvotia.tenant.widget.MyCheckedTextView tvCondition
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCondition = tvCondition;
    }
    public abstract void setBean(@Nullable com.zenvotia.tenant.bean.ConditionChildBean Bean);
    @Nullable
    public com.zenvotia.tenant.bean.ConditionChildBean getBean() {
        return mBean;
    }
    @NonNull
    public static AdapterMoreConditionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterMoreConditionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AdapterMoreConditionLayoutBinding>inflateInternal(inflater, R.layout.adapter_more_condition_layout, root, attachToRoot, component);
    }
    @NonNull
    public static AdapterMoreConditionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterMoreConditionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AdapterMoreConditionLayoutBinding>inflateInternal(inflater, R.layout.adapter_more_condition_layout, null, false, component);
    }
    /**
     * Expects a view inflated from adapter_more_condition_layout.
     */
    public static AdapterMoreConditionLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AdapterMoreConditionLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (AdapterMoreConditionLayoutBinding)bind(component, view, R.layout.adapter_more_condition_layout);
    }
}
