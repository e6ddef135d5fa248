/*
 * A BleException tagged OTHER_ERR with a description supplied by the caller.
 */
package unnamed;

import com.vise.baseble.exception.BleException;

public final class OtherException extends BleException {
    public OtherException(String description) {
        super(BleErrorType.OTHER_ERR, description);
    }
}
