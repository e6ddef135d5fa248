package com.cynerix.volley;

import com.android.volley.NetworkResponse;

/** Stand-in for the SDK's copy of Volley (com.cynerix.volley): hands on to com.android.volley 1.2.1. */
public class ServerError extends VolleyError {
    public ServerError() {
    }

    public ServerError(NetworkResponse response) {
        super(response);
    }
}
