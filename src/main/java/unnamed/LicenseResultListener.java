/*
 * Binder callback that delivers a license check result as an int code and two strings.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public abstract interface LicenseResultListener extends IInterface
{
  public abstract void onLicenseResult(int paramInt, String paramString1, String paramString2) throws RemoteException;
}
