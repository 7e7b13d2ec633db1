/*
 * Reads three int extras, logs them, then loads remote configuration; a missing extra logs as -1.
 * It gets the default ConfigClient from the AppCore component registry and applies settings with a
 * one-hour minimum fetch interval on the client's executor. It then starts a fetch and passes
 * completion to a CallbackDispatcher bound to this activity and the client.
 */
package com.zaltatec.plus.activities;

import android.os.Bundle;
import android.util.Log;

import appcore.AppCore;

import dc.CallbackDispatcher;

import com.google.android.gms.internal.ads.y0_2;
import com.zaltatec.plus.R;

import config.ConfigClient;
import config.ConfigComponent;
import config.ConfigSettingsTask;

import tasks.TaskRunner;

import ui.ActivityHost;

/**
 * Logs the deep link extras and loads the app configuration on open
 */

public class DeepLinkDispatcherActivity extends ActivityHost {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dispatcher);


        int episodeId = getIntent().getIntExtra("episode_id", -1);
        int videoId = getIntent().getIntExtra("video_id", -1);
        int seasonId = getIntent().getIntExtra("season_id", -1);

        Log.d("DeepLinkDispatcher", "episode_id: " + episodeId);
        Log.d("DeepLinkDispatcher", "video_id: " + videoId);
        Log.d("DeepLinkDispatcher", "season_id: " + seasonId);

        AppCore firebaseApp = AppCore.getInstance();
        // ensureActive runs before any component is read from the instance.
        firebaseApp.ensureActive();

        ConfigClient remoteConfig = ((ConfigComponent) firebaseApp.components.get(ConfigComponent.class)).getDefaultClient();

        // Minimum fetch interval of one hour
        y0_2 settingsBuilder = new y0_2(3);
        settingsBuilder.setMinimumFetchIntervalInSeconds(3600L);
        y0_2 configSettings = new y0_2(settingsBuilder);

        // The settings task is queued on remoteConfig.executor before fetchConfig is called.
        TaskRunner.call(new ConfigSettingsTask(remoteConfig, 0, configSettings), remoteConfig.executor);
        remoteConfig.fetchConfig()
                .addOnCompleteListener(DeepLinkDispatcherActivity.this, new CallbackDispatcher(DeepLinkDispatcherActivity.this, 10, remoteConfig));
    }
}
