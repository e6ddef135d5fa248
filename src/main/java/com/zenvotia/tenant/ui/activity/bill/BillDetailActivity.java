/*
 * Shows one bill: its total in large red text with a smaller currency unit, and one line per fee
 * item. The order id comes from the launching intent; without it the screen shows a toast and
 * requests nothing. The detail response also sets server, which the pay button forwards with the
 * order id to PaymentActivity.
 */
package com.zenvotia.tenant.ui.activity.bill;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvotia.tenant.R;
import com.zenvotia.tenant.bean.BillDetailBean;
import com.zenvotia.tenant.http.MyObserver;
import com.zenvotia.tenant.http.MyRetrofitHelper;
import com.zenvotia.tenant.ui.activity.base.BaseTitleActivity;
import com.zenvotia.tenant.utils.LogT;

/**
 * 账单详情
 */

public class BillDetailActivity extends BaseTitleActivity {

    @BindView(R.id.total_money)
    TextView total_money;
    @BindView(R.id.fee_info)
    TextView fee_info;
    /**
     * Read from the intent in onCreate and reused for both the detail request and the payment
     * screen.
     */
    private String orderId;
    /**
     * Null until the detail response arrives, so a pay tap before that passes null.
     */
    private String server;
    @BindView(R.id.tv_pay)
    TextView mTvPay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        //已支付账单没有去支付按钮
        orderId = getIntent().getStringExtra("orderId");
        // The pay button is hidden before the id check, so it stays hidden even when no data
        // loads.
        if (getIntent().getBooleanExtra("ORDER_STATUS",false))mTvPay.setVisibility(View.GONE);
        LogT.i("orderId:"+orderId);
        if(TextUtils.isEmpty(orderId)){
            showToastLong("数据异常");
            return;
        }

        httpBillDetail();
    }

    @OnClick(R.id.tv_pay)
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(BillDetailActivity.this, PaymentActivity.class);
        intent.putExtra("server",server);
        intent.putExtra("orderId", orderId);
        startActivity(intent);
    }

    public void httpBillDetail() {

        MyRetrofitHelper.httpBillDetail(orderId, new MyObserver<BillDetailBean>(mContext) {
            @Override
            protected void onSuccess(final BillDetailBean response) {
                // Fills the total first; the fee list follows from the same response.
                httpResultCallback(response);

                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < response.getOrder_fees().size(); i++) {
                    stringBuilder.append(response.getOrder_fees().get(i).getFee_name());
                    // Fixed spaces separate name and amount, giving lines such as "Rent
                    // 1200元".
                    stringBuilder.append("              ");
                    stringBuilder.append(response.getOrder_fees().get(i).getAmount());
                    stringBuilder.append("元");
                    stringBuilder.append("\n");
                }
                fee_info.setText(stringBuilder.toString());

            }
        });

    }

    public void httpResultCallback(BillDetailBean response) {
        server = response.getServer();
        LogT.i("server:"+server);
        String totalFee = response.getTotal_fee();
        LogT.i("totalFee:"+totalFee);
        // For totalFee "128.00" the text is "128.00 元 "; characters 0–6 turn red and 6–9, the unit
        // and its spaces, are drawn at half size.
        SpannableString ss = new SpannableString(totalFee+" 元 ");
        ss.setSpan(new RelativeSizeSpan(0.5f), totalFee.length(), ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan fgs = new ForegroundColorSpan(Color.parseColor("#FF0000"));
        ss.setSpan(fgs, 0, totalFee.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        total_money.setText(ss);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_bill_detail;
    }

    @Override
    public String setTitle() {
        return "账单详情";
    }

    @Override
    public String setTvBackTitle() {
        return null;
    }

}
