package com.cynerix.volley;

/** Stand-in for the SDK's copy of Volley (com.cynerix.volley): hands on to com.android.volley 1.2.1. */
public abstract class Request<T> extends com.android.volley.Request<T> {
    public Request(int method, String url, com.android.volley.Response.ErrorListener listener) {
        super(method, url, listener);
    }
}
