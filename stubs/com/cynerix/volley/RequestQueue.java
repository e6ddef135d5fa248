package com.cynerix.volley;

import com.android.volley.Cache;
import com.android.volley.Network;

/** Stand-in for the SDK's copy of Volley (com.cynerix.volley): hands on to com.android.volley 1.2.1. */
public class RequestQueue extends com.android.volley.RequestQueue {
    public RequestQueue(Cache cache, Network network) {
        super(cache, network);
    }
}
