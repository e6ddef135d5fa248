package com.zenvotia.tenant.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.zenvotia.tenant.R;
import com.zenvotia.tenant.ui.fragment.DoorFragment;
import com.zenvotia.tenant.ui.fragment.HouseFragment;
import com.zenvotia.tenant.ui.fragment.MineFragment;
import com.zenvotia.tenant.ui.fragment.WorkFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void tabButtonsSwitchBetweenHomeBrowseMineAndDoor() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        assertShown(activity, pager, 0, WorkFragment.class);

        activity.findViewById(R.id.btn_house).performClick();
        assertShown(activity, pager, 1, HouseFragment.class);

        activity.findViewById(R.id.btn_setting).performClick();
        assertShown(activity, pager, 2, MineFragment.class);

        activity.findViewById(R.id.btn_door).performClick();
        assertShown(activity, pager, 3, DoorFragment.class);

        activity.findViewById(R.id.btn_work).performClick();
        assertShown(activity, pager, 0, WorkFragment.class);
    }

    private static void assertShown(MainActivity activity, ViewPager pager, int page, Class<?> fragmentClass) {
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(page, pager.getCurrentItem());
        Fragment shown = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getUserVisibleHint()) shown = fragment;
        }
        assertTrue(fragmentClass.isInstance(shown));
    }
}
