/*
 * Executor task that uploads a server auth code for an account through the owner's AuthApi and
 * passes the boolean result to the callback. On RemoteException it only logs the error, and the
 * callback is not called.
 */
package unnamed;

import android.os.RemoteException;
import android.util.Log;

class UploadAuthCodeTask implements Runnable {
    final ServerAuthClient owner;

    final String accountName;
    final String authCode;

    final AuthResultCallback callback;

    UploadAuthCodeTask(ServerAuthClient owner, String accountName, String authCode, AuthResultCallback callback) {
        this.owner = owner;
        this.accountName = accountName;
        this.authCode = authCode;
        this.callback = callback;
    }

    public void run() {
        try {
            boolean uploaded = this.owner.getClient().uploadAuthCode(this.accountName, this.authCode);
            callback.onUploadResult(uploaded);
        } catch (RemoteException e) {
            Log.e("SignInClientImpl", "RemoteException thrown when processing uploadServerAuthCode callback", e);
        }
    }
}
