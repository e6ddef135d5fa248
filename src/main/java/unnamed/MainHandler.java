/*
 * Main-looper handler for CmdController; handleMessage adds nothing to Handler's default, so it
 * serves to run posted or delayed runnables.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class MainHandler extends Handler {
    final CmdController controller;

    MainHandler(CmdController controller, Looper looper) {
        super(looper);
        this.controller = controller;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
    }
}
