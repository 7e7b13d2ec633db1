/*
 * Sets up app services and then the ads SDK when the application process starts. onCreate calls
 * AppCore.initialize first. It then takes the AdsSettingsManager singleton and, under
 * manager.lock, picks one of three cases: it queues its listener behind a setup already running,
 * it reads the status once setup has finished, or it marks setup as started and queues the
 * listener. Only that last case goes on, under settingsLock, to prepare the client, load flags and
 * choose the thread that runs initialization.
 */
package com.zaltatec.plus;

import android.os.RemoteException;
import android.util.Log;

import adsinit.AdsClientRegistry;
import adsinit.AdsSettingsManager;
import adsinit.ContextInitializer;
import adsinit.InitializationTask;

import adsutil.AdsExecutors;
import adsutil.AdsLog;

import appcore.AppCore;

import checks.Checks;

import com.google.android.gms.internal.ads.InitializationCallback;
import com.google.android.gms.internal.ads.AdsFlags;
import com.google.android.gms.internal.ads.AdsFlag;
import com.google.android.gms.internal.ads.AdapterFactory;

import startup.AdsInitListener;

import unnamed.TheInvisibleMaan;

/**
 *    Application class that initializes the app services and the ads SDK at startup
 */
public class MyApp extends TheInvisibleMaan {

    public MyApp() {
        super(0);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        AppCore.initialize(this); // Initialize app services

        // Initialize Ad SDK
        AdsInitListener initListener = new AdsInitListener();
        AdsSettingsManager manager = AdsSettingsManager.getInstance();
        // The labelled block lets each early case leave with break, which skips the setup but
        // still reaches the log call at the end of onCreate.
        initialization:
        {
            synchronized (manager.lock) {
                // The flag is read and set inside the same lock, so two concurrent callers cannot
                // both reach the setup; a late caller only adds its listener to pendingListeners.
                if (manager.initializing) {
                    // Initialization is already running, the listener is notified when it ends
                    manager.pendingListeners.add(initListener);
                    break initialization;
                }
                if (manager.initialized) {
                    synchronized (manager.settingsLock) {
                        // checkState fails with this message when client is null; a
                        // RemoteException while reading the status is logged and not rethrown.
                        Checks.checkState("MobileAds.initialize() must be called prior to getting initialization status.",
                                manager.client != null);
                        try {
                            AdsSettingsManager.toInitializationStatus(manager.client.getInitializationStatus());
                        } catch (RemoteException e) {
                            AdsLog.logError("Unable to get Initialization status.");
                        }
                    }
                    break initialization;
                }
                manager.initializing = true;
                manager.pendingListeners.add(initListener);
            }
            synchronized (manager.settingsLock) {
                try {
                    // ensureClient must come first because both setters dereference
                    // manager.client; a RemoteException from any of the three calls is logged, and
                    // the flag setup below still runs.
                    manager.ensureClient(this);
                    manager.client.setInitializationCallback(new InitializationCallback(1, manager));
                    manager.client.setAdapterFactory(new AdapterFactory());
                } catch (RemoteException e) {
                    AdsLog.logException("MobileAdsSettingManager initialization failed", e);
                }
                // Flags are loaded here, before the branches below read them.
                AdsFlags.initialize(this);
                // Both background branches also need bgInitAllowed. The primary executor is tried
                // first with task variant 1, then the secondary with variant 0; otherwise
                // initialization runs synchronously on this thread.
                if ((Boolean) AdsFlag.initOnBgThread.get() && (Boolean) AdsClientRegistry.instance.flags.getValue(AdsFlags.bgInitAllowed)) {
                    AdsLog.logInfo("Initializing on bg thread");
                    AdsExecutors.primary.execute(new InitializationTask(manager, 1));
                } else if ((Boolean) AdsFlag.initOnSingleBgThread.get() && (Boolean) AdsClientRegistry.instance.flags.getValue(AdsFlags.bgInitAllowed)) {
                    AdsExecutors.secondary.execute(new InitializationTask(manager, 0));
                } else {
                    AdsLog.logInfo("Initializing on calling thread");
                    manager.initializeOnCallingThread();
                }
                new ContextInitializer(this);
                new ContextInitializer(this);
                new ContextInitializer(this);
            }
        }

        Log.d("MyApp", "Debug Mode ON: Skipping verification.");
    }
}
