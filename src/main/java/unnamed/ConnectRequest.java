package unnamed;

import com.vise.baseble.callback.IConnectCallback;

/** A pending connect of the Bluetooth library: the callback that hears its outcome. */
final class ConnectRequest {
    IConnectCallback callback;
}
