package com.cynerix.volley.toolbox;

import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.HttpHeaderParser;
import com.cynerix.volley.Request;
import com.cynerix.volley.Response;
import com.cynerix.volley.ServerError;
import com.cynerix.volley.TimeoutError;
import com.cynerix.volley.VolleyError;

import java.nio.charset.Charset;
import java.util.Map;

/**
 * Stand-in for the SDK's copy of Volley (com.cynerix.volley): hands on to com.android.volley 1.2.1.
 * The params go out as the form body (POST), the answer comes back as a String on the main thread.
 */
public class FormRequestWithJSONString extends Request<String> {
    private final Map<String, String> params;
    private final Map<String, String> headers;
    private final Response.Listener listener;

    public FormRequestWithJSONString(int method, String url, Map<String, String> params, Map<String, String> headers,
                                     Response.Listener listener, final Response.ErrorListener errorListener) {
        super(method, url, error -> errorListener.onErrorResponse(toSdkError(error)));
        this.params = params;
        this.headers = headers;
        this.listener = listener;
    }

    /**
     * Errors other than timeout and server errors reach the listener as a plain VolleyError
     * without networkResponse, unlike Volley, which delivers the subclass (NoConnectionError,
     * AuthFailureError, ParseError).
     */
    static VolleyError toSdkError(com.android.volley.VolleyError error) {
        if (error instanceof com.android.volley.TimeoutError) return new TimeoutError();
        if (error instanceof com.android.volley.ServerError) return new ServerError(error.networkResponse);
        return new VolleyError(error.getMessage(), error.getCause());
    }

    @Override
    protected Map<String, String> getParams() {
        return params;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    protected com.android.volley.Response<String> parseNetworkResponse(NetworkResponse response) {
        String charset = HttpHeaderParser.parseCharset(response.headers, "UTF-8");
        return com.android.volley.Response.success(new String(response.data, Charset.forName(charset)), null);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void deliverResponse(String response) {
        listener.onResponse(response);
    }
}
