/*
 * Holds references to the water-meter row's fourteen views plus two separate bindable slots, a
 * WaterMeterBean and a MeterViewModel. It also exposes inflate and bind factories for
 * adapter_water_meter_layout. The views are handed once to the constructor and kept in final
 * fields, so callers reach them directly. Both setters are abstract, leaving dirty tracking and
 * rebinding to a subclass. The overloads without a component forward DataBindingUtil's default
 * component to the deprecated variants, which pass the layout id to ViewDataBinding.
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
import com.zenvotia.tenant.bean.WaterMeterBean;
import com.zenvotia.tenant.bean.viewmodel.MeterViewModel;
import com.zenvotia.tenant.widget.MyCustomViewText;

public abstract class AdapterWaterMeterLayoutBinding extends ViewDataBinding {

    /**
     * Independent of mViewModel: each has its own abstract setter, and either may be null while
     * the other is set.
     */
    @Bindable
    protected WaterMeterBean mBean;
    /**
     * Null until the subclass's setViewModel assigns it, and getViewModel returns it as stored.
     */
    @Bindable
    protected MeterViewModel mViewModel;

    public final MyCustomViewText mcvCurrentReading;

    public final MyCustomViewText mcvHotWaterCurrentReading;

    public final MyCustomViewText mcvHotWaterDetail;

    public final MyCustomViewText mcvHotWaterUpdateTime;

    public final MyCustomViewText mcvRechargeRecord;

    public final MyCustomViewText mcvRemainingAmount;

    public final MyCustomViewText mcvUpdateTime;

    public final MyCustomViewText mcvWaterDetail;

    public final TextView tvColdWater;

    public final TextView tvColdWaterPrice;

    public final TextView tvHotWater;

    public final TextView tvHotWaterPrice;

    public final TextView tvRoomName;

    /**
     * Typed as ImageView, unlike the TextView fields above it, so TextView setters do not apply to
     * it.
     */
    public final ImageView tvTag;

    /**
     * Each view field is assigned exactly once, from the argument in the same position. A
     * subclass's super call therefore decides which view lands in which field, and swapping two
     * arguments of the same type would still compile but mislabel the views.
     */
    protected AdapterWaterMeterLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MyCustomViewText mcvCurrentReading, MyCustomViewText mcvHotWaterCurrentReading,
            MyCustomViewText mcvHotWaterDetail, MyCustomViewText mcvHotWaterUpdateTime,
            MyCustomViewText mcvRechargeRecord, MyCustomViewText mcvRemainingAmount, MyCustomViewText mcvUpdateTime,
            MyCustomViewText mcvWaterDetail, TextView tvColdWater, TextView tvColdWaterPrice, TextView tvHotWater,
            TextView tvHotWaterPrice, TextView tvRoomName, ImageView tvTag) {
        // _localFieldCount tells ViewDataBinding how many observable local fields the subclass
        // tracks, and it is passed through unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.mcvCurrentReading = mcvCurrentReading;
        this.mcvHotWaterCurrentReading = mcvHotWaterCurrentReading;
        this.mcvHotWaterDetail = mcvHotWaterDetail;
        this.mcvHotWaterUpdateTime = mcvHotWaterUpdateTime;
        this.mcvRechargeRecord = mcvRechargeRecord;
        this.mcvRemainingAmount = mcvRemainingAmount;
        this.mcvUpdateTime = mcvUpdateTime;
        this.mcvWaterDetail = mcvWaterDetail;
        this.tvColdWater = tvColdWater;
        this.tvColdWaterPrice = tvColdWaterPrice;
        this.tvHotWater = tvHotWater;
        this.tvHotWaterPrice = tvHotWaterPrice;
        this.tvRoomName = tvRoomName;
        this.tvTag = tvTag;
    }

    /**
     * Left abstract, and getBean only returns mBean, so a subclass must assign mBean here for
     * getBean to reflect the value that was set.
     */
    public abstract void setBean(@Nullable WaterMeterBean bean);

    @Nullable
    public WaterMeterBean getBean() {
        return mBean;
    }

    /**
     * As with setBean, getViewModel only reads mViewModel, so an implementation must store the
     * argument in that field.
     */
    public abstract void setViewModel(@Nullable MeterViewModel viewModel);

    @Nullable
    public MeterViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot false, root only supplies layout params; with true, the row is added to
     * root immediately.
     */
    @NonNull
    public static AdapterWaterMeterLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterWaterMeterLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<AdapterWaterMeterLayoutBinding>inflateInternal(inflater, R.layout.adapter_water_meter_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AdapterWaterMeterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterWaterMeterLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // The parent is null and attachToRoot is false, so the row is inflated without parent
        // layout params and is not attached anywhere.
        return ViewDataBinding.<AdapterWaterMeterLayoutBinding>inflateInternal(inflater, R.layout.adapter_water_meter_layout, null, false, bindingComponent);
    }

    /**
     * Expects a view inflated from adapter_water_meter_layout, because the result is cast to this
     * type.
     */
    public static AdapterWaterMeterLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterWaterMeterLayoutBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        return (AdapterWaterMeterLayoutBinding)bind(bindingComponent, view, R.layout.adapter_water_meter_layout);
    }
}
