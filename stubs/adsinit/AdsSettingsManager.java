// Stand-in for the ads SDK's settings manager (the state behind MobileAds.initialize).
package adsinit;

import android.content.Context;
import android.os.RemoteException;

import adsutil.AdsLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Ads SDK initialization state: flags, the client and the listeners waiting for the end. */
public final class AdsSettingsManager {
    private static final AdsSettingsManager instance = new AdsSettingsManager();
    public final Object lock = new Object();
    public final Object settingsLock = new Object();
    public final ArrayList<InitializationListener> pendingListeners = new ArrayList<>();
    public boolean initializing;
    public boolean initialized;
    public AdsClient client;

    public static AdsSettingsManager getInstance() {
        return instance;
    }

    public static Map<String, AdapterStatus> toInitializationStatus(List<AdapterStatus> statuses) {
        HashMap<String, AdapterStatus> map = new HashMap<>();
        for (AdapterStatus status : statuses) {
            map.put(status.name, status);
        }
        return map;
    }

    public void ensureClient(Context context) throws RemoteException {
        if (client == null) {
            client = new AdsClient();
        }
    }

    public void initializeOnCallingThread() {
        try {
            client.initialize();
        } catch (RemoteException e) {
            AdsLog.logException("MobileAdsSettingManager initialization failed", e);
        }
    }
}
