package com.cynerix.elock.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.LoginInfo;
import unnamed.RecordByIdDao;
import unnamed.SessionInfo;

/** The rules the lock service jobs rest on: each request's key, unknown locks, the offline list's age. */
@RunWith(RobolectricTestRunner.class)
public class LockServiceRulesTest extends LockServiceTestBase {

    @Test
    public void eachAnswerIsDecodedWithItsOwnRequestsKey() throws InterruptedException {
        // The province request is started without waiting. The 5 ms sleep lets it get under way
        // before the city request, so both are outstanding at once.
        Result provinces = new Result();
        SDKCoreHelper.getProvince(provinces);
        Thread.sleep(5);
        Result cities = call(l -> SDKCoreHelper.getCity("440000", l));
        // The province answer is awaited only after the city answer arrived, yet each body must
        // still hold its own first entry.
        assertEquals("广东省", await(provinces).json().getAsJsonArray("data").get(0).getAsJsonObject().get("name").getAsString());
        assertEquals("深圳市", cities.json().getAsJsonArray("data").get(0).getAsJsonObject().get("name").getAsString());
        assertNotEquals(SessionInfo.getInstance().getValue(10001), SessionInfo.getInstance().getValue(10002));
    }

    @Test
    public void anUnknownLockIsRefused() {
        assertEquals("6100006", call(l -> SDKCoreHelper.getLockDetails("C4A1B2C3D4FF", l)).code);
    }

    @Test
    public void theOfflineListIsRefusedOnceOlderThanItsLimit() {
        // Fetching the lock list first gives the log-in record an offline list and a sync time
        // that the next steps age.
        call(SDKCoreHelper::getLockList);
        RecordByIdDao dao = new RecordByIdDao(RuntimeEnvironment.getApplication());
        LoginInfo info = dao.queryById(OWNER);
        // Two days back (2 × 86,400,000 = 172,800,000 ms) is still inside the limit, so the list
        // comes back through onSuccess.
        info.listSyncTime = System.currentTimeMillis() - 2 * 86400000L;
        dao.save(info);
        assertNotNull(call(l -> SDKCoreHelper.getOffLineLockList(OWNER, "7000001", "离线列表已过期", l)).success);
        // Four days back is past the limit, so the call fails with the code it was given. The
        // limit therefore lies somewhere between two and four days.
        info.listSyncTime = System.currentTimeMillis() - 4 * 86400000L;
        dao.save(info);
        assertEquals("7000001", call(l -> SDKCoreHelper.getOffLineLockList(OWNER, "7000001", "离线列表已过期", l)).code);
        // A phone with no stored log-in record gets the same refusal code, even with an empty
        // message.
        assertEquals("7000001", call(l -> SDKCoreHelper.getOffLineLockList("13700137000", "7000001", "", l)).code);
    }
}
