/*
 * Binder interface for requesting a license check with a long, a string and a listener for the
 * result.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public abstract interface LicensingService extends IInterface
{
  public abstract void checkLicense(long paramLong, String paramString, LicenseResultListener paramLicenseResultListener) throws RemoteException;
}
