/*
 * Asks a remote licensing service to check this package without waiting for the answer. The nonce,
 * package name and listener binder go behind the service's interface token as transaction code 1,
 * and the result comes back later through the listener.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Sends a licence check to a remote licensing service, in the order LicensingServiceStub reads it.
 */
class LicensingServiceProxy implements LicensingService
{
  private final IBinder remote;

  LicensingServiceProxy(IBinder remote)
  {
    this.remote = remote;
  }

  public IBinder asBinder()
  {
    return remote;
  }

  public void checkLicense(long nonce, String packageName, LicenseResultListener listener) throws RemoteException
  {
    Parcel data = Parcel.obtain();
    try {
      data.writeInterfaceToken("com.android.vending.licensing.ILicensingService");
      data.writeLong(nonce);
      data.writeString(packageName);
      // A null listener is written as a null binder instead of being dereferenced.
      data.writeStrongBinder(listener != null ? listener.asBinder() : null);
      remote.transact(1, data, null, IBinder.FLAG_ONEWAY);
    } finally {
      data.recycle();
    }
  }
}
