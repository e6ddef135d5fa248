/*
 * Shows electric or water meter readings as list rows, with a header row that reuses the row
 * layout. Rows are bound straight from their AmmeterBean; the header is bound from a bean whose
 * fields hold bold column titles instead of readings. The water-meter flag chooses the units in
 * those titles, so it must be set before the header is bound.
 */
package com.zenvotia.tenant.adapter;

import android.content.Context;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvotia.tenant.R;
import com.zenvotia.tenant.adapter.base.BaseBindingAdapter;
import com.zenvotia.tenant.bean.ElectricMeterDetailBean;
import com.zenvotia.tenant.databinding.AdapterMeterDetailLayoutBinding;
import com.zenvotia.tenant.utils.LogT;

public class MeterDetailAdapter extends BaseBindingAdapter<ElectricMeterDetailBean.AmmeterBean,
        AdapterMeterDetailLayoutBinding> {

    /**
     * False by default, so headers show electricity titles unless setWaterMeter(true) is called; a
     * later change only affects headers bound afterwards.
     */
    private boolean isWaterMeter;

    public void setWaterMeter(boolean waterMeter) {
        isWaterMeter = waterMeter;
    }

    public MeterDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The base class binds the holder first; the header branch below runs after it and sets
        // its own bean last.
        super.onBindViewHolder(holder, position);
        if (holder instanceof HeaderViewHolder) {
            AdapterMeterDetailLayoutBinding binding = DataBindingUtil.getBinding(holder.itemView);
            LogT.i("设置HeaderView" + binding);
            if (binding != null) {
                binding.tvDate.getPaint().setFakeBoldText(true);
                binding.tvInitValue.getPaint().setFakeBoldText(true);
                binding.tvEndValue.getPaint().setFakeBoldText(true);
                binding.tvAllocationValue.getPaint().setFakeBoldText(true);
                binding.tvTotal.getPaint().setFakeBoldText(true);
                // The header is a placeholder bean carrying titles, each with a line break before
                // its unit: tons for water, kilowatt-hours for electricity, yuan for the total in
                // both cases.
                ElectricMeterDetailBean.AmmeterBean bean = new ElectricMeterDetailBean.AmmeterBean();
                bean.setDate("日期");
                if (isWaterMeter) {
                    //水表
                    bean.setStart_reading("初始吨数\n（吨）");
                    bean.setEnd_reading("最后吨数\n（吨）");
                    bean.setApportion_amount("分摊水量\n（吨）");
                } else {
                    bean.setStart_reading("初始电量\n（度）");
                    bean.setEnd_reading("最后电量\n（度）");
                    bean.setApportion_amount("分摊电量\n（度）");
                }
                bean.setTotal_amount("合计费用\n（元）");
                binding.setBean(bean);
            }
        }
    }

    @Override
    protected void onBindItem(final AdapterMeterDetailLayoutBinding binding, final ElectricMeterDetailBean.AmmeterBean item,
                              int position) {
        binding.setBean(item);
    }

    @Override
    protected int getLayoutResId(int i) {
        return R.layout.adapter_meter_detail_layout;
    }

    @Override
    protected int getHeaderViewLayoutResId() {
        // Same layout as the rows, which is why the header's binding can be fetched as
        // AdapterMeterDetailLayoutBinding above.
        return R.layout.adapter_meter_detail_layout;
    }
}
