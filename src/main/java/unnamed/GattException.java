/*
 * A BleException tagged GATT_ERR that also carries the integer GATT status it was built with.
 * toString puts that status ahead of the superclass text.
 */
package unnamed;

import com.vise.baseble.exception.BleException;

public final class GattException extends BleException {
    private int gattStatus;

    public GattException(int gattStatus) {
        super(BleErrorType.GATT_ERR, "Gatt Exception Occurred! ");
        this.gattStatus = gattStatus;
    }

    public final int getGattStatus() {
        return this.gattStatus;
    }

    /**
     * Returns this, so the status can be changed inside a call chain.
     */
    public final GattException setGattStatus(int gattStatus) {
        this.gattStatus = gattStatus;
        return this;
    }

    @Override
    public final String toString() {
        return "GattException{gattStatus=" + this.gattStatus + '}' + super.toString();
    }
}
