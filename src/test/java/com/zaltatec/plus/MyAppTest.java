package com.zaltatec.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import adsinit.AdsSettingsManager;
import appcore.AppCore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyAppTest {
    private final AdsSettingsManager manager = AdsSettingsManager.getInstance();
    private final MyApp app = (MyApp) RuntimeEnvironment.getApplication();

    @Before
    public void freshAdsSdk() {
        manager.initializing = false;
        manager.initialized = false;
        manager.client = null;
        manager.pendingListeners.clear();
    }

    private List<ShadowLog.LogItem> start(String tag) {
        ShadowLog.clear();
        app.onCreate();
        assertEquals(1, ShadowLog.getLogsForTag("MyApp").size()); // the closing line runs on every path
        return ShadowLog.getLogsForTag(tag);
    }

    @Test
    public void onCreateInitializesAppCoreAndAdsOnCallingThread() {
        List<ShadowLog.LogItem> status = start("AdsInitListener");
        assertSame(app, AppCore.getInstance().context);
        assertTrue(manager.initialized);
        assertFalse(manager.initializing);
        assertTrue(manager.pendingListeners.isEmpty());
        assertEquals(1, status.size());
        assertEquals("ads: READY (Initialized)", status.get(0).msg);
    }

    @Test
    public void initializedSdkIsNotInitializedAgainNorListenerRegistered() {
        start("AdsInitListener");
        assertTrue(start("AdsInitListener").isEmpty());
        assertTrue(manager.initialized);
        assertTrue(manager.pendingListeners.isEmpty());
    }

    @Test
    public void initializationInProgressOnlyQueuesListener() {
        manager.initializing = true;
        assertTrue(start("AdsInitListener").isEmpty());
        assertEquals(1, manager.pendingListeners.size());
        assertFalse(manager.initialized);
        assertEquals(null, manager.client);
    }
}
