package unnamed;

import com.cynerix.elock.core.SDKCoreHelper;

/**
 * Binds the SDK core's service.
 */
public final class SdkCoreInitTask implements Runnable {
    @Override
    public final void run() {
        SDKCoreHelper.bindService();
    }
}
