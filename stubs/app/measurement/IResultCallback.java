// Stand-in for the measurement SDK's result callback interface (a stand-in, not the library's code).
package app.measurement;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

/** Receives the batches the service answers a consent-settings request with. */
public interface IResultCallback extends IInterface {
    void onResult(List batches) throws RemoteException;
}
