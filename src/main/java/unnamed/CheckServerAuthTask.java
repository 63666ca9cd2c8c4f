package unnamed;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.signin.internal.CheckServerAuthResult;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Checks on a worker thread which scopes the server side holds for an account, then reports the
 * result to the callback.
 */
class CheckServerAuthTask implements Runnable {
    final ServerAuthClient owner;
    final List scopes;
    final String accountName;
    final AuthResultCallback AuthResultCallback;

    CheckServerAuthTask(ServerAuthClient AuthClientImpl,  List list, String str, AuthResultCallback AuthResultCallback) {
        this.owner= AuthClientImpl;
        this.scopes = list;
        this.accountName= str;
        this.AuthResultCallback = AuthResultCallback;
    }

    public void run() {
        try {
            AuthApi client = this.owner.getClient();
            // Copying into a set drops duplicate scopes, and the wrapper keeps the remote call
            // from changing it.
            Set set = Collections.unmodifiableSet(new HashSet(this.scopes));
            ServerAuthCheckResult authResult = client.checkServerAuthorization(this.accountName, set);
            // Repackages the result code and granted scopes into the type the callback expects.
            CheckServerAuthResult checkServerAuthResult = new CheckServerAuthResult(authResult.getResultCode(), authResult.getGrantedScopes());
            this.AuthResultCallback.onCheckResult(checkServerAuthResult);
        } catch (RemoteException runtimeException) {
            Log.e("SignInClientImpl", "RemoteException thrown when processing checkServerAuthorization callback", runtimeException);
        }
    }
}
