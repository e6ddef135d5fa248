/*
 * Declares the view handles and bindable state for a meter list row: five MyCustomViewText items,
 * a room name TextView and a tag ImageView, plus an ElectricMeterBean and a MeterViewModel. A
 * subclass implements the two setters and hands the views to the protected constructor. The static
 * inflate and bind methods are the entry points that create such a binding for the
 * adapter_meter_layout resource, and they use the default binding component unless one is passed.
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

public abstract class AdapterMeterLayoutBinding extends ViewDataBinding {
    @NonNull
    public final com.zenvotia.tenant.widget.MyCustomViewText mcvCurrentReading;
    @NonNull
    public final com.zenvotia.tenant.widget.MyCustomViewText mcvDetail;
    @NonNull
    public final com.zenvotia.tenant.widget.MyCustomViewText mcvRechargeRecord;
    @NonNull
    public final com.zenvotia.tenant.widget.MyCustomViewText mcvRemainingAmount;
    @NonNull
    public final com.zenvotia.tenant.widget.MyCustomViewText mcvUpdateTime;
    @NonNull
    public final android.widget.TextView tvRoomName;
    @NonNull
    public final android.widget.ImageView tvTag;
    /**
     * The setter keeps this value and the row's bindings and click handling read it; getBean
     * returns it as is.
     */
    @Bindable
    protected com.zenvotia.tenant.bean.ElectricMeterBean mBean;
    @Bindable
    protected com.zenvotia.tenant.bean.viewmodel.MeterViewModel mViewModel;

    /**
     * Views arrive in field declaration order, and _localFieldCount is how many observable fields
     * the subclass tracks.
     */
    protected AdapterMeterLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.zenvotia.tenant.widget.MyCustomViewText mcvCurrentReading
        , com.zenvotia.tenant.widget.MyCustomViewText mcvDetail
        , com.zenvotia.tenant.widget.MyCustomViewText mcvRechargeRecord
        , com.zenvotia.tenant.widget.MyCustomViewText mcvRemainingAmount
        , com.zenvotia.tenant.widget.MyCustomViewText mcvUpdateTime
        , android.widget.TextView tvRoomName
        , android.widget.ImageView tvTag
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mcvCurrentReading = mcvCurrentReading;
        this.mcvDetail = mcvDetail;
        this.mcvRechargeRecord = mcvRechargeRecord;
        this.mcvRemainingAmount = mcvRemainingAmount;
        this.mcvUpdateTime = mcvUpdateTime;
        this.tvRoomName = tvRoomName;
        this.tvTag = tvTag;
    }
    /**
     * Implementations store the value and schedule a rebind, and getBean returns whatever was last
     * stored, null included.
     */
    public abstract void setBean(@Nullable com.zenvotia.tenant.bean.ElectricMeterBean Bean);
    @Nullable
    public com.zenvotia.tenant.bean.ElectricMeterBean getBean() {
        return mBean;
    }
    /**
     * Same contract as setBean, applied to the view model that drives visibility and clicks.
     */
    public abstract void setViewModel(@Nullable com.zenvotia.tenant.bean.viewmodel.MeterViewModel ViewModel);
    @Nullable
    public com.zenvotia.tenant.bean.viewmodel.MeterViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static AdapterMeterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterMeterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates adapter_meter_layout and returns its binding typed as this
        // class.
        return ViewDataBinding.<AdapterMeterLayoutBinding>inflateInternal(inflater, R.layout.adapter_meter_layout, root, attachToRoot, component);
    }
    @NonNull
    public static AdapterMeterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterMeterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AdapterMeterLayoutBinding>inflateInternal(inflater, R.layout.adapter_meter_layout, null, false, component);
    }
    /**
     * Meant for a view already inflated from adapter_meter_layout; the cast relies on that.
     */
    public static AdapterMeterLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AdapterMeterLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (AdapterMeterLayoutBinding)bind(component, view, R.layout.adapter_meter_layout);
    }
}
