/*
 * Shows the message list: each row binds its MessageBean and then picks the logo image by message
 * type. Three fixed type codes each map to a bundled icon. Any other type loads the bean's logo
 * URL with Glide, falling back to the fee icon when the URL is empty or the load fails.
 */
package com.zenvotia.tenant.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.zenvotia.tenant.R;
import com.zenvotia.tenant.adapter.base.BaseBindingAdapter;
import com.zenvotia.tenant.bean.MessageBean;
import com.zenvotia.tenant.databinding.AdapterMessageListBinding;

/**
 * @Description:    消息列表
 */
public class MessageListAdapter extends BaseBindingAdapter<MessageBean, AdapterMessageListBinding> {

    public MessageListAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindItem(AdapterMessageListBinding binding, MessageBean bean, int position) {
        binding.setBean(bean);

        // Cancelling Glide's work on this view first keeps an image still loading for the row's
        // previous message from replacing the icon chosen below.
        Glide.with(mContext).clear(binding.ivMessageLogo);
        // Switching on a String throws NullPointerException when the message type is null, so
        // every bean that reaches this point needs a message type.
        switch (bean.getMessage_type()) {
            case "n4CFJ3":
                binding.ivMessageLogo.setImageResource(R.drawable.icon_message_bill);
                break;

            case "SqKUF2":
                binding.ivMessageLogo.setImageResource(R.drawable.icon_message_electricity);
                break;

            case "x1PNs1":
                binding.ivMessageLogo.setImageResource(R.drawable.icon_message_water);
                break;

            default:
                if (TextUtils.isEmpty(bean.getLogo_url())) {
                    binding.ivMessageLogo.setImageResource(R.drawable.icon_message_fee);
                } else {
                    Glide.with(mContext).load(bean.getLogo_url())
                            .error(R.drawable.icon_message_fee).into(binding.ivMessageLogo);
                }
                break;
        }
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.adapter_message_list;
    }
}
