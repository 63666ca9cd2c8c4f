/*
 * Server side of the license-check binder. Transaction 1 reads a long, a string and a listener
 * binder, in that order, and hands them to checkLicense. asInterface gives null for a null binder,
 * the same-process object when one is registered under the descriptor, and otherwise a proxy.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class LicensingServiceStub extends Binder implements LicensingService
{
  public LicensingServiceStub()
  {


  }

  public static LicensingService asInterface(IBinder paramIBinder)
  {
	  LicensingService d = null;
if (paramIBinder != null) {
IInterface iin = paramIBinder.queryLocalInterface("com.android.vending.licensing.ILicensingService");
if (iin != null && iin instanceof LicensingService) {
d = (LicensingService) iin;
} else {
d = new LicensingServiceProxy(paramIBinder);
}
}
    return d;
  }

  @Override
  public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
		  throws RemoteException
		  {
	  boolean ret = false;
	  if (code == INTERFACE_TRANSACTION) {
	  reply.writeString("com.android.vending.licensing.ILicensingService");
	  ret = true;
	  }else if (code == 1) {
	  data.enforceInterface("com.android.vending.licensing.ILicensingService");
	  long arg0 = data.readLong();
	  String arg1 = data.readString();
	  // The listener binder goes through LicenseResultListenerStub.asInterface, so a remote
	  // listener arrives as a proxy and a null binder as null.
	  LicenseResultListener arg2 = LicenseResultListenerStub.asInterface(data.readStrongBinder());
	  checkLicense(arg0, arg1, arg2);
	  ret = true;
	  }else {
	  ret = super.onTransact(code, data, reply, flags);
	  }
	  return ret;
  }
}
