package com.zenvotia.tenant.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.zenvotia.tenant.R;
import com.zenvotia.tenant.TenantTestBase;
import com.zenvotia.tenant.adapter.base.BasicBindingAdapter;
import com.zenvotia.tenant.ui.activity.LoginActivity;
import com.zenvotia.tenant.ui.activity.MainActivity;
import com.zenvotia.tenant.ui.activity.detail.HouseDetailActivity;
import com.zenvotia.tenant.ui.activity.reservation.BookToSeeActivity;
import com.zenvotia.tenant.ui.activity.reservation.MyReservationListActivity;
import com.zenvotia.tenant.ui.activity.setting.SettingActivity;
import com.zenvotia.tenant.ui.fragment.HouseFragment;
import com.zenvotia.tenant.utils.SPUtil;
import com.zenvotia.tenant.widget.MyCustomView01;
import com.zenvotia.tenant.widget.dialog.MyAlertDialog;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.Calendar;

/** T1-T6 from MainActivity, as a user taps and types; t6 shows the booking that t5 made. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MainJobsTest extends TenantTestBase {

    /**
     * Each test starts from a loaded home screen of three rows. Before an adapter exists, rows
     * returns -1, so the wait keeps polling.
     */
    private static MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> rows(main.findViewById(R.id.recycler_view)) == 3);
        return main;
    }

    @Test
    public void t1MainScreenVersionCheckAndDeviceBinding() {
        // The installed app already at the server's version: with requests run in turn, no update dialog.
        PackageInfo installed = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        installed.versionName = "2.1.0";
        // The trampoline runs requests on the calling thread in turn, so the version check
        // finishes during setup and idle, before the version is put back. On io threads it could
        // read "2.0.0" instead.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Reset returns later requests to io threads, which waitFor polls.
        RxJavaPlugins.reset();
        installed.versionName = "2.0.0";
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof MyAlertDialog));

        MainActivity main = main();
        // This is the update dialog from the second MainActivity; get() throws if none was shown.
        Dialog update = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof MyAlertDialog).findFirst().get();
        assertTrue(text(update.getWindow().getDecorView()).contains("发现新版本，是否升级？"));
        tap(update.findViewById(R.id.mctv_positive_button));
        // The positive button must start an ACTION_VIEW intent. action pops one started intent per
        // poll.
        waitFor(() -> Intent.ACTION_VIEW.equals(action(main)));

        logIn(PHONE);
        // Device binding runs after log-in and is seen only as a line under the "tenant" log tag.
        waitFor(() -> ShadowLog.getLogsForTag("tenant").stream().anyMatch(l -> l.msg.startsWith("绑定设备成功")));
    }

    @Test
    public void t2LogInAndLogOut() {
        MainActivity main = main();
        // While logged out, the contract entry on the settings tab leads to LoginActivity.
        tap(main.findViewById(R.id.btn_setting));
        tap(main.findViewById(R.id.tv_contract));
        follow(main, LoginActivity.class);
        logIn(PHONE);
        // The header greets the user by the name that the server holds for PHONE.
        assertEquals("张三，欢迎回家", text(main.findViewById(R.id.tvPhone)));

        tap(main.findViewById(R.id.tv_settings));
        Activity settings = follow(main, SettingActivity.class);
        tap(settings.findViewById(R.id.tvLoginOut));
        // Confirming log-out must clear the stored token phone to "", put the header back to the
        // guest label and open LoginActivity from settings.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.mctv_positive_button));
        assertEquals("", SPUtil.getTokenPhone());
        assertEquals("游客身份", text(main.findViewById(R.id.tvPhone)));
        follow(settings, LoginActivity.class);
    }

    @Test
    public void t3HomeSearchAndShortcuts() {
        MainActivity main = main();
        assertEquals("深圳", text(main.findViewById(R.id.tv_location)));
        // While logged out, the reservations shortcut also leads to LoginActivity.
        tap(main.findViewById(R.id.tv_reservation));
        follow(main, LoginActivity.class);

        EditText search = main.findViewById(R.id.et_search);
        search.setText("云栖");
        // The search action moves the pager to page 1, the browse page, and lists the six matches.
        // The second search, typed after switching tabs, lists three.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> rows(list(browse(main).getView())) == 6);
        assertEquals(1, ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());
        tap(main.findViewById(R.id.btn_work));
        search.setText("北京");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> rows(list(browse(main).getView())) == 3);
    }

    @Test
    public void t4BrowseFiltersRefreshAndPaging() throws Exception {
        MainActivity main = main();
        tap(main.findViewById(R.id.btn_house));
        HouseFragment browse = browse(main);
        RecyclerView list = list(browse.getView());
        // The first page holds 10 rows. Scrolling to the end loads the next page, bringing the
        // total to 12. A pull reloads only the first 10.
        waitFor(() -> rows(list) == 10);
        list.scrollBy(0, 10000);
        waitFor(() -> rows(list) == 12);
        pull((SwipeRefreshLayout) list.getParent());
        waitFor(() -> rows(list) == 10);

        // Filters narrow each other: the city leaves 3 rows, the district 2, and the
        // monthly-payment option 1. Sorting by price descending puts the 9800 listing first. The
        // price band then leaves 0, which rows tells apart from -1 for no adapter.
        pick(browse, R.id.tv_location, "北京");
        waitFor(() -> rows(list) == 3);
        pick(browse, R.id.tv_area, "朝阳区");
        waitFor(() -> rows(list) == 2);
        pick(browse, R.id.tv_sort, "价格降");
        waitFor(() -> text(list.getChildAt(0)).contains("9800"));
        tap(browse.getView().findViewById(R.id.tv_detail));
        // currentPopupWindow is the popup that the tv_detail tap just opened.
        View more = browse.currentPopupWindow.getContentView();
        tapLabel(more, "月付");
        tap(more.findViewById(R.id.tv_confirm));
        waitFor(() -> rows(list) == 1);
        pick(browse, R.id.tv_price, "5000 -7500");
        waitFor(() -> rows(list) == 0);
    }

    @Test
    public void t5HouseDetailAndBooking() {
        // The booking is made as this user, and t6 reads it back for the same user.
        logIn(PHONE);
        MainActivity main = main();
        tap(((RecyclerView) main.findViewById(R.id.recycler_view)).getChildAt(0));
        Activity detail = follow(main, HouseDetailActivity.class);
        // The detail screen loads from the server, so the name is awaited rather than read at
        // once.
        waitFor(() -> text(detail.findViewById(R.id.tv_name)).equals("科技园精装一室"));
        tap(detail.findViewById(R.id.tv_book));
        Activity book = follow(detail, BookToSeeActivity.class);
        ((MyCustomView01) book.findViewById(R.id.mcv_name)).setValue("李四");
        tap(book.findViewById(R.id.mcv_booking_time));
        // The latest dialog is the booking-time picker that the tap just opened; tomorrow's date
        // is set on it.
        Dialog time = ShadowDialog.getLatestDialog();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        ((DatePicker) time.findViewById(R.id.date_picker)).updateDate(tomorrow.get(Calendar.YEAR),
                tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        tap(time.findViewById(R.id.tv_confirm));
        ((EditText) book.findViewById(R.id.et_remark)).setText("下班后看房");
        tap(book.findViewById(R.id.tv_apply));
        // A successful booking finishes the screen and shows this toast.
        waitFor(book::isFinishing);
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void t6MyReservations() {
        // The class-wide server still holds t5's booking, found here by the remark typed in t5.
        logIn(PHONE);
        MainActivity main = main();
        tap(main.findViewById(R.id.tv_reservation));
        Activity list = follow(main, MyReservationListActivity.class);
        waitFor(() -> text(list.getWindow().getDecorView()).contains("下班后看房"));
    }

    // ---------------------------------------------------------------- helpers

    private static String action(Activity a) {
        // getNextStartedActivity removes the intent it returns, and gives null when nothing was
        // started.
        Intent i = shadowOf(a.getApplication()).getNextStartedActivity();
        return i == null ? null : i.getAction();
    }

    static HouseFragment browse(MainActivity main) {
        // The Browse page is found among the fragments added so far; the helper throws if it is
        // not there yet.
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof HouseFragment) return (HouseFragment) f;
        throw new AssertionError("no Browse page");
    }

    static int rows(RecyclerView list) {
        // The -1 for a missing adapter keeps a wait for 0 rows from passing before the list
        // exists.
        return list.getAdapter() == null ? -1 : ((BasicBindingAdapter<?, ?>) list.getAdapter()).getItems().size();
    }

    /** A pull on the list: Robolectric draws no spinner, so its end calls the refresh listener here. */
    private static void pull(SwipeRefreshLayout refresh) throws ReflectiveOperationException {
        // SwipeRefreshLayout keeps its listener in a private field, so it is read by reflection.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
    }

    static void pick(HouseFragment browse, int filter, String row) {
        // Tapping the filter opens its popup in currentPopupWindow. The row label is then tapped
        // through its nearest clickable parent.
        tap(browse.getView().findViewById(filter));
        tapLabel(browse.currentPopupWindow.getContentView(), row);
    }
}
