/*
 * Robolectric end-to-end runs of the service, message and Mine jobs. They cover service orders
 * with photos, cancelling and rating (T10); message types, reading and push settings (T11);
 * profile, real-name certification and about (T12); door-lock keypad passwords (T13); and the
 * WeChat callback screen (T15). Shared helpers log in and open a tab, scroll RecyclerView rows
 * into view, confirm the latest dialog, read a screen's data binding and find labels by text. For
 * photos, a helper writes a small image and returns it as the gallery's or camera's result, which
 * needs the storage and camera permissions granted first. Within each test, later steps check
 * state that earlier steps left on the server or in SPUtil, so the steps run in order.
 */
package com.zenvotia.tenant.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zenvotia.tenant.R;
import com.zenvotia.tenant.TenantTestBase;
import com.zenvotia.tenant.adapter.DoorLockAdapter;
import com.zenvotia.tenant.adapter.EvaluationStarAdapter;
import com.zenvotia.tenant.adapter.MessageDetailListAdapter;
import com.zenvotia.tenant.adapter.MessageListAdapter;
import com.zenvotia.tenant.adapter.MyServiceAdapter;
import com.zenvotia.tenant.bean.EvaluationBean;
import com.zenvotia.tenant.databinding.ActivityMessageDetailBinding;
import com.zenvotia.tenant.databinding.AdapterDoorLockBinding;
import com.zenvotia.tenant.databinding.ActivityServiceDetailBinding;
import com.zenvotia.tenant.ui.activity.AboutUsActivity;
import com.zenvotia.tenant.ui.activity.MainActivity;
import com.zenvotia.tenant.ui.activity.door.DoorLockListActivity;
import com.zenvotia.tenant.ui.activity.message.MessageDetailActivity;
import com.zenvotia.tenant.ui.activity.message.MessageDetailListActivity;
import com.zenvotia.tenant.ui.activity.message.MessageListActivity;
import com.zenvotia.tenant.ui.activity.message.MessageSettingsActivity;
import com.zenvotia.tenant.ui.activity.service.ApplyingForServiceActivity;
import com.zenvotia.tenant.ui.activity.service.EvaluationActivity;
import com.zenvotia.tenant.ui.activity.service.ServiceDetailActivity;
import com.zenvotia.tenant.ui.activity.service.ServiceListActivity;
import com.zenvotia.tenant.ui.activity.setting.PersonalInfoActivity;
import com.zenvotia.tenant.ui.activity.setting.RealNameCertificationActivity;
import com.zenvotia.tenant.ui.activity.setting.SettingActivity;
import com.zenvotia.tenant.utils.SPUtil;
import com.zenvotia.tenant.widget.MyCustomView02;
import com.zenvotia.tenant.widget.MyCustomViewSwitch;
import com.zenvotia.tenant.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.LocalDate;

public class ServiceMessageMineJobsTest extends TenantTestBase {

    /** Logs in, then opens MainActivity on the given tab (0 Home, 2 Mine). */
    private static MainActivity main(int tabButton) {
        logIn(PHONE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab button is clicked directly, and then the test waits on a condition that already
        // holds.
        main.findViewById(tabButton).performClick();
        waitFor(() -> true);
        return main;
    }

    /** A row of a RecyclerView, scrolled into view, for the user to tap. */
    static View row(RecyclerView rv, int position) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out. The
        // row is scrolled to, and the looper idled, before it is looked up.
        rv.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static void tapRow(RecyclerView rv, int position) {
        row(rv, position).performClick();
    }

    static void confirmDialog() {
        // The latest dialog must be open and must have the mctv_positive_button confirm button.
        ShadowDialog.getLatestDialog().findViewById(R.id.mctv_positive_button).performClick();
    }

    /** The data binding of a title screen's content. */
    private static <B extends ViewDataBinding> B content(Activity a) {
        ViewGroup root = a.findViewById(R.id.root_view);
        // The screen's own content is the last child of root_view. getBinding gives null if that
        // view was not inflated with data binding.
        return DataBindingUtil.getBinding(root.getChildAt(root.getChildCount() - 1));
    }

    /** The shown view with this text (a label without an id). */
    private static View byText(View v, String text) {
        // contentEquals compares with any CharSequence, and isShown skips hidden copies. The
        // search is depth first and returns the first shown match.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = byText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** On a photo tile the user picks a photo from the gallery, or takes one with the camera. */
    static void photo(Activity a, View tile, boolean take) throws Exception {
        // Tapping the tile opens a popup with take and local options; the option picked starts the
        // camera or the gallery.
        tile.performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(take ? R.id.take : R.id.local).performClick();
        Intent started = shadowOf(a).getNextStartedActivity();
        // For the camera, the image goes to external storage under temp/, named after the last
        // segment of the EXTRA_OUTPUT Uri the screen asked for. For the gallery, it goes to a file
        // in the cache directory.
        File image = take ? new File(Environment.getExternalStorageDirectory(), "temp/"
                + ((Uri) started.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getLastPathSegment())
                : new File(a.getCacheDir(), "picked.png");
        // An 8×8 bitmap is enough: it is written as JPEG for the camera and PNG for the gallery.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(image)) {
            bitmap.compress(take ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, 90, out);
        }
        // The camera result carries no data, so the screen reads the file it named. The gallery
        // result carries the file's Uri.
        shadowOf(a).receiveResult(started, Activity.RESULT_OK, take ? null : new Intent().setData(Uri.fromFile(image)));
    }

    static void grantPhotoPermissions() {
        // Granting these permissions before photo keeps the screens from stopping at a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @Test
    public void t10ServiceOrders() throws Exception {
        MainActivity main = main(R.id.btn_work);
        tap(main.findViewById(R.id.tv_service));
        ServiceListActivity list = follow(main, ServiceListActivity.class);
        RecyclerView rows = list(list);
        MyServiceAdapter orders = (MyServiceAdapter) rows.getAdapter();
        // The first page holds two orders.
        waitFor(() -> orders.getItems().size() == 2);
        rows.scrollBy(0, 5000); // the next page is empty: the list ends with its footer
        // Two orders plus the footer make three items.
        waitFor(() -> rows.getAdapter().getItemCount() == 3);

        // apply: room and type preset from the server, two photos, tomorrow in the morning
        tap(list.findViewById(R.id.tv_apply));
        ApplyingForServiceActivity apply = follow(list, ApplyingForServiceActivity.class);
        // The service type is filled from the server's answer before any photo is added.
        waitFor(() -> !((MyCustomView02) apply.findViewById(R.id.mcv_type)).getValue().isEmpty());
        grantPhotoPermissions();
        RecyclerView photos = apply.findViewById(R.id.recycler_view);
        // The add tile starts at row 0 and stays after the photos. One photo makes two items with
        // the tile at row 1, and a second photo makes three.
        photo(apply, row(photos, 0), false);
        waitFor(() -> photos.getAdapter().getItemCount() == 2);
        photo(apply, row(photos, 1), true);
        waitFor(() -> photos.getAdapter().getItemCount() == 3);
        // Date row 1 and time row 0 are expected below to give tomorrow and 8:00~12:00.
        tapRow(apply.findViewById(R.id.recycler_view_date), 1);
        tapRow(apply.findViewById(R.id.recycler_view_time), 0);
        ((EditText) apply.findViewById(R.id.et_remark)).setText("门锁松动");
        apply.findViewById(R.id.tv_submit).performClick();
        waitFor(apply::isFinishing);
        // When the apply screen finishes, the list must reload to three orders.
        waitFor(() -> orders.getItems().size() == 3);

        // the new order's detail, with its photos and time; cancel it
        tapRow(rows, 0);
        ServiceDetailActivity detail = follow(list, ServiceDetailActivity.class);
        ActivityServiceDetailBinding shown = content(detail);
        waitFor(() -> shown.mcvDetail.getValue().equals("门锁松动"));
        // LocalDate.toString gives the ISO year-month-day form that the screen is expected to show
        // on both sides of "至".
        String tomorrow = LocalDate.now().plusDays(1).toString();
        assertEquals(tomorrow + "至" + tomorrow + " 8:00~12:00", shown.mcvServiceTime.getValue());
        // Both photos sent with the order come back in its detail.
        assertEquals(2, shown.recyclerView.getAdapter().getItemCount());
        detail.findViewById(R.id.tv_cancel).performClick();
        confirmDialog();
        waitFor(detail::isFinishing);
        // Cancelling is confirmed in a dialog, and the first order's status in the list must
        // become "已取消" (cancelled).
        waitFor(() -> "已取消".equals(orders.getItems().get(0).getStatus()));

        // rate the finished order from its detail
        tapRow(rows, 2);
        ServiceDetailActivity done = follow(list, ServiceDetailActivity.class);
        ActivityServiceDetailBinding finished = content(done);
        waitFor(() -> byText(finished.getRoot(), "去评价") != null);
        tap(byText(finished.getRoot(), "去评价"));
        // The intent is peeked, not taken, so follow can still build the screen and the result can
        // later be sent back for it.
        Intent toRate = shadowOf(done).peekNextStartedActivityForResult().intent;
        EvaluationActivity rate = follow(done, EvaluationActivity.class);
        // Tapping star row 3 checks the stars at positions 0 to 3, which is the count of 4
        // asserted below.
        tapRow(rate.findViewById(R.id.recycler_view), 3);
        ((EditText) rate.findViewById(R.id.et_remark)).setText("修得很快");
        rate.findViewById(R.id.tv_submit).performClick();
        waitFor(rate::isFinishing);
        // Handing back the rating screen's result makes the detail show the new rating and remark.
        shadowOf(done).receiveResult(toRate, shadowOf(rate).getResultCode(), null);
        waitFor(() -> finished.mcvEvaluationContent.getValue().equals("修得很快"));
        assertEquals(4, ((EvaluationStarAdapter) finished.recyclerViewEvaluation.getAdapter()).getItems().stream()
                .filter(EvaluationBean::isChecked).count());
    }

    private static int unread(MessageListAdapter summary, String type) {
        // This takes the first item of the type; get() throws if there is none.
        return summary.getItems().stream().filter(m -> m.getMessage_type().equals(type)).findFirst().get().getUnread_count();
    }

    private static int row(MessageListAdapter summary, String type) {
        // This returns the index of the first item of the type; a missing type runs past the end
        // and throws.
        for (int i = 0; ; i++) if (summary.getItems().get(i).getMessage_type().equals(type)) return i;
    }

    @Test
    public void t11Messages() {
        MainActivity main = main(R.id.btn_work);
        tap(main.findViewById(R.id.iv_message));
        MessageListActivity types = follow(main, MessageListActivity.class);
        MessageListAdapter summary = (MessageListAdapter) list(types).getAdapter();
        // The summary lists four message types, and the n4CFJ3 type has one unread message.
        waitFor(() -> summary.getItems().size() == 4);
        assertEquals(1, unread(summary, "n4CFJ3"));

        // one message of the bill type, read on opening
        tapRow(list(types), row(summary, "n4CFJ3"));
        MessageDetailListActivity bills = follow(types, MessageDetailListActivity.class);
        // The type's own list is titled "消息通知" (message notice) and holds two messages.
        assertEquals("消息通知", ((TextView) bills.findViewById(R.id.tv_title)).getText().toString());
        MessageDetailListAdapter ofType = (MessageDetailListAdapter) list(bills).getAdapter();
        waitFor(() -> ofType.getItems().size() == 2);
        tapRow(list(bills), 0);
        Intent open = shadowOf(bills).peekNextStartedActivityForResult().intent;
        MessageDetailActivity one = follow(bills, MessageDetailActivity.class);
        ActivityMessageDetailBinding text = content(one);
        // The opened message is titled "账单待支付" (bill awaiting payment).
        waitFor(() -> "账单待支付".contentEquals(text.tvTitle.getText()));
        one.finish();
        // Finishing the detail and returning its result marks the first message read, and the
        // summary's unread count then drops to 0.
        shadowOf(bills).receiveResult(open, shadowOf(one).getResultCode(), null);
        assertTrue(ofType.getItems().get(0).isIs_read());
        waitFor(() -> unread(summary, "n4CFJ3") == 0);

        // mark all of the electricity type read
        tapRow(list(types), row(summary, "SqKUF2"));
        MessageDetailListActivity power = follow(types, MessageDetailListActivity.class);
        // tv_end_title on this list marks every message of the type read once the dialog is
        // confirmed.
        power.findViewById(R.id.tv_end_title).performClick();
        confirmDialog();
        waitFor(() -> unread(summary, "SqKUF2") == 0);

        // push settings: the switch turns the push channel off and on
        tap(types.findViewById(R.id.tv_end_title));
        MessageSettingsActivity settings = follow(types, MessageSettingsActivity.class);
        CheckBox push = settings.findViewById(R.id.check_box_push);
        assertTrue(push.isChecked());
        push.performClick();
        // Switching push off is stored in SPUtil at once, and a freshly built settings screen
        // reads it back as off.
        assertFalse(SPUtil.getSwitchStatusPush());
        CheckBox reopened = Robolectric.buildActivity(MessageSettingsActivity.class).setup().get().findViewById(R.id.check_box_push);
        assertFalse(reopened.isChecked()); // as the push service reports
        reopened.performClick();
        // Clicking the switch on the new screen stores push as on again.
        assertTrue(SPUtil.getSwitchStatusPush());
    }

    @Test
    public void t12Mine() throws Exception {
        MainActivity main = main(R.id.btn_setting);
        TextView user = main.findViewById(R.id.tvPhone);
        View badge = main.findViewById(R.id.mTvRealNameCertification);
        // The greeting shows the stored name, and the certification badge must disappear once the
        // profile has loaded.
        assertEquals("张三，欢迎回家", user.getText().toString());
        waitFor(() -> badge.getVisibility() == View.GONE);

        // settings, real-name certification with both ID photos
        tap(main.findViewById(R.id.tv_settings));
        SettingActivity settings = follow(main, SettingActivity.class);
        tap(settings.findViewById(R.id.go_user_check));
        // The intent is peeked so that follow can still build the certification screen and its
        // result can be returned to settings.
        Intent toCertify = shadowOf(settings).peekNextStartedActivityForResult().intent;
        RealNameCertificationActivity certify = follow(settings, RealNameCertificationActivity.class);
        ((MyCustomView02) certify.findViewById(R.id.mcv_name)).setValue("张三");
        ((MyCustomView02) certify.findViewById(R.id.mcv_id_card_number)).setValue("440305199001011234");
        grantPhotoPermissions();
        photo(certify, certify.findViewById(R.id.iv_id_card_front), false);
        // Each photo upload shows a dialog, and the next step waits until it has closed.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        photo(certify, certify.findViewById(R.id.iv_id_card_back), true);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        certify.findViewById(R.id.tv_submit).performClick();
        waitFor(certify::isFinishing);
        // A successful certification toasts "实名认证成功" (certified) and makes the badge on the Mine
        // tab visible.
        assertEquals("实名认证成功", ShadowToast.getTextOfLatestToast());
        waitFor(() -> badge.getVisibility() == View.VISIBLE);
        shadowOf(settings).receiveResult(toCertify, shadowOf(certify).getResultCode(), null);
        // Once certified, the entry is refused with "已经实名认证" (already certified).
        settings.findViewById(R.id.go_user_check).performClick();
        assertEquals("已经实名认证", ShadowToast.getTextOfLatestToast());

        // nickname and sex (a moment later: the buttons ignore a second tap in the same frame)
        shadowOf(Looper.getMainLooper()).idle();
        tap(settings.findViewById(R.id.tv_personal_info));
        PersonalInfoActivity info = follow(settings, PersonalInfoActivity.class);
        MyCustomViewSwitch sex = info.findViewById(R.id.mcv_sex);
        // The sex switch starts checked. Clicking ctv_sex flips it, so a freshly built screen must
        // show it unchecked.
        waitFor(sex::isChecked);
        ((EditText) info.findViewById(R.id.et_name)).setText("李四");
        info.findViewById(R.id.ctv_sex).performClick();
        info.findViewById(R.id.tv_confirm).performClick();
        waitFor(info::isFinishing);
        // Saving updates the greeting with the new nickname.
        assertEquals("李四，欢迎回家", user.getText().toString());
        PersonalInfoActivity again = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        // The new screen's loading dialog, if there is one, must close before its fields are read.
        waitFor(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("李四", ((EditText) again.findViewById(R.id.et_name)).getText().toString());
        assertFalse(((MyCustomViewSwitch) again.findViewById(R.id.mcv_sex)).isChecked());

        // about us, and the hotline
        tap(main.findViewById(R.id.tv_about_us));
        AboutUsActivity about = follow(main, AboutUsActivity.class);
        // The version text must be longer than three characters.
        assertTrue(((TextView) about.findViewById(R.id.tv_version)).getText().length() > 3);
        main.findViewById(R.id.tv_service_telephone).performClick();
        // The hotline asks for confirmation first; only then is a dial intent started, carrying
        // the tel: number.
        confirmDialog();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4001234567", dial.getDataString());
    }

    @Test
    public void t13DoorLocksAndKeypadPassword() {
        MainActivity main = main(R.id.btn_setting);
        tap(main.findViewById(R.id.iv_my_door_lock));
        DoorLockListActivity locks = follow(main, DoorLockListActivity.class);
        DoorLockAdapter rows = (DoorLockAdapter) list(locks).getAdapter();
        waitFor(() -> rows.getItems().size() == 2);
        // The row's data binding gives direct access to its password field.
        AdapterDoorLockBinding first = DataBindingUtil.getBinding(row(list(locks), 0));
        first.mcvPassword.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.tv_message)).setText("246810");
        dialog.findViewById(R.id.mctv_positive_button).performClick();
        waitFor(() -> "修改密码成功".equals(ShadowToast.getTextOfLatestToast()));
        // The row is fetched again after the change and must show the new password.
        assertEquals("246810", ((AdapterDoorLockBinding) DataBindingUtil.getBinding(row(list(locks), 0))).mcvPassword.getValue());

        // A freshly built list reloads from the server, and its first lock must keep the new
        // password.
        DoorLockListActivity reopened = Robolectric.buildActivity(DoorLockListActivity.class).setup().get();
        DoorLockAdapter stored = (DoorLockAdapter) list(reopened).getAdapter();
        waitFor(() -> stored.getItems().size() == 2);
        assertEquals("246810", stored.getItems().get(0).getPassword());
    }

    @Test
    public void t15WeChatCallback() {
        // WeChat answers a log-in request
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "wx-code";
        Intent intent = weChatHandsBack(resp);
        // The entry activity resolved for this intent must be exported so that another app can
        // start it.
        assertTrue(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.exported);
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get().isFinishing());
        // The response is logged under the tag "tenant", as "微信:" followed by the response's class
        // name.
        assertTrue(ShadowLog.getLogsForTag("tenant").stream().anyMatch(l -> l.msg.startsWith("微信:" + SendAuth.Resp.class.getName())));
        // A mini-program payment cancelled in WeChat opens no result screen (T9 follows a paid one)
        WXLaunchMiniProgram.Resp cancelled = new WXLaunchMiniProgram.Resp();
        // A cancelled mini-program payment starts nothing, and the entry screen still finishes.
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        Activity entry = Robolectric.buildActivity(WXEntryActivity.class, weChatHandsBack(cancelled)).setup().get();
        assertNull(shadowOf(entry).getNextStartedActivity());
        assertTrue(entry.isFinishing());
    }
}
