/*
 * Holds two values from HzbtJni that are fetched once, when the interface is first initialized.
 */
package unnamed;

import com.cynerix.sdkjni.HzbtJni;

public interface SdkConfig {
    String seed = HzbtJni.getSeed();
    String serverUrl = HzbtJni.getSUrl();
}
