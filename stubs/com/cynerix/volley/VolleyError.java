package com.cynerix.volley;

import com.android.volley.NetworkResponse;

/** Stand-in for the SDK's copy of Volley (com.cynerix.volley): hands on to com.android.volley 1.2.1. */
public class VolleyError extends com.android.volley.VolleyError {
    public VolleyError() {
    }

    public VolleyError(NetworkResponse response) {
        super(response);
    }

    public VolleyError(String message, Throwable cause) {
        super(message, cause);
    }
}
