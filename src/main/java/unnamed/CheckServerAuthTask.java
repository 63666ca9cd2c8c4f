/*
 * Executor task that asks the owner's AuthApi whether accountName is authorized for the given
 * scopes, wraps the result code and granted scopes in a CheckServerAuthResult and passes it to the
 * callback. On RemoteException it only writes a log line, and the callback is not called.
 */
package unnamed;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.signin.internal.CheckServerAuthResult;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

class CheckServerAuthTask implements Runnable {
    final ServerAuthClient owner;
    final List scopes;
    final String accountName;
    final AuthResultCallback callback;

    CheckServerAuthTask(ServerAuthClient owner, List scopes, String accountName, AuthResultCallback callback) {
        this.owner = owner;
        this.scopes = scopes;
        this.accountName = accountName;
        this.callback = callback;
    }

    public void run() {
        try {
            AuthApi client = this.owner.getClient();
            // Copying the scopes into a set drops duplicates and ordering, and the wrapper makes
            // the set read-only.
            Set set = Collections.unmodifiableSet(new HashSet(this.scopes));
            ServerAuthCheckResult authResult = client.checkServerAuthorization(this.accountName, set);
            CheckServerAuthResult checkServerAuthResult = new CheckServerAuthResult(authResult.getResultCode(), authResult.getGrantedScopes());
            this.callback.onCheckResult(checkServerAuthResult);
        } catch (RemoteException e) {
            Log.e("SignInClientImpl", "RemoteException thrown when processing checkServerAuthorization callback", e);
        }
    }
}
