/*
 * Checks that SDKCoreHelper.init binds the SDK's Bluetooth service under Robolectric and that
 * release unbinds the same connection. The service is built by hand and its binder registered with
 * the shadow application, so the bind hands init this exact instance. Idling the main looper
 * delivers the connection, and the helper must then hold that instance.
 */
package com.cynerix.elock.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Looper;

import com.cynerix.elock.core.bt.service.BleServiceM;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import unnamed.SdkCore;

@RunWith(RobolectricTestRunner.class)
public class SDKCoreHelperTest {

    @Test
    public void initBindsTheLockServiceAndReleaseUnbindsIt() {
        Application app = RuntimeEnvironment.getApplication();
        // Bluetooth is switched on in the shadow adapter before anything is built or bound.
        shadowOf(((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter()).setEnabled(true);
        // Robolectric's bind does not create the service: it is built here, with the context that
        // init sets before the bind, and its binder handed to the bind.
        SdkCore.getInstance().mContext = app;
        BleServiceM service = Robolectric.buildService(BleServiceM.class).create().get();
        ShadowApplication shadowApp = shadowOf(app);
        // Registering the binder under BleServiceM's component makes bindService hand this binder
        // to the connection that init passes.
        shadowApp.setComponentNameAndServiceForBindService(new ComponentName(app, BleServiceM.class),
                service.onBind(new Intent(app, BleServiceM.class)));

        SDKCoreHelper.init(app);
        // Robolectric posts onServiceConnected to the main looper, so the helper only receives the
        // service after this idle.
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one connection must be bound. It is kept so the unbind below can be matched to
        // this same object.
        assertEquals(1, shadowApp.getBoundServiceConnections().size());
        ServiceConnection connection = shadowApp.getBoundServiceConnections().get(0);
        // assertSame requires the helper to hold the very service built above, not a copy.
        assertSame(service, SDKCoreHelper.getInstance().bleService);
        // After the bind, the service's scanner and timeout timer must both exist.
        assertNotNull(service.scanner);
        assertNotNull(service.timeoutTimer);

        SDKCoreHelper.release();
        // The test does no idle after release, so the unbind must be recorded at once.
        assertTrue(shadowApp.getUnboundServiceConnections().contains(connection));
    }
}
