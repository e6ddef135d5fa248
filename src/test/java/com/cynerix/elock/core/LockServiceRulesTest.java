package com.cynerix.elock.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import com.cynerix.elock.core.nw.NwModel;
import com.cynerix.volley.VolleyError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import unnamed.AccessUrlErrorListener;
import unnamed.AccessUrlListener;
import unnamed.LoginInfo;
import unnamed.RecordByIdDao;
import unnamed.SdkConfig;
import unnamed.SessionInfo;

/** The rules the lock service jobs rest on: keys and token, access fail-over, unknown locks, the offline list's age. */
@RunWith(RobolectricTestRunner.class)
public class LockServiceRulesTest extends LockServiceTestBase {

    @Test
    public void eachAnswerIsDecodedWithItsOwnRequestsKeyAndAForeignTokenIsRefused() throws InterruptedException {
        Result provinces = new Result();
        SDKCoreHelper.getProvince(provinces);
        Thread.sleep(5);
        Result cities = call(l -> SDKCoreHelper.getCity("440000", l));
        assertEquals("广东省", await(provinces).json().getAsJsonArray("data").get(0).getAsJsonObject().get("name").getAsString());
        assertEquals("深圳市", cities.json().getAsJsonArray("data").get(0).getAsJsonObject().get("name").getAsString());
        assertNotEquals(SessionInfo.getInstance().getValue(10001), SessionInfo.getInstance().getValue(10002));

        // A token hashed with another device's MAC is refused ("校验错误": the SDK's 6000005).
        String mac = SessionInfo.getInstance().mac;
        SessionInfo.getInstance().mac = "02:00:5E:10:00:99";
        try {
            assertEquals("6000005", call(SDKCoreHelper::getProvince).code);
        } finally {
            SessionInfo.getInstance().mac = mac;
        }
    }

    @Test
    public void aFailedAccessLookUpMovesToTheNextAddress() {
        List<String> tried = new ArrayList<>();
        NwModel model = new NwModel(RuntimeEnvironment.getApplication(), null, msg -> false) {
            @Override
            public void getUrl(String url, int code, Map<String, String> params, Map<String, String> header, Map<String, File> files) {
                tried.add(url);
            }

            @Override
            public void handleError(VolleyError error, int code) {
                tried.add("error");
            }
        };
        String first = SdkConfig.serverUrl;
        new AccessUrlErrorListener(model, first, 10001, null, null, null).onErrorResponse(new VolleyError());
        new AccessUrlListener(model, 10001, null, null, null, tried.get(0)).onResponse("{\"status\":\"0\"}");
        new AccessUrlListener(model, 10001, null, null, null, tried.get(1)).onResponse("{\"status\":\"1\",\"data\":{}}");
        assertEquals(Arrays.asList(first.replace("access1", "access2"), first.replace("access1", "access3"), "error"), tried);
    }

    @Test
    public void anUnknownLockIsRefused() {
        assertEquals("6100006", call(l -> SDKCoreHelper.getLockDetails("C4A1B2C3D4FF", l)).code);
        call(SDKCoreHelper::getLockList);
        // Another user, with the owner's list still cached: the service refuses the lock it does not give them.
        logIn("13900139000");
        assertEquals("无权操作此门锁", call(l -> SDKCoreHelper.getLockDetails(LOCK2, l)).message);
    }

    @Test
    public void theOfflineListIsRefusedOnceOlderThanItsLimit() {
        call(SDKCoreHelper::getLockList);
        RecordByIdDao dao = new RecordByIdDao(RuntimeEnvironment.getApplication());
        LoginInfo info = dao.queryById(OWNER);
        info.listSyncTime = System.currentTimeMillis() - 2 * 86400000L;
        dao.save(info);
        assertNotNull(call(l -> SDKCoreHelper.getOffLineLockList(OWNER, "7000001", "离线列表已过期", l)).success);
        info.listSyncTime = System.currentTimeMillis() - 4 * 86400000L;
        dao.save(info);
        assertEquals("7000001", call(l -> SDKCoreHelper.getOffLineLockList(OWNER, "7000001", "离线列表已过期", l)).code);
        assertEquals("7000001", call(l -> SDKCoreHelper.getOffLineLockList("13700137000", "7000001", "", l)).code);
    }
}
