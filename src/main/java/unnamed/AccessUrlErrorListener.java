/*
 * Handles a failed access-URL lookup by moving down a fixed chain of three access URLs. A failure
 * on the first URL retries the lookup on the second, and a failure on the second retries it on the
 * third. A failure on any other host goes to the model's handleError. Each retry carries the
 * request type, headers, params and extras unchanged, so the real request still gets them.
 */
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
        if (currentHost.equals("https://access1.lockservice.example:6666/resource/pro")) {
            model.getUrl("https://access2.lockservice.example:6666/resource/pro", requestType, headers, params, extras);
        } else if (currentHost.equals("https://access2.lockservice.example:6666/resource/pro")) {
            model.getUrl("https://access3.lockservice.example:6666/resource/pro", requestType, headers, params, extras);
        } else {
            model.handleError(error, requestType);
        }
    }
}
