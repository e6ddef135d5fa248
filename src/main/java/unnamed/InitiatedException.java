/*
 * A BleException tagged INITIATED_ERR with a fixed message.
 */
package unnamed;

import com.vise.baseble.exception.BleException;

public final class InitiatedException extends BleException {
    public InitiatedException() {
        super(BleErrorType.INITIATED_ERR, "Initiated Exception Occurred! ");
    }
}
