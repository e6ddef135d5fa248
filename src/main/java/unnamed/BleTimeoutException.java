/*
 * A BleException tagged TIMEOUT that the timeout tasks here pass to onConnectFailure.
 */
package unnamed;

import com.vise.baseble.exception.BleException;

public final class BleTimeoutException extends BleException {
    public BleTimeoutException() {
        super(BleErrorType.TIMEOUT, "Timeout Exception Occurred! ");
    }
}
