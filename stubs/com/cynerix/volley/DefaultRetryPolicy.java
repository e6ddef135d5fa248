package com.cynerix.volley;

/** Stand-in for the SDK's copy of Volley (com.cynerix.volley): hands on to com.android.volley 1.2.1. */
public class DefaultRetryPolicy extends com.android.volley.DefaultRetryPolicy {
    public DefaultRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
    }
}
