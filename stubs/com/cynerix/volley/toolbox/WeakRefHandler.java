package com.cynerix.volley.toolbox;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Stand-in for the SDK's copy of Volley (com.cynerix.volley): a main-thread Handler that passes each
 * message to a callback it holds weakly.
 */
public class WeakRefHandler extends Handler {
    private final WeakReference<Handler.Callback> callback;

    public WeakRefHandler(Handler.Callback callback) {
        super(Looper.getMainLooper());
        this.callback = new WeakReference<>(callback);
    }

    @Override
    public void handleMessage(Message msg) {
        Handler.Callback target = callback.get();
        if (target != null) target.handleMessage(msg);
    }
}
