/*
 * Reads the reply to an access-URL lookup and either builds the address for the real request or
 * falls back to the next access URL. Some replies follow the same chain as the error listener: one
 * that can't be parsed, one whose status is not "1", and one without the data or sdk section. In
 * that chain the first URL moves to the second, the second to the third, and any other host goes
 * to handleError with a new ServerError. On success the built address is stored in the model's url
 * field and then passed to doRealRequest.
 */
package unnamed;

import com.cynerix.elock.core.nw.NwModel;
import com.cynerix.elock.core.nw.entity.AccessInfo;
import com.cynerix.volley.Response;
import com.cynerix.volley.ServerError;

import java.util.Map;

public final class AccessUrlListener implements Response.Listener {
    final Map params;
    final Map extras;
    final Map headers;
    final int requestType;
    final NwModel model;
    final String currentHost;

    /**
     * Unlike the error listener's constructor, this one takes the current host last, so callers
     * must pass the arguments in this order.
     */
    public AccessUrlListener(NwModel model,int requestType, Map headers, Map params,Map extras, String currentHost) {
        this.model = model;
        this.requestType = requestType;
        this.headers = headers;
        this.params = params;
        this.extras = extras;
        this.currentHost = currentHost;
    }

    @Override
    public final void onResponse(Object str) {
        // The response object is cast to String, so the request must deliver its body as text.
        AccessInfo accessInfo = JsonUtil.fromJson2((String)str, AccessInfo.class);
        if (accessInfo == null) {
            if (currentHost.equals("https://access1.lockservice.example:6666/resource/pro")) {
                model.getUrl("https://access2.lockservice.example:6666/resource/pro", requestType, headers, params, extras);
            } else if (currentHost.equals("https://access2.lockservice.example:6666/resource/pro")) {
                model.getUrl("https://access3.lockservice.example:6666/resource/pro", requestType, headers, params, extras);
            } else {
                model.handleError(new ServerError(), requestType);
            }
            return;
        }

        if (accessInfo.getStatus().equals("1")) {
            if (accessInfo.getData() == null || accessInfo.getData().getSdk() == null) {
                if (currentHost.equals("https://access1.lockservice.example:6666/resource/pro")) {
                    model.getUrl("https://access2.lockservice.example:6666/resource/pro", requestType, headers, params, extras);
                } else if (currentHost.equals("https://access2.lockservice.example:6666/resource/pro")) {
                    model.getUrl("https://access3.lockservice.example:6666/resource/pro", requestType, headers, params, extras);
                } else {
                    model.handleError(new ServerError(), requestType);
                }
                return;
            }

            StringBuilder stringBuilder = new StringBuilder().append(accessInfo.getData().getSdk().getHttpType())
                    .append("://")
                    .append(accessInfo.getData().getSdk().getIp())
                    .append(":")
                    .append(accessInfo.getData().getSdk().getPort())
                    .append(accessInfo.getData().getSdk().getPath());

            model.url =  stringBuilder.toString();
            Logger2.debug(model.TAG, "url:" + model.url);
            model.doRealRequest(model.url, requestType, headers, params, extras);

        } else {
            if (currentHost.equals("https://access1.lockservice.example:6666/resource/pro")) {
                model.getUrl("https://access2.lockservice.example:6666/resource/pro", requestType, headers, params, extras);
            } else if (currentHost.equals("https://access2.lockservice.example:6666/resource/pro")) {
                model.getUrl("https://access3.lockservice.example:6666/resource/pro", requestType, headers, params, extras);
            } else {
                model.handleError(new ServerError(), requestType);
            }
        }

    }







}
