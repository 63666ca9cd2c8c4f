/*
 * Stand-in for the sign-in service's answer to a server-auth check (the sign-in service can't be
 * had here): a result code and the scopes granted.
 */
package unnamed;

import java.util.List;

public interface ServerAuthCheckResult {
    int getResultCode();

    List getGrantedScopes();
}
