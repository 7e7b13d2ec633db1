// Stand-in for the ads SDK's remote client; it has no ad network behind it.
package adsinit;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.InitializationCallback;
import com.google.android.gms.internal.ads.AdapterFactory;

import java.util.Collections;
import java.util.List;

/** Local ads client: initializing marks it ready and tells the initialization callback. */
public final class AdsClient {
    private InitializationCallback callback;
    private AdapterFactory adapterFactory;
    private boolean initialized;

    public void setInitializationCallback(InitializationCallback callback) throws RemoteException {
        this.callback = callback;
    }

    public void setAdapterFactory(AdapterFactory factory) throws RemoteException {
        this.adapterFactory = factory;
    }

    public synchronized List<AdapterStatus> getInitializationStatus() throws RemoteException {
        return Collections.singletonList(new AdapterStatus("ads", initialized,
                initialized ? "Initialized" : "Not initialized"));
    }

    public void initialize() throws RemoteException {
        synchronized (this) {
            initialized = true;
        }
        if (callback != null) {
            callback.onInitialized(getInitializationStatus());
        }
    }
}
