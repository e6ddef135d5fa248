/*
 * Binds water meter beans into list rows, handing each row both the bean and a MeterViewModel
 * built from it. The base adapter supplies the list and calls onBindItem for each row.
 */
package com.zenvotia.tenant.adapter;

import android.content.Context;

import com.zenvotia.tenant.R;
import com.zenvotia.tenant.adapter.base.BaseBindingAdapter;
import com.zenvotia.tenant.bean.WaterMeterBean;
import com.zenvotia.tenant.bean.viewmodel.MeterViewModel;
import com.zenvotia.tenant.databinding.AdapterWaterMeterLayoutBinding;

public class WaterMeterAdapter extends BaseBindingAdapter<WaterMeterBean, AdapterWaterMeterLayoutBinding> {
    public WaterMeterAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindItem(AdapterWaterMeterLayoutBinding binding, WaterMeterBean bean, int position) {
        binding.setBean(bean);
        // A new MeterViewModel is built on every bind, so nothing in it carries over between
        // rebinds of a row.
        binding.setViewModel(new MeterViewModel(bean));
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.adapter_water_meter_layout;
    }
}
