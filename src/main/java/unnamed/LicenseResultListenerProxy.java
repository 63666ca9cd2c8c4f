/*
 * Sends a licence result to a remote listener as a one-way Binder call. The interface token goes
 * first, then the response code, the signed data and the signature, all in one parcel, and the
 * parcel is recycled even if transact throws.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Sends a licence result to a remote listener, in the order LicenseResultListenerStub reads it.
 */
class LicenseResultListenerProxy implements LicenseResultListener
{
  private final IBinder remote;

  LicenseResultListenerProxy(IBinder remote)
  {
    this.remote = remote;
  }

  public IBinder asBinder()
  {
    return remote;
  }

  public void onLicenseResult(int responseCode, String signedData, String signature) throws RemoteException
  {
    Parcel data = Parcel.obtain();
    try {
      data.writeInterfaceToken("com.android.vending.licensing.ILicenseResultListener");
      data.writeInt(responseCode);
      data.writeString(signedData);
      data.writeString(signature);
      // With FLAG_ONEWAY and a null reply parcel, transact returns without waiting, so nothing is
      // read back.
      remote.transact(LicenseResultListenerStub.TRANSACTION_verifyLicense, data, null, IBinder.FLAG_ONEWAY);
    } finally {
      data.recycle();
    }
  }
}
