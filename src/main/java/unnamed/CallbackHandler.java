/*
 * Dispatches Handler messages by their what code to actions on the owning BaseActivity2, handing
 * unrecognised codes to the base Handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

class CallbackHandler extends Handler {
    final BaseActivity2 owner;

    /**
     * The no-argument Handler constructor binds to the constructing thread's Looper, so
     * handleMessage runs on that thread.
     */
    CallbackHandler(final BaseActivity2 owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // 1: stop the owner if it is still running
            case 1:
                // Checking running first makes a repeated stop message do nothing.
                if (this.owner.running) {
                    this.owner.setRunning(false);
                    break;
                }
                break;
            // 2: refresh the owner and notify its callback
            case 2:
                this.owner.refresh();
                this.owner.callback.notifyChanged();
                break;
            default:
                super.handleMessage(msg);
                break;
        }
    }
}
