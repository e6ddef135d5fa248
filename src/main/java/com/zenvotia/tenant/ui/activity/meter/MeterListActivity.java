/*
 * Shows the tenant's water meters or electric meters, depending on the "isWaterMeter" intent extra
 * (false means electric). The flag picks the title, the adapter and which list request runs. The
 * fetched list goes to whichever adapter was chosen. The flag is read before super.onCreate, so it
 * is already set if the base class's onCreate calls initAdapter or setTitle.
 */
package com.zenvotia.tenant.ui.activity.meter;

import android.os.Bundle;

import com.zenvotia.tenant.adapter.ElectricMeterAdapter;
import com.zenvotia.tenant.adapter.WaterMeterAdapter;
import com.zenvotia.tenant.bean.ElectricMeterBean;
import com.zenvotia.tenant.bean.WaterMeterBean;
import com.zenvotia.tenant.http.MyObserver;
import com.zenvotia.tenant.http.MyRetrofitHelper;
import com.zenvotia.tenant.ui.activity.base.BaseListActivity;

import java.util.List;

public class MeterListActivity extends BaseListActivity {

    private boolean isWaterMeter;

    @Override
    protected void initAdapter() {
        // The adapter type has to match the request made in onCreate, because each response is
        // passed to this same mAdapter.
        if (isWaterMeter) {
            mAdapter = new WaterMeterAdapter(MeterListActivity.this);
        } else {
            mAdapter = new ElectricMeterAdapter(MeterListActivity.this);
        }
    }

    @Override
    public String setTitle() {
        return isWaterMeter ? "我的水表" : "我的电表";
    }

    @Override
    public String setTvBackTitle() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must stay ahead of super.onCreate; moving it below would leave the flag false during any
        // base-class setup that reads it.
        isWaterMeter = getIntent().getBooleanExtra("isWaterMeter", false);
        super.onCreate(savedInstanceState);

        if (isWaterMeter) {

            httpWaterMeterList();

        } else {

            httpElectricMeterList();
        }
    }

    private void httpElectricMeterList() {
        // On success the whole electric meter list goes to the adapter's toggleFootView. This
        // relies on initAdapter having already set mAdapter.
        MyRetrofitHelper.httpElectricMeterList(new MyObserver<List<ElectricMeterBean>>(mContext) {
            @Override
            protected void onSuccess(List<ElectricMeterBean> s) {
                mAdapter.toggleFootView(s);
            }
        });
    }

    private void httpWaterMeterList() {
        // Same as the electric path, but with the water list and the WaterMeterAdapter.
        MyRetrofitHelper.httpWaterMeterList(new MyObserver<List<WaterMeterBean>>(mContext) {
            @Override
            protected void onSuccess(List<WaterMeterBean> s) {

                mAdapter.toggleFootView(s);
            }
        });
    }

}
