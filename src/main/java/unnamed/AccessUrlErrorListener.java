package unnamed;

import com.cynerix.elock.core.nw.NwModel;
import com.cynerix.volley.Response;
import com.cynerix.volley.VolleyError;

import java.util.Map;

public final class AccessUrlErrorListener implements Response.ErrorListener {
    final Map params;
    final Map extras;
    final Map headers;
    final int requestType;
    final NwModel model;
    final String currentHost;

    public AccessUrlErrorListener(NwModel model,String currentHost,int requestType, Map headers, Map params,Map extras) {
        this.model = model;
        this.currentHost = currentHost;
        this.requestType = requestType;
        this.headers = headers;
        this.params = params;
        this.extras = extras;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        String next = nextHost(currentHost);
        if (next != null) {
            model.getUrl(next, requestType, headers, params, extras);
        } else {
            model.handleError(error, requestType);
        }
    }

    /** The access address after this one: access1, access2, access3 of the setting's address (SdkConfig.serverUrl). */
    static String nextHost(String host) {
        if (host.contains("access1")) return host.replace("access1", "access2");
        return host.contains("access2") ? host.replace("access2", "access3") : null;
    }
}
