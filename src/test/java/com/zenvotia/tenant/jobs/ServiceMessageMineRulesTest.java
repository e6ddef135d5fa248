/*
 * Robolectric checks of the rules that refuse or limit a tenant's actions on the service request
 * form, the message read marks and the real-name certification form. Each test starts logged in,
 * builds its activity with Robolectric and drives it through tap and photo helpers shared with
 * ServiceMessageMineJobsTest. It then reads the outcome as the latest toast text or as a row's
 * state. submit paces taps a second apart, idles the main looper and returns the latest toast.
 * pickDay builds on submit to open a date field, set its picker and confirm it. Checks that depend
 * on loaded rows or fields are first given to waitFor as a condition.
 */
package com.zenvotia.tenant.jobs;

import static com.zenvotia.tenant.jobs.ServiceMessageMineJobsTest.confirmDialog;
import static com.zenvotia.tenant.jobs.ServiceMessageMineJobsTest.grantPhotoPermissions;
import static com.zenvotia.tenant.jobs.ServiceMessageMineJobsTest.photo;
import static com.zenvotia.tenant.jobs.ServiceMessageMineJobsTest.row;
import static com.zenvotia.tenant.jobs.ServiceMessageMineJobsTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.zenvotia.tenant.R;
import com.zenvotia.tenant.TenantTestBase;
import com.zenvotia.tenant.adapter.MessageDetailListAdapter;
import com.zenvotia.tenant.adapter.MessageListAdapter;
import com.zenvotia.tenant.adapter.MyServiceAdapter;
import com.zenvotia.tenant.bean.MessageBean;
import com.zenvotia.tenant.databinding.AdapterMessageDetailListBinding;
import com.zenvotia.tenant.ui.activity.message.MessageDetailListActivity;
import com.zenvotia.tenant.ui.activity.message.MessageListActivity;
import com.zenvotia.tenant.ui.activity.service.ApplyingForServiceActivity;
import com.zenvotia.tenant.ui.activity.service.ServiceListActivity;
import com.zenvotia.tenant.ui.activity.setting.RealNameCertificationActivity;
import com.zenvotia.tenant.widget.MyCustomView02;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

public class ServiceMessageMineRulesTest extends TenantTestBase {

    /**
     * Runs before each test, so every activity below is built after logIn(PHONE).
     */
    @Before
    public void logInFirst() {
        logIn(PHONE);
    }

    /** A user's tap on a button, and the toast it shows (a second apart: the form drops a repeated tap within a second). */
    private static String submit(View button) throws InterruptedException {
        Thread.sleep(1000);
        button.performClick();
        // Runs what the click posted to the main looper, so a toast it shows is recorded before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        // ShadowToast keeps the last toast text since the last reset, or null if none, so a click
        // that shows no toast returns an earlier toast's text.
        return ShadowToast.getTextOfLatestToast();
    }

    /** Picks the day that lies the given number of days ahead in a date field's dialog; the toast it shows, if any. */
    private static String pickDay(TextView field, int days) throws InterruptedException {
        // Opening the date dialog goes through submit, so it also keeps the one-second gap; the
        // toast returned here is ignored.
        submit(field);
        Calendar day = Calendar.getInstance();
        // Calendar.add carries over month ends: from 30 January, days = 2 gives 1 February, so the
        // picker always gets a valid year, month and day.
        day.add(Calendar.DAY_OF_MONTH, days);
        // The dialog opened by the field click is the latest one.
        Dialog picker = ShadowDialog.getLatestDialog();
        ((DatePicker) picker.findViewById(R.id.date_picker)).updateDate(day.get(Calendar.YEAR),
                day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // Clears earlier toasts so that a confirm showing none yields null, which the date
        // assertions rely on.
        ShadowToast.reset();
        return submit(picker.findViewById(R.id.tv_confirm));
    }

    @Test
    public void serviceFormNeedsContentDateAndTime() throws Exception {
        ApplyingForServiceActivity form = Robolectric.buildActivity(ApplyingForServiceActivity.class).setup().get();
        // The first submit waits until the type field holds a value, so the checks below start
        // from a filled type.
        waitFor(() -> !((MyCustomView02) form.findViewById(R.id.mcv_type)).getValue().isEmpty());
        View send = form.findViewById(R.id.tv_submit);
        // The refusals come in order: content first, then the service time.
        assertEquals("请填写服务内容", submit(send));
        ((EditText) form.findViewById(R.id.et_remark)).setText("换灯泡");
        assertEquals("请选择服务时间", submit(send));
        // Tapping the first date row still leaves the time unset, so the same toast comes back.
        tapRow(form.findViewById(R.id.recycler_view_date), 0);
        assertEquals("请选择服务时间", submit(send));
        // None of the refused submits closed the form.
        assertFalse(form.isFinishing());

        // "其他" days: today may end the range; an end before the start may not
        tapRow(form.findViewById(R.id.recycler_view_date), 3);
        TextView start = form.findViewById(R.id.tv_start_date), end = form.findViewById(R.id.tv_end_date);
        // With no start picked yet, today as the end is accepted.
        assertNull(pickDay(end, 0));
        assertNull(pickDay(start, 2));
        // The check runs when the end is picked: a start two days ahead followed by an end one day
        // ahead is refused, while the earlier end (today) picked before that start passed.
        assertEquals("不能小于开始日期", pickDay(end, 1));

        ServiceListActivity orders = Robolectric.buildActivity(ServiceListActivity.class).setup().get();
        MyServiceAdapter rows = (MyServiceAdapter) list(orders).getAdapter();
        waitFor(() -> !rows.getItems().isEmpty());
        // Once rows arrive, the order list holds exactly two services.
        assertEquals(2, rows.getItems().size());
    }

    @Test
    public void marksReadOnlyTheirOwnType() {
        // The detail list shows the message type named by the MESSAGE_TYPE extra.
        MessageDetailListActivity bills = Robolectric.buildActivity(MessageDetailListActivity.class,
                new Intent().putExtra("MESSAGE_TYPE", "n4CFJ3")).setup().get();
        MessageDetailListAdapter rows = (MessageDetailListAdapter) list(bills).getAdapter();
        waitFor(() -> rows.getItems().size() == 2);
        // Of its two rows, only the first carries the unread mark.
        assertTrue(unreadMark(bills, 0));
        assertFalse(unreadMark(bills, 1));

        // After the end title is tapped and the dialog confirmed, the first row must lose its
        // unread mark.
        bills.findViewById(R.id.tv_end_title).performClick();
        confirmDialog();
        waitFor(() -> !unreadMark(bills, 0));

        MessageListActivity summary = Robolectric.buildActivity(MessageListActivity.class).setup().get();
        MessageListAdapter types = (MessageListAdapter) list(summary).getAdapter();
        // The summary lists four types. Only n4CFJ3 and x1PNs1 are expected at zero unread and
        // every other type at one. The type code is the assertion message, so a failure names the
        // type.
        waitFor(() -> types.getItems().size() == 4);
        for (MessageBean type : types.getItems())
            assertEquals(type.getMessage_type(), type.getMessage_type().matches("n4CFJ3|x1PNs1") ? 0 : 1, type.getUnread_count());
    }

    private static boolean unreadMark(MessageDetailListActivity a, int position) {
        // A row counts as unread when its binding's mctvRound is enabled; the binding is read from
        // the row view at that position.
        return ((AdapterMessageDetailListBinding) DataBindingUtil.getBinding(row(list(a), position))).mctvRound.isEnabled();
    }

    @Test
    public void certificationNeedsBothIdPhotos() throws Exception {
        RealNameCertificationActivity certify = Robolectric.buildActivity(RealNameCertificationActivity.class).setup().get();
        ((MyCustomView02) certify.findViewById(R.id.mcv_name)).setValue("张三");
        ((MyCustomView02) certify.findViewById(R.id.mcv_id_card_number)).setValue("440305199001011234");
        // Name and ID number are already filled, so the first refusal concerns the front photo.
        View send = certify.findViewById(R.id.tv_submit);
        assertEquals("请上传身份证正面照片", submit(send));
        grantPhotoPermissions();
        photo(certify, certify.findViewById(R.id.iv_id_card_front), false);
        // Once the latest dialog has closed after the front photo, the next refusal must concern
        // the back photo.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("请上传身份证反面照片", submit(send));
        // Both refusals left the certification screen open.
        assertFalse(certify.isFinishing());
    }
}
