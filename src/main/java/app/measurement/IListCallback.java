/*
 * Binder interface whose single method hands over a List, possibly throwing RemoteException.
 */
package app.measurement;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface IListCallback extends IInterface {
    void onListReceived(List list) throws RemoteException;
}
