/*
 * Android binder interface; every method declares RemoteException, so callers must handle failures
 * of the remote side.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface IRemoteAdService extends IInterface {
    String getToken() throws RemoteException;

    boolean toggle(boolean ad) throws RemoteException;

    String lookup(String token) throws RemoteException;

    void setEnabled(String text, boolean ad) throws RemoteException;
}
