/*
 * Bluetooth scan and connection states, each with a fixed code from 1 to 8 that getCode returns;
 * CONNECT_TIMEOUT gives 7.
 */
package unnamed;

public enum BleState {
    SCAN_PROCESS(1),
    SCAN_SUCCESS(2),
    SCAN_TIMEOUT(3),
    CONNECT_PROCESS(4),
    CONNECT_SUCCESS(5),
    CONNECT_FAILURE(6),
    CONNECT_TIMEOUT(7),
    DISCONNECT(8);
    
    private int code;
    
    private BleState(int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }
}
