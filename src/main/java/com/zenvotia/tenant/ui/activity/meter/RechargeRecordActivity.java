/*
 * Serves two modes from one layout, chosen by the "isMeterDetail" intent extra. Detail mode shows
 * the past month's water or electric usage, a total cost and a MeterDetailAdapter list. The other
 * mode shows a room's recharge records. Both modes fetch by the "deviceCode" extra, set a pre-paid
 * or post-pay icon and the room name, then pass the returned list to the adapter. The cold and hot
 * water toggles switch only their own checked state.
 */
package com.zenvotia.tenant.ui.activity.meter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvotia.tenant.R;
import com.zenvotia.tenant.adapter.MeterDetailAdapter;
import com.zenvotia.tenant.adapter.RechargeRecordAdapter;
import com.zenvotia.tenant.adapter.base.BaseBindingAdapter;
import com.zenvotia.tenant.bean.ElectricMeterDetailBean;
import com.zenvotia.tenant.bean.RechargeRecordBean;
import com.zenvotia.tenant.http.MyObserver;
import com.zenvotia.tenant.http.MyRetrofitHelper;
import com.zenvotia.tenant.ui.activity.base.BaseTitleActivity;
import com.zenvotia.tenant.utils.LogT;
import com.zenvotia.tenant.utils.ViewUtil;
import com.zenvotia.tenant.widget.MyCheckedTextView;

import java.util.List;

public class RechargeRecordActivity extends BaseTitleActivity {

    @BindView(R.id.tv_room_name)
    TextView mTvRoomName;
    @BindView(R.id.tv_tag)
    ImageView mTvTag;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_meter_detail)
    TextView mTvMeterDetail;
    @BindView(R.id.tv_meter_total)
    TextView mTvMeterTotal;
    @BindView(R.id.mctv_cold_water)
    MyCheckedTextView mMctvColdWater;
    @BindView(R.id.mctv_hot_water)
    MyCheckedTextView mMctvHotWater;
    @BindView(R.id.space01)
    Space mSpace01;

    private String deviceCode;
    private List<RechargeRecordBean.RechargenoteListBean> mHotWaterList;
    private List<RechargeRecordBean.RechargenoteListBean> mWaterList;
    private BaseBindingAdapter mAdapter;
    private boolean isMeterDetail;
    private boolean isWaterMeter;

    @Override
    public String setTitle() {
        // Detail mode gives "用水明细" or "用电明细" by meter kind. Record mode always gives "充值记录",
        // whatever the water flag.
        return isMeterDetail ? isWaterMeter ? "用水明细" : "用电明细"
                : "充值记录";
    }

    @Override
    public String setTvBackTitle() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both flags are read before super.onCreate so setTitle already returns the right title if
        // the base class asks for it there.
        isMeterDetail = getIntent().getBooleanExtra("isMeterDetail", false);
        isWaterMeter = getIntent().getBooleanExtra("isWaterMeter", false);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        deviceCode = getIntent().getStringExtra("deviceCode");
        LogT.i("deviceCode:" + deviceCode);
        // Runs before either request so that mAdapter exists when a response calls toggleFootView.
        initRecyclerView();

        if (isMeterDetail) {

            mTvMeterDetail.setVisibility(View.VISIBLE);
            mTvMeterTotal.setVisibility(View.VISIBLE);
            if (isWaterMeter) {
                mTvMeterDetail.setText("房间用水情况(近一个月)");
            } else {
                mTvMeterDetail.setText("房间用电情况(近一个月)");
            }
            // Used for both meter kinds. The water flag changes only the heading text and the
            // adapter's water setting, not the request.
            httpElectricMeterDetail();

        } else {

            httpRechargeRecord();
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_water_meter_detail;
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        if (isMeterDetail) {
            mAdapter = new MeterDetailAdapter(mContext);
            // The cast holds because mAdapter was created just above as a MeterDetailAdapter.
            if (isWaterMeter) {
                ((MeterDetailAdapter) mAdapter).setWaterMeter(true);
            }
        } else {
            mAdapter = new RechargeRecordAdapter(mContext);
        }
        mRecyclerView.setAdapter(mAdapter);
    }

    private void httpElectricMeterDetail() {
        MyRetrofitHelper.httpElectricMeterDetail(deviceCode, new MyObserver<ElectricMeterDetailBean>(mContext) {
            @Override
            protected void onSuccess(ElectricMeterDetailBean s) {
                // A payment value of 0 gives the pre-paid icon; any other value gives the post-pay
                // icon.
                mTvTag.setImageResource(s.getPayment() == 0 ? R.drawable.icon_pre_paid : R.drawable.icon_post_pay);
                mTvRoomName.setText(s.getRoom());
                // The total is shown as returned, with "元" appended. mTvMeterTotal is only made
                // visible in detail mode.
                mTvMeterTotal.setText("总计费用：" + s.getTotal_amount() + "元");
                mAdapter.toggleFootView(s.getAmmeter());
            }
        });
    }

    private void httpRechargeRecord() {
        MyRetrofitHelper.httpRechargeRecord(deviceCode, new MyObserver<RechargeRecordBean>(mContext) {
            @Override
            protected void onSuccess(RechargeRecordBean s) {
                mTvTag.setImageResource(s.getPayment() == 0 ? R.drawable.icon_pre_paid : R.drawable.icon_post_pay);
                mTvRoomName.setText(s.getRoom());
                // Record mode sets no total, so mTvMeterTotal stays in whatever state the layout
                // gives it.
                mAdapter.toggleFootView(s.getRechargenote_list());
            }
        });
    }

    @OnClick({R.id.mctv_cold_water, R.id.mctv_hot_water})
    public void onViewClicked(View view) {
        // When ViewUtil.filterClickToClick returns true, the click is ignored.
        if (ViewUtil.filterClickToClick(view)) return;
        switch (view.getId()) {
            case R.id.mctv_cold_water:
                // Clicking the already checked toggle changes nothing. Clicking the other one
                // swaps both, so the two are never both checked here. Only the check state
                // changes; no data is reloaded.
                if (!mMctvColdWater.isChecked()) {
                    mMctvColdWater.setChecked(true);
                    mMctvHotWater.setChecked(false);
                }
                break;
            case R.id.mctv_hot_water:
                if (!mMctvHotWater.isChecked()) {
                    mMctvColdWater.setChecked(false);
                    mMctvHotWater.setChecked(true);
                }
                break;
        }
    }
}
