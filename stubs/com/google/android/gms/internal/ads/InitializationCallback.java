// Stand-in for the ads SDK's initialization callback.
package com.google.android.gms.internal.ads;

import adsinit.AdapterStatus;
import adsinit.AdsSettingsManager;
import adsinit.InitializationListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Kind 1: ends the manager's initialization and tells the queued listeners. */
public final class InitializationCallback {
    public final AdsSettingsManager manager;

    public InitializationCallback(int kind, AdsSettingsManager manager) {
        this.manager = manager;
    }

    public void onInitialized(List<AdapterStatus> statuses) {
        ArrayList<InitializationListener> listeners;
        synchronized (manager.lock) {
            manager.initializing = false;
            manager.initialized = true;
            listeners = new ArrayList<>(manager.pendingListeners);
            manager.pendingListeners.clear();
        }
        Map<String, AdapterStatus> status = AdsSettingsManager.toInitializationStatus(statuses);
        for (InitializationListener listener : listeners) {
            listener.onInitializationComplete(status);
        }
    }
}
