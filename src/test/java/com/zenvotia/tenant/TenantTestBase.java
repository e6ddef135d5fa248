package com.zenvotia.tenant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.zenvotia.tenant.http.MyRetrofit;
import com.zenvotia.tenant.ui.activity.LoginActivity;
import com.zenvotia.tenant.utils.SPUtil;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import server.TenantServer;

/** The tenant server stand-in for a test class, the app pointed at it, and a log-in through LoginActivity. */
@RunWith(RobolectricTestRunner.class)
public abstract class TenantTestBase {
    protected static final String PHONE = "13800138000";
    protected static TenantServer server;

    @BeforeClass
    public static void startServer() {
        server = TenantServer.start(0);
        System.setProperty(MyRetrofit.SERVER_PROPERTY, server.url());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty(MyRetrofit.SERVER_PROPERTY);
        server.stop();
    }

    /**
     * Runs what the test left queued, and resets what outlives a test in static fields: ButterKnife's tap guard (it
     * re-opens from the main looper, whose queue is dropped between tests) and FileProvider's roots (kept from the
     * first test's storage folders).
     */
    @After
    public void settleMainLooper() throws ReflectiveOperationException {
        shadowOf(Looper.getMainLooper()).idle();
        java.lang.reflect.Field tapGuard = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        tapGuard.setAccessible(true);
        tapGuard.set(null, true);
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
    }

    /** Runs the main looper until the condition holds (requests run on Rx's io threads). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out; last toast: " + ShadowToast.getTextOfLatestToast(), System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Logs in as a user would: phone, the SMS code that the server issued, log-in. */
    protected static void logIn(String phone) {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        String before = TenantServer.lastCode(phone);
        login.findViewById(R.id.tv_get_code).performClick();
        waitFor(() -> TenantServer.lastCode(phone) != null && !TenantServer.lastCode(phone).equals(before));
        ((EditText) login.findViewById(R.id.et_code)).setText(TenantServer.lastCode(phone));
        login.findViewById(R.id.tv_login).performClick();
        waitFor(() -> phone.equals(SPUtil.getTokenPhone()));
    }

    /** A user's tap: the click, then a second on the main looper (ButterKnife and ViewUtil hold repeated clicks). */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    /** The texts that a view tree shows (its visible TextViews), one a line. */
    public static String text(View view) {
        if (view == null || view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) return ((TextView) view).getText().toString().trim();
        StringBuilder out = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String child = text(((ViewGroup) view).getChildAt(i));
            if (!child.isEmpty()) out.append(out.length() > 0 ? "\n" : "").append(child);
        }
        return out.toString();
    }

    /** Opens the screen that the given one started next, which must be of that type. */
    protected static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The list of a screen or page: the RecyclerView inside its refresh layout. */
    protected static RecyclerView list(View root) {
        ViewGroup refresh = root.findViewById(R.id.refresh_layout);
        for (int i = 0; i < refresh.getChildCount(); i++)
            if (refresh.getChildAt(i) instanceof RecyclerView) return (RecyclerView) refresh.getChildAt(i);
        throw new AssertionError("no list");
    }

    protected static RecyclerView list(Activity a) {
        return list(a.getWindow().getDecorView());
    }

    /** Taps the clickable view that holds the label. */
    protected static void tapLabel(View root, String label) {
        View hit = find(root, label);
        assertTrue("no " + label, hit != null);
        while (!hit.hasOnClickListeners()) hit = (View) hit.getParent();
        tap(hit);
    }

    private static View find(View v, String label) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(label)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View hit = find(((ViewGroup) v).getChildAt(i), label);
            if (hit != null) return hit;
        }
        return null;
    }

    /** WeChat hands an answer back through the SDK's own channel, sent from WeChat's package; the intent that it starts. */
    protected static Intent weChatHandsBack(BaseResp resp) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.bundle = bundle;
        assertTrue(MMessageActV2.send(new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        }, args));
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
