/*
 * Base for screens that pay bills online through WeChat or Alipay. initPaymentMethod reads the
 * bill's payment config, fills the method list with the enabled channels, picks a default channel
 * and asks the server for service fees; choosing another method in the list repeats that fee
 * request. The shared fields amount, orderId, landlordId, paymentMethod, channel, server and
 * isProEnv feed the fee call, the Alipay request and the WeChat mini-program path. Subclasses must
 * assign mPaymentRecyclerView and call initPaymentRecyclerView before initPaymentMethod, because
 * the latter adds items to mAdapter.
 */
package com.zenvotia.tenant.ui.activity.base;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvotia.tenant.R;
import com.zenvotia.tenant.adapter.PaymentMethodAdapter;
import com.zenvotia.tenant.bean.BillPaymentBean;
import com.zenvotia.tenant.bean.PaymentCalculateCostBean;
import com.zenvotia.tenant.bean.viewmodel.PaymentMethodViewModel;
import com.zenvotia.tenant.http.MyObserver;
import com.zenvotia.tenant.http.MyRetrofitHelper;
import com.zenvotia.tenant.utils.LogT;
import com.zenvotia.tenant.utils.SPUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;

/**
 * 支付基类
 */
public abstract class BasePaymentActivity extends BaseTitleActivity {
    /**
     * Stays "0" until initPaymentMethod sets it, and the fee request is skipped while it is
     * exactly that string.
     */
    protected String amount = "0";//总价
    /**
     * Read by the no-argument payment overloads, so it must be set before they are called.
     */
    protected String orderId;//生成订单号时返回的数据
    protected PaymentMethodAdapter mAdapter;
    protected RecyclerView mPaymentRecyclerView;//支付方式
    protected int isProEnv;//(1 正式环境,0 测试环境)
    protected String landlordId;
    /**
     * Either wx or ali, always paired with channel, the configured third-party channel for that
     * method.
     */
    protected String paymentMethod = "wx";//默认微信渠道
    protected String channel;//渠道
    protected String server;
    protected BillPaymentBean.ConfigPaymentsBean configPaymentsBean;
    protected IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passed unchanged into the mini-program path and into the Alipay request.
        server = getIntent().getStringExtra("server");
        initWX();
    }

    protected void initPaymentRecyclerView() {
        mPaymentRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new PaymentMethodAdapter(this);
        // Picking a method replaces both channel and paymentMethod, then recalculates fees with
        // the new pair.
        mAdapter.setOnItemCheckedListener(model -> {
            channel = model.getPaymentChannel();
            LogT.i("channel:" + channel);
            paymentMethod = model.getPaymentMethod();
            //切换渠道后重新计算手续费
            httpCalculateCosts();
        });
        mPaymentRecyclerView.setAdapter(mAdapter);
    }


    /**
     * 初始化支付方式
     *
     * @param billPaymentBean
     */
    protected void initPaymentMethod(BillPaymentBean billPaymentBean) {
        isProEnv = billPaymentBean.isIs_pro_env() ? 1 : 0; //(1 正式环境,0 测试环境)
        amount = billPaymentBean.getTotal_fee();//(待缴总金额)
        landlordId = billPaymentBean.getLandlord_id() + "";//房东ID
        configPaymentsBean = billPaymentBean.getConfig_payments();
        //配置支付方式是否线上支付，0不能，1能
        if (configPaymentsBean.getWxShow() == 1) {
            mAdapter.getItems().add(new PaymentMethodViewModel("微信支付", "微信安全支付",
                    "wx", configPaymentsBean.getWxType3rd(), R.drawable.icon_payment_wx, true));
        }
        if (configPaymentsBean.getAliShow() == 1) {
            mAdapter.getItems().add(new PaymentMethodViewModel("支付宝支付", "支付宝安全支付",
                    "ali", configPaymentsBean.getAliType3rd(), R.drawable.icon_payment_zfb, configPaymentsBean.getWxShow() != 1));
        }
        // Example: wxShow 0 and aliShow 1 select ali with the Alipay channel; any other
        // combination keeps wx with the WeChat channel, even when neither method is shown.
        if (configPaymentsBean.getWxShow() != 1 && configPaymentsBean.getAliShow() == 1) {
            channel = configPaymentsBean.getAliType3rd();
            paymentMethod = "ali";
        } else {
            channel = configPaymentsBean.getWxType3rd();
        }
        //计算手续费
        httpCalculateCosts();
    }


    private void initWX() {
        // Registration happens once in onCreate, before any sendReq on this api.
        api = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID");
        api.registerApp("YOUR_WX_APP_ID");
    }

    /**
     * 测试分享
     */
    private void testWX() {
// 初始化一个WXTextObject对象，填写分享的文本内容
        WXTextObject textObj = new WXTextObject();
        textObj.text = "示例公寓";

// 用WXTextObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        msg.description = "示例公寓测试";

// 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis()); // transaction字段用于唯一标识一个请求
        req.message = msg;

// 调用api接口，发送数据到微信
        api.sendReq(req);

    }

    /**
     * 调起微信小程序
     */
    protected void showWXminiProgram() {
        // -1 means no fee or trade type is added to the path.
        showWXminiProgram(orderId, -1);
    }

    /**
     * 调起微信小程序
     *
     * @param orderId 由订单接口返回的订单号
     * @param tradeType
     */
    protected void showWXminiProgram(String orderId, int tradeType) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
        // Example: orderId 88, amount 120.00 and isProEnv 1 give
        // /pages/pay/pay?order_id=88&total_fee=120.00&domain=1&server=... followed by the channel
        // and token.
        String param = "/pages/pay/pay?order_id=" + orderId + "&total_fee=" + amount + "&domain=" + isProEnv + "&server=" + server + "&payChannel=" + channel + "&Authorization=" + SPUtil.getTokenPhone();
        if (tradeType != -1) {
            // The same number fills both fee_type and trade_type.
            param += "&fee_type=" + tradeType + "&trade_type=" + tradeType;
        }
        req.path = param;
        req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版, 1 测试 2 体验 0 生产
        LogT.i(":(1测试，2 体验，0生产)" + req.miniprogramType);
        api.sendReq(req);//发送到微信
    }

    /**
     * 计算费用回调方法
     * 由房东承担因子不显示
     *
     * @param bean
     */
    protected void httpCalculateCostsCallback(PaymentCalculateCostBean bean) {
        // Only a pay_assume of renter shows fees; otherwise every row hides its fee and keeps
        // whatever fee value it last had.
        boolean renterPays = "renter".equals(bean.getPay_assume());//由租客承担，需要显示手续费
        for (int i = 0; i < mAdapter.getItems().size(); i++) {
            PaymentMethodViewModel model = mAdapter.getItems().get(i);
            model.setShowServiceCharge(renterPays);
            if (renterPays) {
                model.setPaymentServiceCharge(bean.getService_fee());
            }
        }
        // One full refresh after all rows have been updated.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 微信、支付宝支付
     * 计算手续费
     */
    protected void httpCalculateCosts() {
        // Compared as a string, so an amount like "0.00" is still sent to the server.
        if ("0".equals(amount)) {
            return;
        }
        // Only success is overridden, so a failed request leaves the list's fee display as it was.
        MyRetrofitHelper.httpCalculateCosts("https://api.example/internal/api/online/trade/calcpayments", landlordId, paymentMethod, amount, channel, new MyObserver<PaymentCalculateCostBean>(mContext) {
            @Override
            protected void onSuccess(PaymentCalculateCostBean bean) {
                httpCalculateCostsCallback(bean);
            }
        });
    }

    /**
     * 支付宝支付
     */
    protected void httpAliPay() {
        httpAliPay(orderId, -1);
    }

    /**
     * 支付宝支付
     *
     * @param orderId
     */
    protected void httpAliPay(String orderId, int feeType) {
        // Mirrors the mini-program parameters; fee_type and trade_type are added only when feeType
        // is not -1.
        Map<String, Object> params = new HashMap<>();
        params.put("order_id", orderId);
        params.put("total_fee", amount);
        params.put("server", server);
        params.put("pay_channel", channel);
        if (feeType != -1) {
            params.put("fee_type", feeType);
            params.put("trade_type", feeType);
        }
        MyRetrofitHelper.httpAliPay(params, new MyObserver<String>(mContext) {
            @Override
            protected void onSuccess(String result) {
                // The server result is parsed as an intent URI and started; an empty result, a
                // parse error or no app to handle the intent each show a failure toast.
                if (TextUtils.isEmpty(result)) {
                    showToast("支付失败");
                } else {
                    //启动支付宝
                    Intent intent = null;
                    try {
                        intent = Intent.parseUri(result, Intent.URI_INTENT_SCHEME);
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                        showToast("支付失败");
                        // Returning here keeps a null intent from being started.
                        return;
                    }
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                        showToast("支付失败");
                    }
                }
            }
        });
    }

}
