package unnamed;

import android.os.RemoteException;
import android.util.Log;

/**
 * Sends an account's server auth code on a worker thread and reports whether it was accepted.
 */
class UploadAuthCodeTask implements Runnable {
    final ServerAuthClient owner;

    final String accountName;
    final String authCode;

    final AuthResultCallback callback;

    UploadAuthCodeTask(ServerAuthClient authClientImpl,  String str, String str2,  AuthResultCallback AuthResultCallback) {
        this.owner= authClientImpl;
        this.accountName= str;
        this.authCode= str2;
        this.callback = AuthResultCallback;
    }

    public void run() {
        try {
            boolean uploaded = this.owner.getClient().uploadAuthCode(this.accountName, this.authCode);
            callback.onUploadResult(uploaded);
        } catch (RemoteException runtimeException) {
            Log.e("SignInClientImpl", "RemoteException thrown when processing uploadServerAuthCode callback", runtimeException);
        }
    }
}
