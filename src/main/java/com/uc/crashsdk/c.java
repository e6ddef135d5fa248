package com.uc.crashsdk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Map;

/**
 * Records the lifecycle state of every alive activity, reports changes of the
 * foreground state and notices when no tracked activity is left.
 * State 1 means started or resumed, state 2 means created, paused or stopped.
 */
final class c implements Application.ActivityLifecycleCallbacks {

    /**
     * Last reported emptiness, so b.t() fires once per change to empty.
     */
    private boolean b_3 = false;
    /**
     * Last reported foreground state, so b.a is called only on changes.
     */
    private boolean a = false;

    @Override
    public final void onActivityCreated(final Activity activity, final Bundle savedInstanceState) {
        a(activity, 2);
    }

    @Override
    public final void onActivityStarted(final Activity activity) {
        a(activity, 1);
    }

    @Override
    public final void onActivityResumed(final Activity activity) {
        a(activity, 1);
    }

    @Override
    public final void onActivityPaused(final Activity activity) {
        a(activity, 2);
    }

    @Override
    public final void onActivityStopped(final Activity activity) {
        a(activity, 2);
    }

    @Override
    public final void onActivitySaveInstanceState(final Activity activity,
                                                  final Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(final Activity activity) {
        if (!h.I()) {
            return;
        }
        b.access$2200();

        synchronized (b.R) {
            b.R.remove(activity);
            // Passing 2 makes the foreground state come only from the activities still tracked.
            a(2);
        }
    }

    private void a(final Activity activity, final int currState) {
        if (!h.I()) {
            return;
        }
        b.access$2200();
        // Holding b.R keeps the update and the scan below consistent.
        synchronized (b.R) {
            b.R.put(activity, currState);
            a(currState);
        }
    }

    /**
     * Derives from the stored states whether any activity is in the foreground
     * and whether all tracked activities are gone.
     */
    private void a(final int currState) {
        // A state-1 event means foreground without scanning.
        boolean sessionStarted = (1 == currState);
        if (!sessionStarted) {
            // Example: A resumed (1), then B created (2), reports true once. A pausing leaves no
            // 1s, so false is reported.
            for (final Object item : b.R.entrySet()) {
                final Object state = ((Map.Entry<?, ?>) item).getValue();
                if (null != state && 1 == ((Integer) state).intValue()) {
                    sessionStarted = true;
                    break;
                }
            }
        }

        // report foreground changes, then the transition to no tracked activities
        if (a != sessionStarted) {
            b.a(sessionStarted);
            a = sessionStarted;
        }
        final boolean empty = b.R.isEmpty();
        if (b_3 != empty) {
            if (empty) {
                b.t();
            }
            b_3 = empty;
        }
    }
}
