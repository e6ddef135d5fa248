/*
 * Shows recharge records under a header row. Each record row binds its bean. The header's amount
 * label is rebuilt so that its trailing unit is drawn smaller. The base adapter creates and binds
 * both row kinds, and the onBindViewHolder override only adds work for header holders.
 */
package com.zenvotia.tenant.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvotia.tenant.R;
import com.zenvotia.tenant.adapter.base.BaseBindingAdapter;
import com.zenvotia.tenant.bean.RechargeRecordBean;
import com.zenvotia.tenant.databinding.AdapterRechargeRecordHeaderViewLayoutBinding;
import com.zenvotia.tenant.databinding.AdapterRechargeRecordLayoutBinding;
import com.zenvotia.tenant.utils.LogT;

public class RechargeRecordAdapter extends BaseBindingAdapter<RechargeRecordBean.RechargenoteListBean, AdapterRechargeRecordLayoutBinding> {
    public RechargeRecordAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindItem(AdapterRechargeRecordLayoutBinding binding, RechargeRecordBean.RechargenoteListBean rechargenoteListBean, int position) {
        binding.setBean(rechargenoteListBean);
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.adapter_recharge_record_layout;
    }

    @Override
    protected int getHeaderViewLayoutResId() {
        return R.layout.adapter_recharge_record_header_view_layout;
    }

    /**
     * super runs first, so the base class has bound the row before the header label is replaced.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (holder instanceof HeaderViewHolder){
            // getBinding returns null for a view that was not inflated through data binding, so
            // the label is set only when a binding exists.
            AdapterRechargeRecordHeaderViewLayoutBinding binding = DataBindingUtil.getBinding(holder.itemView);
            LogT.i("设置HeaderView:"+binding);
            if (binding!=null){
                SpannableString spannableString = new SpannableString("充值金额（元）");
                RelativeSizeSpan span = new RelativeSizeSpan(0.8f);
                // The span covers the last three of the seven characters, the bracketed unit, from
                // index 4 to 7, and draws them at 0.8 times the text size.
                spannableString.setSpan(span,spannableString.length()-3,spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.tvAmount.setText(spannableString);
            }
        }
    }

}
