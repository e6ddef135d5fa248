/*
 * Pays one bill through the flow in BasePaymentActivity, which supplies the payment list, the
 * server, amount and payment method fields, and the WeChat and Alipay actions. onCreate sets the
 * list view and order id before asking the server for payment options. Cost recalculation replaces
 * the shown amount and can reveal a tip, and the pay button branches on the chosen method.
 */
package com.zenvotia.tenant.ui.activity.bill;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvotia.tenant.R;
import com.zenvotia.tenant.bean.BillPaymentBean;
import com.zenvotia.tenant.bean.PaymentCalculateCostBean;
import com.zenvotia.tenant.http.MyObserver;
import com.zenvotia.tenant.http.MyRetrofitHelper;
import com.zenvotia.tenant.ui.activity.base.BasePaymentActivity;

/**
 * 支付
 */

public class PaymentActivity extends BasePaymentActivity {

    @BindView(R.id.tv_amount)
    TextView mTvAmount;
    @BindView(R.id.tv_tip)
    TextView mTvTip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // The inherited list field must be set before initPaymentRecyclerView uses it.
        mPaymentRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        orderId = getIntent().getStringExtra("orderId");

        initPaymentRecyclerView();
        httpBillPayment(server,orderId);
    }


    private void httpBillPayment(String server,String orderId){
        MyRetrofitHelper.httpBillPayment(server,orderId,new MyObserver<BillPaymentBean>(mContext) {
            @Override
            protected void onSuccess(BillPaymentBean response) {
                // Shows the inherited amount first, then fills the method list from the response.
                mTvAmount.setText(amount+"元");
                initPaymentMethod(response);
            }
        });
    }

    @Override
    protected void httpCalculateCostsCallback(PaymentCalculateCostBean response) {
        // The base handling runs before this screen updates its own views.
        super.httpCalculateCostsCallback(response);

        // The tip appears only when the fee is borne by the renter; it is never hidden again here.
        if ("renter".equals(response.getPay_assume()))
            mTvTip.setVisibility(View.VISIBLE);

        mTvAmount.setText(response.getTotal_fee()+"元");
    }

    @Override
    public void onClick(View view) {
        // Any method other than "wx" or "ali", including none chosen, makes the tap do nothing.
        if ("wx".equals(paymentMethod)){
            showWXminiProgram();
        }
        else if("ali".equals(paymentMethod)){
            httpAliPay();
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_payment;
    }

    @Override
    public String setTitle() {
        return "支付";
    }

    @Override
    public String setTvBackTitle() {
        return null;
    }
}
