/*
 * Receives license results over binder. Transaction 1 is unpacked from the parcel, checked, and
 * passed to onLicenseResult. asInterface returns the local object for a binder in the same process
 * and wraps any other binder in a proxy. Before dispatch, the response code is re-read from its
 * recorded offset and compared twice; a mismatch ends the process instead of delivering the
 * result. The delivered code is copied into a scratch parcel and read back from there.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class LicenseResultListenerStub extends Binder implements LicenseResultListener {
    /**
     * enforceInterface rejects any transaction whose interface token differs from this descriptor.
     */
    private static final String DESCRIPTOR = "com.android.vending.licensing.ILicenseResultListener";
    static final int TRANSACTION_verifyLicense = 1;

    private static int currentDataPosition(Parcel parcel) {
        return parcel.dataPosition();
    }

    private static int readIntAt(Parcel parcel, int i) {
        parcel.setDataPosition(i);
        return parcel.readInt();
    }

    /**
     * The seek goes to (i + 10) / 2. Callers pass dataPos * 2 − 10, which lands back on dataPos:
     * dataPos 8 gives i = 6, and (6 + 10) / 2 = 8.
     */
    private static int readIntAtHalved(Parcel parcel, int i) {
        parcel.setDataPosition((i + 10) / 2);
        return parcel.readInt();
    }

    public LicenseResultListenerStub() {
        attachInterface(this, DESCRIPTOR);
    }

    public static LicenseResultListener asInterface(IBinder iBinder) {


      // queryLocalInterface returns an object only for a same-process binder registered under this
      // descriptor.
      IInterface iin0 = iBinder == null ? null : iBinder.queryLocalInterface(DESCRIPTOR);










        return (iBinder == null) ?null :
                (
                iin0 != null
                                && (iin0 instanceof LicenseResultListener)
                                ? (LicenseResultListener) iin0
                                : (new LicenseResultListenerProxy(iBinder)
                        )
                );


    }

    public IBinder asBinder()
    {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {


        switch (code) {
            case INTERFACE_TRANSACTION: {
                // INTERFACE_TRANSACTION asks for the descriptor, which is answered through reply.
                reply.writeString(DESCRIPTOR);
                return true;
            }
            case TRANSACTION_verifyLicense: {

                data.enforceInterface(DESCRIPTOR);
                // This offset, just after the interface token, is where the response code starts.
                // Reading it there leaves the position at the two strings.
                int dataPos0 = currentDataPosition(data);
                int int0 = readIntAt(data, dataPos0);
                String paramString1 = data.readString();
                String paramString2 = data.readString();

                // The two strings are written first so the copied int sits at a non-zero offset,
                // which is recorded and later read back by position.
                Parcel p1 = Parcel.obtain();
                p1.writeString("1");
                p1.writeString("2");
                int p1dataPos0= currentDataPosition(p1);
                p1.writeInt(int0);
                // integrity checks on the incoming parcel; a mismatch ends the process
                if ((readIntAtHalved(data, dataPos0 * 2 - 10) + 10) * 2 / 2
                        - 10 != LicenseCheck.mix(readIntAt(data, dataPos0), 4)/4) {
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);
                }else if (int0 != readIntWithShift(20, data, p1, dataPos0)) {
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);
                }else {
                    onLicenseResult(readIntAt(p1, p1dataPos0),
                            paramString1, paramString2);
                }
                return true;
            }
        }
        // Codes not handled here go to Binder's default handling.
        return super.onTransact(code, data, reply, flags);
    }

    /**
     * Returns the int at dataPos; p, read again at its own position later, stays where it is (a
     * position past its end fails on the host). The +10 and -10 cancel out.
     */
    private int readIntWithShift(int i, Parcel data, Parcel p, int dataPos) {
        int pos = dataPos + 10;
        data.setDataPosition(pos - 10);
        return readIntAt(data, pos - 10);
    }






}
