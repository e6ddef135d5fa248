/*
 * Binds each MessageBean to one adapter_message_detail_list row through the binding's bean
 * variable, with no click handling or view model.
 */
package com.zenvotia.tenant.adapter;

import android.content.Context;

import com.zenvotia.tenant.R;
import com.zenvotia.tenant.adapter.base.BaseBindingAdapter;
import com.zenvotia.tenant.bean.MessageBean;
import com.zenvotia.tenant.databinding.AdapterMessageDetailListBinding;

public class MessageDetailListAdapter extends BaseBindingAdapter<MessageBean, AdapterMessageDetailListBinding> {

    public MessageDetailListAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindItem(AdapterMessageDetailListBinding binding, MessageBean bean, int position) {
        binding.setBean(bean);
    }

    @Override
    protected int getLayoutResId(int viewType) {
        // Every view type maps to this one layout.
        return R.layout.adapter_message_detail_list;
    }

}
