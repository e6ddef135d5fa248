/*
 * Robolectric checks of the rules behind the payment, meter and contract jobs. They cover how bill
 * status colours the bill list and hides payment on a paid bill, how a typed recharge amount
 * replaces the picked one, and how a failed contract download ends. They reuse mine, page and
 * alipay from PayContractMeterJobsTest, and the same 900dp tall screen keeps the needed rows laid
 * out.
 */
package com.zenvotia.tenant.jobs;

import static com.zenvotia.tenant.jobs.PayContractMeterJobsTest.alipay;
import static com.zenvotia.tenant.jobs.PayContractMeterJobsTest.mine;
import static com.zenvotia.tenant.jobs.PayContractMeterJobsTest.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvotia.tenant.R;
import com.zenvotia.tenant.TenantTestBase;
import com.zenvotia.tenant.adapter.RechargeAdapter;
import com.zenvotia.tenant.ui.activity.MainActivity;
import com.zenvotia.tenant.ui.activity.OnlinePayActivity;
import com.zenvotia.tenant.ui.activity.bill.BillDetailActivity;
import com.zenvotia.tenant.ui.activity.contract.MyContractDetailActivity;
import com.zenvotia.tenant.ui.activity.meter.MeterListActivity;
import com.zenvotia.tenant.ui.activity.meter.MeterRechargeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

@Config(qualifiers = "h900dp")
public class PayContractMeterRulesTest extends TenantTestBase {

    /** Overdue unpaid bills are red, other unpaid grey, paid blue; a paid bill's detail offers no payment. */
    @Test
    public void billStatusDecidesScreen() {
        MainActivity main = mine();
        tap(main.findViewById(R.id.tv_bill));
        OnlinePayActivity bills = follow(main, OnlinePayActivity.class);
        // Both pages must be loaded before their rows are checked.
        waitFor(() -> page(bills, 0).getChildCount() == 2 && page(bills, 1).getChildCount() == 2);
        for (int p = 0; p < 2; p++)
            for (int i = 0; i < 2; i++) {
                TextView status = page(bills, p).getChildAt(i).findViewById(R.id.house_status);
                // The expected colour comes from the page and the status text. Any paid bill
                // expects c_499DF2. An unpaid bill whose status contains "逾期" (overdue) expects
                // c_F2FF5153, and any other unpaid bill expects c_999999.
                int color = p == 1 ? R.color.c_499DF2 : status.getText().toString().contains("逾期") ? R.color.c_F2FF5153 : R.color.c_999999;
                // getColor resolves the resource to the same ARGB int that getCurrentTextColor
                // reports.
                assertEquals(bills.getColor(color), status.getCurrentTextColor());
            }
        // The paid tab is shown before its first row is tapped.
        tap(((ViewGroup) bills.findViewById(R.id.radio_group)).getChildAt(1));
        tap(page(bills, 1).getChildAt(0));
        BillDetailActivity paid = follow(bills, BillDetailActivity.class);
        // The paid bill's total is 3320.00, and its pay button is gone rather than merely hidden.
        waitFor(() -> text(paid.findViewById(R.id.total_money)).equals("3320.00 元"));
        assertEquals(View.GONE, paid.findViewById(R.id.tv_pay).getVisibility());
    }

    /** A typed amount replaces the chosen one and is what the recharge pays; an emptied one pays nothing. */
    @Test
    public void typedAmountUsedInRecharge() throws InterruptedException {
        MainActivity main = mine();
        tap(main.findViewById(R.id.iv_my_water_meter));
        MeterListActivity meters = follow(main, MeterListActivity.class);
        waitFor(() -> text(list(meters)).contains("剩余金额"));
        tapLabel(list(meters), "剩余金额");
        MeterRechargeActivity recharge = follow(meters, MeterRechargeActivity.class);
        waitFor(() -> text(recharge.findViewById(R.id.recycler_view_payment)).contains("支付宝支付"));
        tapLabel(recharge.findViewById(R.id.recycler_view_recharge), "30元");
        // With WeChat as the default payment, a 30 recharge shows a 0.18 fee, 0.6% of 30.
        waitFor(() -> text(recharge.findViewById(R.id.recycler_view_payment)).contains("服务费0.18元"));
        EditText typed = recharge.findViewById(R.id.et_recharge_amount);
        // Typing an amount must uncheck the preset both in the adapter's item and in the row's own
        // checkable view.
        typed.setText("88.8");
        RecyclerView amounts = recharge.findViewById(R.id.recycler_view_recharge);
        assertFalse(((RechargeAdapter) amounts.getAdapter()).getItems().get(0).isChecked());
        assertFalse(((Checkable) ((ViewGroup) amounts.getChildAt(0)).getChildAt(0)).isChecked());
        alipay(recharge.findViewById(R.id.recycler_view_payment));
        tap(recharge.findViewById(R.id.tv_pay));
        waitFor(() -> shadowOf(recharge).peekNextStartedActivity() != null);
        // The typed 88.8 is sent as 88.80 with two decimals; Alipay here sends fee_type 2, where
        // WeChat in T9 sent 1.
        assertEquals("alipays://platformapi/startapp?order_id=C2023001&total_fee=88.80&fee_type=2",
                shadowOf(recharge).getNextStartedActivity().getDataString());
        // With the preset already unchecked, emptying the field leaves no amount, so the next pay
        // tap is refused with "请选择金额" (choose an amount).
        typed.setText("");
        Thread.sleep(1000); // the button drops a second tap within a second
        tap(recharge.findViewById(R.id.tv_pay));
        assertEquals("请选择金额", ShadowToast.getTextOfLatestToast());
    }

    /** A download answered with an error closes the progress dialog and says so. */
    @Test
    public void failedDownloadAnswer() throws Exception {
        // The detail is built straight from an intent with CONTRACT_ID, so the log-in has to be
        // stored first.
        logIn(PHONE);
        MyContractDetailActivity detail = Robolectric.buildActivity(MyContractDetailActivity.class,
                new Intent().putExtra("CONTRACT_ID", "C2023001")).setup().get();
        // The test waits for the signed status ("已签约") so the detail has loaded before the private
        // downloadUrl field is replaced.
        waitFor(() -> text(detail.findViewById(R.id.recycler_view)).contains("已签约"));
        Field url = MyContractDetailActivity.class.getDeclaredField("downloadUrl");
        url.setAccessible(true);
        // The download is pointed at the server's contract_file address with key=expired, which is
        // expected to answer with an error.
        url.set(detail, server.url() + "api/v1/contracts/contract_file?key=expired");
        tap(detail.findViewById(R.id.tv_download));
        waitFor(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure toast ("下载失败", download failed), the progress dialog must be closed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
