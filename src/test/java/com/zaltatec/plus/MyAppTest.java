/*
 * Resets the AdsSettingsManager singleton's flags, client and listener queue before each test.
 * Each test then calls MyApp.onCreate and reads the log lines under "MyApp" and "AdsInitListener"
 * to tell which initialization branch ran. The manager is shared across tests, so without
 * freshAdsSdk one test's initialized or initializing state would decide the branch in the next.
 */
package com.zaltatec.plus;

import static org.junit.Assert.*;

import adsinit.AdsSettingsManager;
import appcore.AppCore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/** MyApp.onCreate starts the app core and the ads SDK; the three branches of its initialization. */
@RunWith(RobolectricTestRunner.class)
public class MyAppTest {
    private final AdsSettingsManager manager = AdsSettingsManager.getInstance();
    /**
     * The cast holds only if the manifest declares MyApp as the application class.
     */
    private final MyApp app = (MyApp) RuntimeEnvironment.getApplication();

    @Before
    public void freshAdsSdk() {
        manager.initializing = false;
        manager.initialized = false;
        manager.client = null;
        manager.pendingListeners.clear();
    }

    private List<ShadowLog.LogItem> start() {
        // Clears earlier logs, including any from the application's own startup, so the counts
        // cover only this onCreate call.
        ShadowLog.clear();
        app.onCreate();
        assertEquals(1, ShadowLog.getLogsForTag("MyApp").size()); // the closing line runs on every path
        return ShadowLog.getLogsForTag("AdsInitListener");
    }

    @Test
    public void onCreateInitializesAppCoreAndAdsOnCallingThread() {
        AppCore before = AppCore.getInstance();
        List<ShadowLog.LogItem> status = start();
        // A different AppCore instance afterwards shows that onCreate built the core anew.
        assertNotSame(before, AppCore.getInstance());
        assertTrue(manager.initialized);
        assertFalse(manager.initializing);
        assertTrue(manager.pendingListeners.isEmpty());
        assertEquals(1, status.size());
        assertEquals("ads: READY (Initialized)", status.get(0).msg);
    }

    @Test
    public void initializedSdkIsNotInitializedAgainNorListenerRegistered() {
        start();
        // The second onCreate finds initialized set, so it logs no status and queues no listener.
        assertTrue(start().isEmpty());
        assertTrue(manager.initialized);
        assertTrue(manager.pendingListeners.isEmpty());
    }

    @Test
    public void initializationInProgressOnlyQueuesListener() {
        // Simulates an initialization already running: onCreate should only queue its listener,
        // with no client and no status line.
        manager.initializing = true;
        assertTrue(start().isEmpty());
        assertEquals(1, manager.pendingListeners.size());
        assertFalse(manager.initialized);
        assertNull(manager.client);
    }
}
