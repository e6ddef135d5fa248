/*
 * Lists the child options of one search condition and toggles them on tap. Each tap flips the
 * bean's checked flag and the text view; for types other than 4, the adapter remembers the last
 * checked bean and its view so that checking a new one unchecks the previous pair.
 */
package com.zenvotia.tenant.adapter;

import android.content.Context;
import android.view.View;

import com.zenvotia.tenant.R;
import com.zenvotia.tenant.adapter.base.BasicBindingAdapter;
import com.zenvotia.tenant.bean.ConditionChildBean;
import com.zenvotia.tenant.databinding.AdapterMoreConditionLayoutBinding;
import com.zenvotia.tenant.widget.MyCheckedTextView;

/**
 * 更多的搜索条件 二级条件
 */
public class MoreConditionChildAdapter2 extends BasicBindingAdapter<ConditionChildBean, AdapterMoreConditionLayoutBinding> {

    /**
     * Last bean checked by a tap; it stays set even after the user unchecks it.
     */
    private ConditionChildBean selectedBean;
    private MyCheckedTextView selectedCheckedTextView;

    public MoreConditionChildAdapter2(Context context) {
        super(context);
    }

    @Override
    protected void onBindItem(final AdapterMoreConditionLayoutBinding binding, final ConditionChildBean item, int position) {
        binding.setBean(item);
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setChecked(!item.isChecked());
                binding.tvCondition.setChecked(item.isChecked());
                // type 4 allows multiple selection; other types keep a single selection
                if (4 != item.getType() && item.isChecked() && item != selectedBean) {
                    // Skipped when the remembered view is this one, so a recycled view now showing
                    // the new item is not unchecked.
                    if (selectedCheckedTextView != null && selectedCheckedTextView != binding.tvCondition) {
                        selectedCheckedTextView.setChecked(false);
                    }
                    if (selectedBean != null) {
                        selectedBean.setChecked(false);
                    }
                    selectedBean = item;
                    selectedCheckedTextView = binding.tvCondition;
                }
            }
        });
    }

    @Override
    protected int getLayoutResId(int i) {
        return R.layout.adapter_more_condition_layout;
    }

}
