/*
 * Lists the user's contracts, binding each row to its contract bean and to a ContractViewModel
 * built around that bean.
 */
package com.zenvotia.tenant.adapter;

import android.content.Context;

import com.zenvotia.tenant.R;
import com.zenvotia.tenant.adapter.base.BaseBindingAdapter;
import com.zenvotia.tenant.bean.MyContractBean;
import com.zenvotia.tenant.bean.viewmodel.ContractViewModel;
import com.zenvotia.tenant.databinding.AdapterMyContractLayoutBinding;

/**
 * 我的合同
 */
public class MyContractAdapter extends BaseBindingAdapter<MyContractBean.ContractListBean, AdapterMyContractLayoutBinding> {
    public MyContractAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindItem(AdapterMyContractLayoutBinding binding, MyContractBean.ContractListBean item, int position) {
        binding.setBean(item);
        // A new view model is created on every bind rather than reused, so each bind wraps the
        // bean currently shown.
        binding.setViewModel(new ContractViewModel(item));
    }

    @Override
    protected int getLayoutResId(int i) {
        return R.layout.adapter_my_contract_layout;
    }
}
