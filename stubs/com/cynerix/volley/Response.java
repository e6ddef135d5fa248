package com.cynerix.volley;

/** Stand-in for the SDK's copy of Volley (com.cynerix.volley): hands on to com.android.volley 1.2.1. */
public class Response {
    public interface Listener<T> {
        void onResponse(T response);
    }

    public interface ErrorListener {
        void onErrorResponse(VolleyError error);
    }
}
