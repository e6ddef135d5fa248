/*
 * Lists the user's services; each bind sets the ServiceBean on the row's binding and pairs it with
 * a ServiceViewModel created for that bean, so the view model is replaced on every rebind.
 */
package com.zenvotia.tenant.adapter;

import android.content.Context;

import com.zenvotia.tenant.R;
import com.zenvotia.tenant.adapter.base.BaseBindingAdapter;
import com.zenvotia.tenant.bean.ServiceBean;
import com.zenvotia.tenant.bean.viewmodel.ServiceViewModel;
import com.zenvotia.tenant.databinding.AdapterMyServiceLayoutBinding;

/**
 * 我的服务
 */
public class MyServiceAdapter extends BaseBindingAdapter<ServiceBean, AdapterMyServiceLayoutBinding> {
    public MyServiceAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindItem(AdapterMyServiceLayoutBinding binding, final ServiceBean item, int position) {
        binding.setBean(item);
        binding.setViewModel(new ServiceViewModel(item));
    }

    @Override
    protected int getLayoutResId(int i) {
        return R.layout.adapter_my_service_layout;
    }

}
