package com.cynerix.elock.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.provider.Settings;

import com.cynerix.elock.core.nw.it.OnResultListener;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;

import java.util.function.Consumer;

import server.LockServer;
import unnamed.Md5Util;

/** Starts the lock service stand-in, points the SDK's setting at it and logs in as the app does. */
public abstract class LockServiceTestBase {
    static final String OWNER = "13800138000";
    static final String LOCK1 = "C4A1B2C3D401";
    static final String LOCK2 = "C4A1B2C3D402";
    private static LockServer server;

    /** The SDK reads its setting once: the build gives it a free port (pom.xml), else the first test class picks one. */
    @BeforeClass
    public static void startServer() {
        String url = System.getProperty("lockservice.url", "");
        server = LockServer.start(url.isEmpty() ? 0 : Integer.parseInt(url.replaceAll(".*:(\\d+)/.*", "$1")));
        System.setProperty("lockservice.url", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void logIn() {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f2c9a7e10b3d468");
        SDKCoreHelper.init(app);
        logIn(OWNER);
    }

    /** DoorFragment's log-in: app id, the phone twice, a timestamp and MD5(app secret + timestamp). */
    static void logIn(String phone) {
        String time = String.valueOf(System.currentTimeMillis());
        Result r = call(l -> SDKCoreHelper.login("YOUR_APP_ID", phone, phone, time, Md5Util.md5("YOUR_APP_SECRET" + time), l));
        assertEquals("6100001", r.json().get("status").getAsString());
    }

    static final class Result implements OnResultListener {
        String success, code, message;

        @Override
        public void onSuccess(String result) {
            success = result;
        }

        @Override
        public void onError(String errorCode, String errorMsg) {
            code = errorCode;
            message = errorMsg;
        }

        JsonObject json() {
            assertTrue("failed: " + code + " " + message, success != null);
            return JsonParser.parseString(success).getAsJsonObject();
        }
    }

    /** Runs an SDK call and idles the main looper, where Volley delivers, until its listener is called. */
    static Result call(Consumer<OnResultListener> request) {
        Result r = new Result();
        request.accept(r);
        return await(r);
    }

    static Result await(Result r) {
        long end = System.currentTimeMillis() + 20000;
        while (r.success == null && r.code == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("no answer", r.success != null || r.code != null);
        return r;
    }

    static String ok(Result r) {
        return r.json().get("status").getAsString();
    }
}
