/*
 * Lists groups of search conditions, each group showing its child conditions in a nested
 * two-column grid. Every bind builds a new grid layout manager and a new child adapter filled from
 * the group's list, so a rebound row starts with a fresh child adapter and fresh selection
 * tracking.
 */
package com.zenvotia.tenant.adapter;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvotia.tenant.R;
import com.zenvotia.tenant.adapter.base.BasicBindingAdapter;
import com.zenvotia.tenant.bean.ConditionBean;
import com.zenvotia.tenant.databinding.AdapterMoreConditionLayout2Binding;

/**
 * 更多的搜索条件 条件
 */
public class MoreConditionAdapter2 extends BasicBindingAdapter<ConditionBean, AdapterMoreConditionLayout2Binding> {
    public MoreConditionAdapter2(Context context) {
        super(context);
    }

    @Override
    protected void onBindItem(AdapterMoreConditionLayout2Binding binding, ConditionBean item, int position) {
        binding.setBean(item);
        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        MoreConditionChildAdapter2 adapter = new MoreConditionChildAdapter2(getContext());
        // Children are copied into the new adapter before it is attached to the grid.
        adapter.getItems().addAll(item.getList());
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutResId(int i) {
        return R.layout.adapter_more_condition_layout2;
    }

}
