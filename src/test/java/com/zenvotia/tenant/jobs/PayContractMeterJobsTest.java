/*
 * Robolectric end-to-end runs of three jobs reached from the Mine tab: paying a bill (T7),
 * signing, downloading and previewing a contract (T8), and reading and recharging meters (T9).
 * Each job starts from mine(), which logs in and opens MainActivity on the settings tab. From
 * there the test follows the activities each tap starts and waits for server answers to show on
 * screen. WeChat payments are captured by a proxy that stands in for the screen's WeChat api.
 * Alipay payments are checked through the alipays: intent the screen starts. The helpers mine,
 * page and alipay are shared with PayContractMeterRulesTest.
 */
package com.zenvotia.tenant.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvotia.tenant.R;
import com.zenvotia.tenant.TenantTestBase;
import com.zenvotia.tenant.ui.activity.MainActivity;
import com.zenvotia.tenant.ui.activity.OnlinePayActivity;
import com.zenvotia.tenant.ui.activity.WebViewActivity;
import com.zenvotia.tenant.ui.activity.base.BasePaymentActivity;
import com.zenvotia.tenant.ui.activity.bill.BillDetailActivity;
import com.zenvotia.tenant.ui.activity.bill.PaymentActivity;
import com.zenvotia.tenant.ui.activity.contract.MyContractDetailActivity;
import com.zenvotia.tenant.ui.activity.contract.MyContractListActivity;
import com.zenvotia.tenant.ui.activity.meter.MeterListActivity;
import com.zenvotia.tenant.ui.activity.meter.MeterRechargeActivity;
import com.zenvotia.tenant.ui.activity.meter.RechargeRecordActivity;
import com.zenvotia.tenant.ui.activity.meter.RechargeResultActivity;
import com.zenvotia.tenant.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.time.Duration;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The tests reach rows with getChildAt, which only sees children that have been laid out. A 900dp
 * tall screen gives room for all the rows they need.
 */
@Config(qualifiers = "h900dp")
public class PayContractMeterJobsTest extends TenantTestBase {

    @Test
    public void t7Bills() throws Exception {
        MainActivity main = mine();
        tap(main.findViewById(R.id.tv_bill));
        OnlinePayActivity bills = follow(main, OnlinePayActivity.class);
        // Each page, unpaid and paid, must hold two bills before the first unpaid one is opened.
        waitFor(() -> page(bills, 0).getChildCount() == 2 && page(bills, 1).getChildCount() == 2);
        tap(page(bills, 0).getChildAt(0));
        BillDetailActivity detail = follow(bills, BillDetailActivity.class);
        waitFor(() -> text(detail.findViewById(R.id.fee_info)).contains("网络费"));
        assertEquals("3370.00 元", text(detail.findViewById(R.id.total_money)));
        tap(detail.findViewById(R.id.tv_pay));
        PaymentActivity pay = follow(detail, PaymentActivity.class);
        // The proxy must be in place before pay is tapped, because wx[0] is filled when the screen
        // hands its request to the api.
        BaseReq[] wx = weChat(pay);
        // With the bill at 3370.00, the WeChat amount 3390.22 adds 20.22 (0.6%). The Alipay amount
        // 3388.54 below adds 18.535, rounded to 18.54 (0.55%).
        waitFor(() -> text(pay.findViewById(R.id.tv_amount)).equals("3390.22元"));
        tap(pay.findViewById(R.id.tv_pay));
        // The mini-program path carries the bill total 3370.00, not the amount shown with the fee
        // added.
        assertTrue(((WXLaunchMiniProgram.Req) wx[0]).path.startsWith("/pages/pay/pay?order_id=50002&total_fee=3370.00&"));
        alipay(pay.findViewById(R.id.recycler_view));
        waitFor(() -> text(pay.findViewById(R.id.tv_amount)).equals("3388.54元"));
        tap(pay.findViewById(R.id.tv_pay));
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity can still
        // read its data just below.
        waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
        assertEquals("alipays://platformapi/startapp?order_id=50002&total_fee=3370.00&fee_type=0",
                shadowOf(pay).getNextStartedActivity().getDataString());
    }

    @Test
    public void t8Contracts() throws Exception {
        MainActivity main = mine();
        tap(main.findViewById(R.id.tv_contract));
        MyContractListActivity contracts = follow(main, MyContractListActivity.class);
        // The list must show a contract awaiting the tenant's signature ("待租客签约"); the second row
        // is the one tapped to sign it.
        waitFor(() -> text(list(contracts)).contains("待租客签约"));
        tap(list(contracts).getChildAt(1));
        waitFor(() -> shadowOf(contracts).peekNextStartedActivity() != null);
        // The signing screen is started for a result. Robolectric does not launch it, so the
        // recorded intent is built into a real WebViewActivity.
        Intent signing = shadowOf(contracts).getNextStartedActivityForResult().intent;
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, signing).setup().get();
        WebView page = web.findViewById(R.id.web_view);
        // One second of main-looper time lets the page load and the JavaScript interface get
        // registered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The bridge class is not visible to the test, so getToken is called by reflection. It
        // must answer "token " followed by the logged-in phone.
        Object bridge = shadowOf(page).getJavascriptInterface("appObj");
        assertEquals("token " + PHONE, bridge.getClass().getMethod("getToken").invoke(bridge));
        // The page's "sign" link leads to the sign-result address, which the WebView's client catches.
        String html = new String(new URL(shadowOf(page).getLastLoadedUrl()).openStream().readAllBytes(), StandardCharsets.UTF_8);
        Matcher link = Pattern.compile("href=\"([^\"]+)\"").matcher(html);
        assertTrue(link.find());
        // The link is passed to onPageStarted as if the page had navigated there.
        shadowOf(page).getWebViewClient().onPageStarted(page, link.group(1), null);
        waitFor(web::isFinishing);
        // The signing screen's result code is passed back to the list as the answer to the intent
        // it started.
        shadowOf(contracts).receiveResult(signing, shadowOf(web).getResultCode(), null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The text must be non-empty so that an empty list still being reloaded does not pass;
        // then no contract may be awaiting signature.
        waitFor(() -> !text(list(contracts)).isEmpty() && !text(list(contracts)).contains("待租客签约"));

        tap(list(contracts).getChildAt(0));
        MyContractDetailActivity detail = follow(contracts, MyContractDetailActivity.class);
        waitFor(() -> text(detail.findViewById(R.id.recycler_view)).contains("440305199001011234"));
        tap(detail.findViewById(R.id.tv_download));
        // String.valueOf allows for no toast at all yet. The success toast is "下载成功" followed by
        // the saved file's path.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("下载成功"));
        // substring(4) drops the four characters of "下载成功" and leaves the path. ISO_8859_1 maps
        // each byte to one char, so the PDF header can be compared as text.
        assertTrue(new String(Files.readAllBytes(new File(ShadowToast.getTextOfLatestToast().substring(4)).toPath()),
                StandardCharsets.ISO_8859_1).startsWith("%PDF"));
        // The progress dialog shown during the download must be closed afterwards.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        tap(detail.findViewById(R.id.tv_preview));
        WebViewActivity preview = follow(detail, WebViewActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(shadowOf((WebView) preview.findViewById(R.id.web_view)).getLastLoadedUrl().contains("contract_file?key="));
    }

    @Test
    public void t9Meters() throws Exception {
        MainActivity main = mine();
        tap(main.findViewById(R.id.iv_my_water_meter));
        MeterListActivity water = follow(main, MeterListActivity.class);
        // The water meter list shows a unit price of 28.00 per ton before the electricity meters
        // are opened.
        waitFor(() -> text(list(water)).contains("单价：28.00元/吨"));
        tap(main.findViewById(R.id.iv_my_ammeter));
        // follow takes the activity started from main by the second tap, so the two taps and
        // follows must stay in this order.
        MeterListActivity meters = follow(main, MeterListActivity.class);
        waitFor(() -> text(list(meters)).contains("78.10元"));

        tapLabel(list(meters), "剩余金额");
        MeterRechargeActivity recharge = follow(meters, MeterRechargeActivity.class);
        BaseReq[] wx = weChat(recharge);
        waitFor(() -> text(recharge.findViewById(R.id.recycler_view_payment)).contains("微信支付"));
        // A 50 recharge with the default WeChat payment shows a 0.30 fee, 0.6% of 50.
        tapLabel(recharge.findViewById(R.id.recycler_view_recharge), "50元");
        waitFor(() -> text(recharge.findViewById(R.id.recycler_view_payment)).contains("服务费0.30元"));
        tap(recharge.findViewById(R.id.tv_pay));
        // The path must name order C2023001, total 50, fee_type 1 and trade_type 1; anything may
        // come between the total and the fee type.
        assertTrue(((WXLaunchMiniProgram.Req) wx[0]).path.matches("/pages/pay/pay\\?order_id=C2023001&total_fee=50&.*&fee_type=1&trade_type=1"));
        // WeChat hands back to the app when the mini program is done.
        Activity entry = Robolectric.buildActivity(WXEntryActivity.class, weChatHandsBack(new WXLaunchMiniProgram.Resp())).setup().get();
        // The WeChat entry screen forwards to the recharge result and finishes itself.
        RechargeResultActivity result = follow(entry, RechargeResultActivity.class);
        assertTrue(entry.isFinishing());
        tap(result.findViewById(R.id.tv_complete));
        assertTrue(result.isFinishing());

        tapLabel(list(meters), "充值记录");
        RechargeRecordActivity records = follow(meters, RechargeRecordActivity.class);
        // The record screen must list the 300.00 Alipay recharge on that date.
        waitFor(() -> text(records.getWindow().getDecorView()).contains("2026-11-10\n300.00\n支付宝"));
        tapLabel(list(meters), "用电明细");
        RechargeRecordActivity usage = follow(meters, RechargeRecordActivity.class);
        // The usage details open in the same activity class and must show a total of 421.90.
        waitFor(() -> text(usage.getWindow().getDecorView()).contains("总计费用：421.90元"));
    }

    // ---------------------------------------------------------------- helpers (also used by PayContractMeterRulesTest)

    static MainActivity mine() {
        // The log-in is stored before MainActivity is built, so the new screen starts logged in.
        logIn(PHONE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // btn_setting switches MainActivity to the Mine tab, where the bill, contract and meter
        // entries are.
        tap(main.findViewById(R.id.btn_setting));
        return main;
    }

    /** The bill list of page 0 (unpaid) or 1 (paid): each radio button holds its page. */
    static RecyclerView page(OnlinePayActivity bills, int index) {
        ViewGroup radios = bills.findViewById(R.id.radio_group);
        // The radio button's tag holds that page's layout. Child 1 of the layout is taken as the
        // RecyclerView, so the cast fails if that layout changes.
        return (RecyclerView) ((ViewGroup) radios.getChildAt(index).getTag()).getChildAt(1);
    }

    /** Picks Alipay, the second payment method, touching its check box as a finger would. */
    static void alipay(RecyclerView methods) {
        // The second payment row's first child is its row layout, and the last child of that
        // layout is the check box.
        ViewGroup row = (ViewGroup) ((ViewGroup) methods.getChildAt(1)).getChildAt(0);
        View box = row.getChildAt(row.getChildCount() - 1);
        long now = SystemClock.uptimeMillis();
        // A down and an up event 50 ms apart inside the box make the box handle a real touch
        // rather than a direct performClick call.
        box.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        box.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        // The click that ACTION_UP posts only runs when the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** No WeChat app here: the screen's WeChat api keeps the request that the app hands over. */
    private static BaseReq[] weChat(BasePaymentActivity screen) throws Exception {
        // The one-element array lets the proxy's lambda store the request so the caller can read
        // it after tapping pay.
        BaseReq[] sent = new BaseReq[1];
        // The screen's private api field is replaced by reflection before any payment is tapped.
        Field api = BasePaymentActivity.class.getDeclaredField("api");
        api.setAccessible(true);
        // Every call on the proxy, whatever the method, stores its first argument as the request
        // and answers false.
        api.set(screen, Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class}, (p, m, a) -> {
            sent[0] = (BaseReq) a[0];
            return false;
        }));
        return sent;
    }
}
