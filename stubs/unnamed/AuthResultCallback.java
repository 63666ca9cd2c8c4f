/*
 * Stand-in for the sign-in service's result callback (the sign-in service can't be had here).
 */
package unnamed;

import com.google.android.gms.signin.internal.CheckServerAuthResult;

public interface AuthResultCallback {
    void onCheckResult(CheckServerAuthResult result);

    void onUploadResult(boolean uploaded);
}
