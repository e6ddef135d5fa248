/*
 * Error categories that this package's BleException subclasses pass to their superclass.
 */
package unnamed;

public enum BleErrorType {
    TIMEOUT, CONNECT_ERR, GATT_ERR, INITIATED_ERR, OTHER_ERR
}
