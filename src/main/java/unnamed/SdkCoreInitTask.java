package unnamed;

import com.cynerix.elock.core.SDKCoreHelper;

/**
 * Creates the SDK core singleton, then binds its service.
 */
public final class SdkCoreInitTask implements Runnable {
    @Override
    public final void run() {
        // The returned instance is discarded; the call comes before the static bindService.
        SDKCoreHelper.getInstance();
        SDKCoreHelper.bindService();
    }
}
