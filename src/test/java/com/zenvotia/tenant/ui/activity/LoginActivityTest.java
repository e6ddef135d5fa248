package com.zenvotia.tenant.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.zenvotia.tenant.R;
import com.zenvotia.tenant.utils.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void loginWithEmptyPhoneIsRefused() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

        activity.findViewById(R.id.tv_login).performClick();

        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        assertEquals("", SPUtil.getTokenPhone());
        assertFalse(activity.isFinishing());
    }
}
