/*
 * Robolectric tests of the rules that the main job tests depend on: filtering houses by price and
 * by combined conditions, turning a failure answer into a toast, sending the user to the log-in
 * screen, and refusing forms with empty fields. Each test builds one screen, drives it with taps
 * and typed text, and then checks the row count, toast or started intent that results. The helpers
 * browse, pick and rows come from MainJobsTest, and tap, waitFor, list and tapLabel are inherited.
 */
package com.zenvotia.tenant.jobs;

import static com.zenvotia.tenant.jobs.MainJobsTest.browse;
import static com.zenvotia.tenant.jobs.MainJobsTest.pick;
import static com.zenvotia.tenant.jobs.MainJobsTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvotia.tenant.R;
import com.zenvotia.tenant.TenantTestBase;
import com.zenvotia.tenant.ui.activity.LoginActivity;
import com.zenvotia.tenant.ui.activity.MainActivity;
import com.zenvotia.tenant.ui.activity.detail.HouseDetailActivity;
import com.zenvotia.tenant.ui.activity.reservation.BookToSeeActivity;
import com.zenvotia.tenant.ui.activity.reservation.MyReservationListActivity;
import com.zenvotia.tenant.ui.fragment.HouseFragment;
import com.zenvotia.tenant.utils.SPUtil;
import com.zenvotia.tenant.widget.MyCustomView01;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The rules that T1-T6 rest on: filters and paging, failure answers, log-in codes, empty fields. */
public class MainRulesTest extends TenantTestBase {

    @Test
    public void openPriceRangesAndCombinedConditionsFilterTheHouses() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The house tab has to be shown before browse(main) can reach its fragment and list.
        tap(main.findViewById(R.id.btn_house));
        HouseFragment browse = browse(main);
        RecyclerView list = list(browse.getView());
        // With no filter the list settles at ten rows, and each later count is measured against
        // this loaded list.
        waitFor(() -> rows(list) == 10);
        // The "10000以上" (over 10000) price option leaves one house, and "0-2000" leaves two.
        pick(browse, R.id.tv_price, "10000以上");
        waitFor(() -> rows(list) == 1);
        pick(browse, R.id.tv_price, "0-2000");
        waitFor(() -> rows(list) == 2);
        // The more-conditions popup opens from tv_detail, and its content view is kept in more for
        // this opening and the next one.
        tap(browse.getView().findViewById(R.id.tv_detail));
        View more = browse.currentPopupWindow.getContentView();
        // These three labels are combined with the 0-2000 price that is still picked, and together
        // they narrow the two houses to one.
        tapLabel(more, "合租");
        tapLabel(more, "独立阳台");
        tapLabel(more, "wifi");
        tap(more.findViewById(R.id.tv_confirm));
        waitFor(() -> rows(list) == 1);
        tap(browse.getView().findViewById(R.id.tv_detail));
        // Reset is tapped in the view captured at the first opening. The price filter is not part
        // of that popup, so after confirming, the count goes back to the two houses in 0-2000
        // rather than ten.
        tap(more.findViewById(R.id.tv_reset));
        tap(more.findViewById(R.id.tv_confirm));
        waitFor(() -> rows(list) == 2);
    }

    @Test
    public void aFailureAnswerBecomesItsToast() {
        // Room 999 does not exist on the concentrated server, so the detail request fails. The
        // expected toast is the notice that the listing does not exist.
        Robolectric.buildActivity(HouseDetailActivity.class,
                new Intent().putExtra("room_id", 999).putExtra("server", "concentrated")).setup();
        waitFor(() -> "提示：房源不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void codes1001And1008OpenTheLogInScreen() {
        // Here there is no stored log-in at all; in the second case below, the phone log-in is
        // stored but the server rejects it.
        opensLogIn(Robolectric.buildActivity(MyReservationListActivity.class).setup().get());
        SPUtil.putTokenPhone(PHONE); // a log-in that the server no longer knows
        opensLogIn(Robolectric.buildActivity(MyReservationListActivity.class).setup().get());
    }

    /**
     * getNextStartedActivity removes each intent it returns, so every poll consumes one started
     * activity until a LoginActivity intent turns up.
     */
    private static void opensLogIn(Activity from) {
        waitFor(() -> {
            Intent next = shadowOf(from).getNextStartedActivity();
            return next != null && LoginActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }

    @Test
    public void emptyFieldsAreRefusedBeforeAnyRequest() {
        // A phone number is typed but no code. The toast is checked right after the tap without
        // waiting, so the refusal comes before any request.
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(PHONE);
        tap(login.findViewById(R.id.tv_login));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        // The booking form checks its fields in order: name, then contact, then viewing time. Each
        // tap fills one more field, and the toast names the next one that is missing.
        Activity book = Robolectric.buildActivity(BookToSeeActivity.class).setup().get();
        tap(book.findViewById(R.id.tv_apply));
        assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());
        ((MyCustomView01) book.findViewById(R.id.mcv_name)).setValue("李四");
        tap(book.findViewById(R.id.tv_apply));
        assertEquals("请填写联系方式", ShadowToast.getTextOfLatestToast());
        ((MyCustomView01) book.findViewById(R.id.mcv_phone)).setValue(PHONE);
        tap(book.findViewById(R.id.tv_apply));
        assertEquals("请选择看房时间", ShadowToast.getTextOfLatestToast());
        // The activity has not finished, so nothing was submitted while the viewing time was
        // empty.
        assertFalse(book.isFinishing());
    }
}
