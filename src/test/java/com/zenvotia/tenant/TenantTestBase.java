package com.zenvotia.tenant;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.zenvotia.tenant.http.MyRetrofit;
import com.zenvotia.tenant.ui.activity.LoginActivity;
import com.zenvotia.tenant.utils.SPUtil;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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

    /** Runs the main looper until the condition holds (requests run on Rx's io threads). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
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
}
