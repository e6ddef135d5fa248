/*
 * Passes every failed network request straight to the model's handleError with the request type it
 * was built for; there is no retry.
 */
package unnamed;

import com.cynerix.elock.core.nw.NwModel;
import com.cynerix.volley.Response;
import com.cynerix.volley.VolleyError;

public final class NwErrorListener implements Response.ErrorListener {
    final int requestType;
    final NwModel model;

    public NwErrorListener(NwModel model, int requestType){
        this.model= model;
        this.requestType = requestType;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        model.handleError(error, requestType);
    }
}
