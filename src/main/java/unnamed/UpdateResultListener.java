/*
 * Receives the outcome of an update-info request and only logs it under the CheckLockUpdateService
 * tag. It logs the JSON text on success and the error message on failure; the error code is not
 * used.
 */
package unnamed;

import android.util.Log;

import com.cynerix.elock.core.nw.it.OnResultListener;
import com.cynerix.elock.core.update.CheckLockUpdateService;

public final class UpdateResultListener implements OnResultListener {
    final CheckLockUpdateService service;

    public UpdateResultListener(CheckLockUpdateService service){
        this.service = service;
    }

    @Override
    public final void onSuccess(String result) {
        Log.i("CheckLockUpdateService", "doGetUpdateInfo onSuccess jsonStr=" + result);
    }

    @Override
    public final void onError(String code, String errMsg){
        Log.i("CheckLockUpdateService", "doGetUpdateInfo onError errorMsg=" + errMsg);
    }
}
