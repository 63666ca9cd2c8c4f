/*
 * Stand-in for the sign-in service's server-auth check result (the sign-in service can't be had
 * here): a result code and the scopes granted.
 */
package com.google.android.gms.signin.internal;

import java.util.List;

public class CheckServerAuthResult {
    public final int resultCode;
    public final List grantedScopes;

    public CheckServerAuthResult(int resultCode, List grantedScopes) {
        this.resultCode = resultCode;
        this.grantedScopes = grantedScopes;
    }
}
