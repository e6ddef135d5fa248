/*
 * Hands a successful reply, cast to String, to the model's stepSucessSdk along with the request
 * type and the expected response class. While SdkCore.sdkEnabled is false, the reply is dropped.
 */
package unnamed;

import com.cynerix.elock.core.nw.NwModel;
import com.cynerix.volley.Response;

public final class NwResponseListener implements Response.Listener{
    final int requestType;
    final Class responseClass;
    final NwModel model;

    public NwResponseListener(NwModel model,int requestType, Class responseClass){
        this.model = model;
        this.requestType = requestType;
        this.responseClass = responseClass;
    }

    @Override
    public final void onResponse(Object param) {
        String str = (String)param;
        if(SdkCore.sdkEnabled) {
            model.stepSucessSdk(requestType, responseClass, str);
        }
    }
}
