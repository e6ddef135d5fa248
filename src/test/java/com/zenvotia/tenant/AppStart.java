package com.zenvotia.tenant;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zenvotia.tenant.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import server.LockServer;

/**
 * The program's start (README "Start"): starts the tenant and lock servers, points the app and the SDK at them
 * (tenant.server, lockservice.url), launches MainActivity in Robolectric and prints what its screen shows.
 * Not a test: surefire's default patterns leave it out; `-Dtest=AppStart` runs it.
 */
public class AppStart extends TenantTestBase {

    @Test
    public void start() {
        String url = System.getProperty("lockservice.url", "");
        LockServer lock = LockServer.start(url.isEmpty() ? 0 : Integer.parseInt(url.replaceAll(".*:(\\d+)/.*", "$1")));
        System.setProperty("lockservice.url", lock.url());
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            RecyclerView houses = main.findViewById(R.id.recycler_view);
            waitFor(() -> houses.getAdapter() != null && houses.getChildCount() > 0);
            ViewPager pager = main.findViewById(R.id.view_pager);
            View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
            System.out.println("Tenant server " + server.url() + ", lock service " + lock.url() + "\n---- screen");
            System.out.println(text(page) + "\n---- tabs\n" + text((View) main.findViewById(R.id.btn_work).getParent()));
            for (Dialog dialog : ShadowDialog.getShownDialogs())
                if (dialog.isShowing()) System.out.println("---- dialog\n" + text(dialog.getWindow().getDecorView()));
        } finally {
            lock.stop();
        }
    }
}
