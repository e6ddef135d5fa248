/*
 * Binds each electric meter row to its ElectricMeterBean and to a MeterViewModel built from that
 * bean, using the single adapter_meter_layout layout.
 */
package com.zenvotia.tenant.adapter;

import android.content.Context;

import com.zenvotia.tenant.R;
import com.zenvotia.tenant.adapter.base.BaseBindingAdapter;
import com.zenvotia.tenant.bean.ElectricMeterBean;
import com.zenvotia.tenant.bean.viewmodel.MeterViewModel;
import com.zenvotia.tenant.databinding.AdapterMeterLayoutBinding;

public class ElectricMeterAdapter extends BaseBindingAdapter<ElectricMeterBean, AdapterMeterLayoutBinding> {

    public ElectricMeterAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindItem(AdapterMeterLayoutBinding binding, ElectricMeterBean bean, int position) {
        binding.setBean(bean);
        // A new view model is made on every bind, so a reused row does not keep the model of the
        // bean it showed before.
        binding.setViewModel(new MeterViewModel(bean));
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.adapter_meter_layout;
    }

}
