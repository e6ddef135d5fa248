/*
 * Shows a contract's details as a flat list where some entries are section titles and the rest are
 * detail rows. An entry with a non-empty header title gets view type 2, others 0; onBindViewHolder
 * then binds header holders through the title layout and other binding holders through the detail
 * layout, without calling the base binding. The item count is exactly the list size.
 */
package com.zenvotia.tenant.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvotia.tenant.R;
import com.zenvotia.tenant.adapter.base.BasicBindingAdapter;
import com.zenvotia.tenant.bean.MyContractItemBean;
import com.zenvotia.tenant.databinding.AdapterMyContractDetailLayoutBinding;
import com.zenvotia.tenant.databinding.AdapterMyContractDetailTitleLayoutBinding;

/**
 * 合同详情
 */
public class MyContractDetailAdapter extends BasicBindingAdapter<MyContractItemBean, AdapterMyContractDetailLayoutBinding> {
    public MyContractDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public long getItemId(int position) {
        // Positions past the list get the current time, e.g. with three items position 3 returns
        // the clock value; in-range items use their hashCode, so equal items share an id.
        if (position >= items.size()) {
            return System.currentTimeMillis();
        }
        return items.get(position).hashCode();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (!TextUtils.isEmpty(items.get(position).getHeaderViewTitle())) {
            return 2;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            //header
            AdapterMyContractDetailTitleLayoutBinding binding = DataBindingUtil.getBinding(holder.itemView);
            if (binding != null) {
                // Section titles are bound from the same item type as detail rows.
                binding.setBean(items.get(position));
            }
        } else if (holder instanceof BaseBindingViewHolder) {
            MyContractItemBean item = items.get(position);
            //inner
            final AdapterMyContractDetailLayoutBinding binding = DataBindingUtil.getBinding(holder.itemView);
            onBindItem(binding, item, position);
        }
    }

    @Override
    protected void onBindItem(AdapterMyContractDetailLayoutBinding binding, MyContractItemBean item, int position) {
        binding.setBean(item);
    }

    @Override
    protected int getHeaderViewLayoutResId() {
        return R.layout.adapter_my_contract_detail_title_layout;
    }

    @Override
    protected int getLayoutResId(int i) {
        return R.layout.adapter_my_contract_detail_layout;
    }
}
