/*
 * Binds each EvaluationBean to one row of adapter_evaluation_layout through the bean variable of
 * the generated binding. Like the city list, it builds on BasicBindingAdapter rather than
 * BaseBindingAdapter.
 */
package com.zenvotia.tenant.adapter;

import android.content.Context;

import com.zenvotia.tenant.R;
import com.zenvotia.tenant.adapter.base.BasicBindingAdapter;
import com.zenvotia.tenant.bean.EvaluationBean;
import com.zenvotia.tenant.databinding.AdapterEvaluationLayoutBinding;

public class EvaluationStarAdapter extends BasicBindingAdapter<EvaluationBean, AdapterEvaluationLayoutBinding> {

    public EvaluationStarAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindItem(AdapterEvaluationLayoutBinding binding, EvaluationBean bean, int position) {
        binding.setBean(bean);
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.adapter_evaluation_layout;
    }

}
