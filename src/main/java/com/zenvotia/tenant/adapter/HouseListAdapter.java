/*
 * Binds each room of a house listing to its row, giving the layout both the raw RoomsBean and a
 * HouseListViewModel made from the adapter's context and that bean.
 */
package com.zenvotia.tenant.adapter;

import android.content.Context;

import com.zenvotia.tenant.R;
import com.zenvotia.tenant.adapter.base.BaseBindingAdapter;
import com.zenvotia.tenant.bean.HouseListBean2;
import com.zenvotia.tenant.bean.viewmodel.HouseListViewModel;
import com.zenvotia.tenant.databinding.AdapterHouseListLayoutBinding;

public class HouseListAdapter extends BaseBindingAdapter<HouseListBean2.RoomsBean, AdapterHouseListLayoutBinding> {

    public HouseListAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindItem(AdapterHouseListLayoutBinding binding, HouseListBean2.RoomsBean bean, int position) {
        binding.setBean(bean);
        binding.setViewModel(new HouseListViewModel(mContext, bean));
    }

    @Override
    protected int getLayoutResId(int position) {
        return R.layout.adapter_house_list_layout;
    }
}
