/*
 * Drives lock-service calls through SDKCoreHelper and checks the JSON each one returns. The base
 * class's call helper collects a result whose code, message and json the tests read. Many tests
 * fetch the lock list first, then call per-lock operations and fetch the list again to see their
 * effect. The tests share no state with one another; each starts logged in as the base class sets
 * up.
 */
package com.cynerix.elock.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

import unnamed.LockListCache;

/** L1-L9 through SDKCoreHelper against the lock service stand-in (L1's Bluetooth binding: SDKCoreHelperTest). */
@RunWith(RobolectricTestRunner.class)
public class LockServiceJobsTest extends LockServiceTestBase {

    /**
     * Returns the data array of a fresh lock-list fetch. Tests call it before per-lock calls, and
     * again after a change to read the updated fields.
     */
    private static JsonArray locks() {
        return call(SDKCoreHelper::getLockList).json().getAsJsonArray("data");
    }

    /**
     * Linear search by mac. Null when no entry matches, which the unbind check relies on.
     */
    private static JsonObject lock(JsonArray locks, String mac) {
        for (int i = 0; i < locks.size(); i++)
            if (mac.equals(locks.get(i).getAsJsonObject().get("mac").getAsString())) return locks.get(i).getAsJsonObject();
        return null;
    }

    @Test
    public void releaseEndsTheSessionUntilTheNextInitAndLogIn() {
        locks();
        // After release, a per-lock call fails with the asserted code instead of returning
        // details.
        SDKCoreHelper.release();
        assertEquals("6100003", call(l -> SDKCoreHelper.getLockDetails(LOCK1, l)).code);
        // Bluetooth off again, as at the first init: the Bluetooth bind (SDKCoreHelperTest) waits for the adapter.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        // Init followed by log-in restores the session, and the same lock's details come back
        // again.
        SDKCoreHelper.init(RuntimeEnvironment.getApplication());
        logIn(OWNER);
        assertEquals("L1001", call(l -> SDKCoreHelper.getLockDetails(LOCK1, l)).json().getAsJsonObject("data").get("lockId").getAsString());
    }

    @Test
    public void faceLogInMatchesTheEnrolledFace() {
        // ok takes the result and yields the code the test compares. Only the enrolled face bytes
        // match; any other bytes give the failure message.
        assertEquals("6100001", ok(call(l -> SDKCoreHelper.loginFaceCheck("face:13800138000".getBytes(StandardCharsets.UTF_8), l))));
        Result wrong = call(l -> SDKCoreHelper.loginFaceCheck("someone else".getBytes(StandardCharsets.UTF_8), l));
        assertEquals("人脸比对失败", wrong.message);
    }

    @Test
    public void lockListOnlineThenOfflineFromTheStoredList() {
        JsonArray online = locks();
        // The online list holds both locks, and lock 2 is listed with ownerType 1.
        assertEquals(2, online.size());
        assertEquals("1", lock(online, LOCK2).get("ownerType").getAsString());
        assertEquals("302室大门", lock(online, LOCK2).get("lockName").getAsString());
        assertEquals(1, lock(online, LOCK1).get("depositState").getAsInt());

        // Emptying the in-memory list means the offline call must rebuild it. The array it returns
        // equals the online one, and findLockByMac works again afterwards.
        LockListCache.getInstance().setLockList(null);
        JsonArray offline = call(l -> SDKCoreHelper.getOffLineLockList(OWNER, "7000001", "离线列表不可用", l)).json().getAsJsonArray("data");
        assertEquals(online, offline);
        assertEquals("L1001", LockListCache.getInstance().findLockByMac(LOCK1).getLockId());
    }

    @Test
    public void bindThenUnbindALock() {
        // 12-digit code of the lock's QR code; its name comes as the second argument.
        assertEquals("1", ok(call(l -> SDKCoreHelper.bindLock("0A1B2C3D4E03", "我的新锁", "440305", "440305001001", "3栋303", l))));
        JsonObject bound = lock(locks(), "C4A1B2C3D403");
        assertEquals("我的新锁", bound.get("lockName").getAsString());
        assertEquals("1", bound.get("ownerType").getAsString());
        // A second bind with the same code fails with the already-bound message, even with the
        // other fields empty.
        Result again = call(l -> SDKCoreHelper.bindLock("0A1B2C3D4E03", "", "", "", "", l));
        assertEquals("门锁已被绑定", again.message);

        // After unbinding, a new fetch no longer lists the lock, so lock() returns null.
        assertEquals("1", ok(call(l -> SDKCoreHelper.unbindLock("C4A1B2C3D403", l))));
        assertEquals(null, lock(locks(), "C4A1B2C3D403"));
    }

    @Test
    public void authorisationsForAppUsersWeChatUsersAndIdCards() {
        locks();
        // The authorisation is created with an end in 2030, and extendAuth moves it to 2031. The
        // list then holds the existing entry plus this one at index 1, showing the extended end.
        assertEquals("1", ok(call(l -> SDKCoreHelper.authApp(LOCK1, "13700137000", "2025-01-01 00:00", "2030-06-30 23:59", "新租客", l))));
        assertEquals("1", ok(call(l -> SDKCoreHelper.extendAuth(LOCK1, "13700137000", "1", "2031-06-30 23:59", l))));
        JsonArray apps = call(l -> SDKCoreHelper.authAppList(LOCK1, l)).json().getAsJsonArray("data");
        assertEquals(2, apps.size());
        JsonObject added = apps.get(1).getAsJsonObject();
        assertEquals("13700137000", added.get("targetUserId").getAsString());
        assertEquals("2031-06-30 23:59", added.get("endDate").getAsString());
        // Deleting the added user leaves the one earlier entry.
        assertEquals("1", ok(call(l -> SDKCoreHelper.authAppDelete(LOCK1, "13700137000", l))));
        assertEquals(1, call(l -> SDKCoreHelper.authAppList(LOCK1, l)).json().getAsJsonArray("data").size());

        // WeChat authorisations follow the same add, list and delete path, with the list growing
        // from one entry to two.
        assertEquals("1", ok(call(l -> SDKCoreHelper.authWx(LOCK1, "oWx9Kp3", "2027-01-01", "2027-12-31", "访客", l))));
        assertEquals(2, call(l -> SDKCoreHelper.authWxList(LOCK1, l)).json().getAsJsonArray("data").size());
        assertEquals("1", ok(call(l -> SDKCoreHelper.authWxDelete(LOCK1, "oWx9Kp3", l))));

        // Type "1" lists ID cards. Deleting the one card by its card id and code leaves the list
        // empty.
        JsonArray cards = call(l -> SDKCoreHelper.authIdcardList(LOCK1, "1", l)).json().getAsJsonArray("data");
        assertEquals("DN4403050001", cards.get(0).getAsJsonObject().get("dnCode").getAsString());
        assertEquals("1", ok(call(l -> SDKCoreHelper.authIdcardDelete(LOCK1, "E0040150A1B2C3D4", "DN4403050001", l))));
        assertEquals(0, call(l -> SDKCoreHelper.authIdcardList(LOCK1, "1", l)).json().getAsJsonArray("data").size());
    }

    @Test
    public void handOverThenGiveBackManagement() {
        locks();
        // Handing over management turns lock 2's ownerType from 1 to 2 on the next fetch, and
        // giving it back restores 1.
        assertEquals("1", ok(call(l -> SDKCoreHelper.authManagement(LOCK2, "3", "13900139000", "2025-01-01", "2030-12-31", l))));
        assertEquals("2", lock(locks(), LOCK2).get("ownerType").getAsString());
        assertEquals("1", ok(call(l -> SDKCoreHelper.giveBackManagement(LOCK2, "1", l))));
        assertEquals("1", lock(locks(), LOCK2).get("ownerType").getAsString());
    }

    @Test
    public void lockDetailsRenamesOfficeModeAndPowerSaving() {
        locks();
        JsonObject details = call(l -> SDKCoreHelper.getLockDetails(LOCK1, l)).json().getAsJsonObject("data");
        assertEquals("张伟", details.get("ownerName").getAsString());
        assertEquals(1, details.get("authAppCount").getAsInt());
        assertEquals(1, details.get("authCardACount").getAsInt());

        assertEquals("1", ok(call(l -> SDKCoreHelper.updateLockName(LOCK1, "前门", l))));
        assertEquals("1", ok(call(l -> SDKCoreHelper.updateCardName(LOCK1, "04A1B2C3", "备用门卡", l))));
        assertEquals("备用门卡", call(l -> SDKCoreHelper.authIdcardList(LOCK1, "2", l)).json()
                .getAsJsonArray("data").get(0).getAsJsonObject().get("cardAlias").getAsString());

        // The settings text comes from the cached list. Each setter is given the current text, and
        // the list is fetched again before the cached text is read, so the second setter keeps the
        // office mode the first one set.
        String settings = LockListCache.getInstance().findLockByMac(LOCK1).getSettingsData();
        assertFalse(SDKCoreHelper.getOfficeMode(settings));
        assertEquals("1", ok(call(l -> SDKCoreHelper.setOfficeMode(LOCK1, settings, true, l))));
        assertEquals("前门", lock(locks(), LOCK1).get("lockName").getAsString());
        String office = LockListCache.getInstance().findLockByMac(LOCK1).getSettingsData();
        assertTrue(SDKCoreHelper.getOfficeMode(office));
        assertEquals("1", ok(call(l -> SDKCoreHelper.setPowerSavingMode(LOCK1, office, true, l))));
        locks();
        String both = LockListCache.getInstance().findLockByMac(LOCK1).getSettingsData();
        assertTrue(SDKCoreHelper.getPowerSavingMode(both) && SDKCoreHelper.getOfficeMode(both));
    }

    @Test
    public void regionLookUps() {
        // Each level is looked up with a code from the level above: province, city, district, then
        // street or sub-district, then community.
        assertEquals("[{\"code\":\"440000\",\"name\":\"广东省\"},{\"code\":\"110000\",\"name\":\"北京市\"}]",
                call(SDKCoreHelper::getProvince).json().get("data").toString());
        assertEquals(2, call(l -> SDKCoreHelper.getCity("440000", l)).json().getAsJsonArray("data").size());
        assertEquals(2, call(l -> SDKCoreHelper.getDistrict("440300", l)).json().getAsJsonArray("data").size());
        assertEquals(2, call(l -> SDKCoreHelper.getStreet("440305", l)).json().getAsJsonArray("data").size());
        assertEquals(2, call(l -> SDKCoreHelper.getSubDistrict("440305", l)).json().getAsJsonArray("data").size());
        assertEquals("田厦社区", call(l -> SDKCoreHelper.getCommunity("440305001", l)).json()
                .getAsJsonArray("data").get(1).getAsJsonObject().get("name").getAsString());
        // Adding a named community returns a new code. Asking again with the same name returns
        // identical JSON, so no second entry is created.
        JsonObject added = call(l -> SDKCoreHelper.getSubDistrictWithName("440305001", "新园社区", l)).json();
        assertEquals("440305001003", added.getAsJsonObject("data").get("code").getAsString());
        assertEquals(added, call(l -> SDKCoreHelper.getSubDistrictWithName("440305001", "新园社区", l)).json());
    }

    @Test
    public void identityCheckEnrolsTheFaceThatFaceCompareMatches() {
        logIn("13900139000");
        byte[] face = "face:13900139000".getBytes(StandardCharsets.UTF_8);
        // A name that does not fit the ID number is refused. The matching pair enrols the face,
        // which compareFace then accepts while other bytes are refused.
        assertEquals("姓名与身份证号码不一致", call(l -> SDKCoreHelper.confirmPID("张伟", "440305199007081626", face, l)).message);
        assertEquals("1", ok(call(l -> SDKCoreHelper.confirmPID("李娜", "440305199007081626", face, l))));
        assertEquals("1", ok(call(l -> SDKCoreHelper.compareFace(face, l))));
        assertEquals("人脸比对失败", call(l -> SDKCoreHelper.compareFace(new byte[]{1, 2, 3}, l)).message);
    }
}
