/*
 * Stand-in for the sign-in service's remote API (the sign-in service can't be had here).
 */
package unnamed;

import android.os.RemoteException;

import java.util.Set;

public interface AuthApi {
    ServerAuthCheckResult checkServerAuthorization(String accountName, Set scopes) throws RemoteException;

    boolean uploadAuthCode(String accountName, String authCode) throws RemoteException;
}
