/*
 * Recharge screen for a water or electric meter. It reads the contract, landlord, address and
 * current balance from the intent. The user either checks one of four preset amounts or types an
 * amount, and both write the inherited amount field. Checking a preset also asks the base class to
 * recalculate costs, and the result decides whether the renter tip is shown. A recharge request
 * loads the payment methods and the fee type. Pressing pay then checks the amount and starts
 * either the WeChat mini program or Alipay, using the contract id and fee type.
 */
package com.zenvotia.tenant.ui.activity.meter;

import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvotia.tenant.R;
import com.zenvotia.tenant.adapter.RechargeAdapter;
import com.zenvotia.tenant.bean.BillPaymentBean;
import com.zenvotia.tenant.bean.PaymentCalculateCostBean;
import com.zenvotia.tenant.bean.viewmodel.RechargeViewModel;
import com.zenvotia.tenant.http.MyObserver;
import com.zenvotia.tenant.http.MyRetrofitHelper;
import com.zenvotia.tenant.ui.activity.base.BasePopupWindowActivity;
import com.zenvotia.tenant.utils.LogT;
import com.zenvotia.tenant.utils.ViewUtil;
import com.zenvotia.tenant.widget.MyCustomViewText;

public class MeterRechargeActivity extends BasePopupWindowActivity {

    @BindView(R.id.mcv_order_name)
    MyCustomViewText mMcvOrderName;
    @BindView(R.id.mcv_order_detail)
    MyCustomViewText mMcvOrderDetail;
    @BindView(R.id.tv_remaining_amount)
    TextView mTvRemainingAmount;
    @BindView(R.id.recycler_view_recharge)
    RecyclerView mRecyclerViewRecharge;
    @BindView(R.id.et_recharge_amount)
    EditText mEtRechargeAmount;
    @BindView(R.id.tv_tip)
    TextView mTvTip;

    private RechargeAdapter rechargeAdapter;

    private boolean isWaterMeter;
    private String contractId;
    private int feeType;

    @Override
    public String setTitle() {
        return isWaterMeter ? "水表充值" : "电表充值";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so setTitle already sees the right meter kind if the base
        // class asks for the title there.
        isWaterMeter = getIntent().getBooleanExtra("isWaterMeter", false);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        contractId = getIntent().getStringExtra("CONTRACT_ID");
        landlordId = getIntent().getStringExtra("LANDLORD_ID");
        String address = getIntent().getStringExtra("address");
        mMcvOrderDetail.setMcv_text_value(address);
        mMcvOrderName.setMcv_text_value(isWaterMeter ? "水费充值" : "电费充值");
        LogT.i("landlordId:" + landlordId + ",contractId:" + contractId + ",server:" + server);

        // mPaymentRecyclerView is a base-class field and has to be assigned before
        // initPaymentRecyclerView runs on the next line.
        mPaymentRecyclerView = findViewById(R.id.recycler_view_payment);
        initPaymentRecyclerView();
        initRechargeRecyclerView();
        initView();
        initEditText();

        // Runs last, after the views and adapters exist. Until its response arrives, feeType keeps
        // the int default 0.
        httpMeterRecharge();
    }

    private void initView() {
        String remainingAmount = getIntent().getStringExtra("REMAINING_AMOUNT");
        // The prefix "账户余额" is 4 characters, so the balance starts at index 4. For example, "12.5"
        // fills indices 4 to 8 and is drawn 1.5 times larger, with "元" left at normal size. A
        // missing extra is shown as "null", whose length is also 4, so the span still lines up.
        SpannableString spannableString = new SpannableString("账户余额" + remainingAmount + "元");
        spannableString.setSpan(new RelativeSizeSpan(1.50f), 4, String.valueOf(remainingAmount).length() + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvRemainingAmount.setText(spannableString);
    }

    private void initEditText() {
        mEtRechargeAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing clears any checked preset, and the raw text becomes the amount. Unlike a
                // preset choice, this does not trigger a cost recalculation, and clearing the
                // field leaves "", which the pay check rejects.
                rechargeAdapter.uncheckedViewModel();
                //自定义金额充值
                amount = s.toString();
            }
        });
    }

    private void initRechargeRecyclerView() {
        mRecyclerViewRecharge.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rechargeAdapter = new RechargeAdapter(this);
        // Preset amounts are kept as strings because they are copied straight into the String
        // amount field.
        rechargeAdapter.getItems().add(new RechargeViewModel("30"));
        rechargeAdapter.getItems().add(new RechargeViewModel("50"));
        rechargeAdapter.getItems().add(new RechargeViewModel("100"));
        rechargeAdapter.getItems().add(new RechargeViewModel("200"));
        rechargeAdapter.setOnItemCheckedListener(new RechargeAdapter.OnItemCheckedListener() {
            @Override
            public void onItemChecked(RechargeViewModel rvm) {
                LogT.i("所选金额：" + rvm.getAmount());
                // Unchecking a preset sets amount to "0", which the pay button treats as nothing
                // chosen. Every check change, on or off, recalculates costs.
                if (rvm.isChecked()) {
                    amount = rvm.getAmount();
                } else {
                    amount = "0";
                }
                httpCalculateCosts();
            }
        });
        mRecyclerViewRecharge.setAdapter(rechargeAdapter);
    }

    @Override
    protected void httpCalculateCostsCallback(PaymentCalculateCostBean s) {
        super.httpCalculateCostsCallback(s);
        // The tip is shown only while the renter bears the fee.
        if ("renter".equals(s.getPay_assume())) {
            mTvTip.setVisibility(View.VISIBLE);
        } else {
            mTvTip.setVisibility(View.GONE);
        }
    }

    private void httpMeterRecharge() {
        // The meter kind decides which recharge endpoint is called. landlordId and server are
        // inherited fields, and landlordId was filled from the intent in onCreate.
        MyRetrofitHelper.httpMeterRecharge(isWaterMeter, landlordId, server, contractId, new MyObserver<BillPaymentBean>(mContext) {
            @Override
            protected void onSuccess(BillPaymentBean s) {
                initPaymentMethod(s);
                // Stored for the pay click, which passes it to both payment paths.
                feeType = s.getFee_type();
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_meter_recharge;
    }

    @OnClick({R.id.tv_pay, R.id.mcv_order_detail})
    public void onViewClicked(View view) {
        // When ViewUtil.filterClickToClick returns true, the click is dropped before any handling.
        if (ViewUtil.filterClickToClick(view)) return;
        // mcv_order_detail is wired to this method but has no case, so its clicks fall through the
        // switch with no effect.
        switch (view.getId()) {
            case R.id.tv_pay:
                // The exact string "0" or an empty string counts as no amount.
                if ("0".equals(amount) || "".equals(amount)) {
                    showToast("请选择金额");
                    return;
                }
                // Any paymentMethod other than "wx" or "ali" does nothing after the amount check
                // passes.
                if ("wx".equals(paymentMethod)) {

                    showWXminiProgram(contractId, feeType);

                } else if ("ali".equals(paymentMethod)) {

                    httpAliPay(contractId, feeType);

                }
                break;
        }
    }

    @Override
    public String setTvBackTitle() {
        return null;
    }
}
