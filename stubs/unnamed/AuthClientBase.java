/*
 * Stand-in for the sign-in service's client base (the sign-in service can't be had here): the two
 * server-auth calls a client offers.
 */
package unnamed;

import java.util.List;

abstract class AuthClientBase {
    public abstract void uploadServerAuthCode(String accountName, String authCode, AuthResultCallback callback);

    public abstract void checkServerAuthorization(String accountName, List scopes, AuthResultCallback callback);
}
