/*
 * Shows a city list in which entries with a non-empty title are drawn as title rows and the rest
 * as city rows, each bound to its ConditionBean through data binding. getItemViewType marks the
 * kind of row, while onBindViewHolder picks the binding path by the holder's class: title holders
 * get only the bean, and city holders also get a click listener before going through onBindItem.
 * The two layouts come from getHeaderViewLayoutResId and getLayoutResId.
 */
package com.zenvotia.tenant.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvotia.tenant.R;
import com.zenvotia.tenant.adapter.base.BasicBindingAdapter;
import com.zenvotia.tenant.bean.ConditionBean;
import com.zenvotia.tenant.databinding.AdapterCityLayout2Binding;
import com.zenvotia.tenant.databinding.AdapterCityTitleLayout2Binding;

/**
 * @Description: 城市列表
 */
public class CityAdapter extends BasicBindingAdapter<ConditionBean, AdapterCityLayout2Binding> {

    public CityAdapter(Context context) {
        super(context);
    }

    @Override
    public long getItemId(int position) {
        // A position inside the list gets its id from the item's hashCode, so equal beans share an
        // id. A position past the end gets the current time in milliseconds instead.
        if (position < items.size())
            return items.get(position).hashCode();
        return System.currentTimeMillis();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // 有标题的条目作为标题行显示
        if (!TextUtils.isEmpty(items.get(position).getTitle())) {
            // Title rows report view type 2 and every other row reports 0. TextUtils.isEmpty
            // treats a null title as empty, so such an entry becomes a city row.
            return 2;
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            AdapterCityTitleLayout2Binding binding = DataBindingUtil.getBinding(holder.itemView);
            if (binding != null) {
                binding.setBean(items.get(position));
            }
        } else if (holder instanceof BaseBindingViewHolder) {
            ConditionBean bean = items.get(position);
            AdapterCityLayout2Binding binding = DataBindingUtil.getBinding(holder.itemView);

            if (mOnItemClickListener != null) {
                if (binding != null) {
                    binding.getRoot().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The bean is captured when the row is bound, but the position is read
                            // from the holder at click time, so it follows later moves in the
                            // list.
                            mOnItemClickListener.onItemClick(bean, holder.getAdapterPosition());
                        }
                    });
                }
            }

            onBindItem(binding, bean, position);
        }
    }

    @Override
    protected void onBindItem(AdapterCityLayout2Binding binding, ConditionBean bean, int position) {
        binding.setBean(items.get(position));
    }

    @Override
    protected int getHeaderViewLayoutResId() {
        return R.layout.adapter_city_title_layout2;
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.adapter_city_layout2;
    }
}
