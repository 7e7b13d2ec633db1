/*
 * Runs one deferred player action whose values are fixed at construction, so it can be posted and
 * run later. Kind 0 starts playback of a Uri in the video activity at the stored position. Any
 * other kind reports a rendered-frame event for a video output through the player's analytics
 * dispatcher and, when that output is still the player's current one, to its listeners as well.
 */
package app.listeners;

import app.media.ComponentListenerHolder;

import android.net.Uri;

import com.zaltatec.plus.activities.VideoPlayerActivity;


import analytics.PlaybackEventDispatcher;
import analytics.PlaybackEventTime;

import engine.ExoPlayerController;

import playerevents.PlayerEvent;

import renderevents.RenderedFrameEvent;

public final class DeferredPlayerTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;
    public final long position;

    public DeferredPlayerTask(Object target, Object payload, long position, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.position = position;
    }

    @Override
    public final void run() {
        long position = this.position;
        Object payload = this.payload;
        Object target = this.target;
        
        switch (this.kind) {
            case 0:
                VideoPlayerActivity activity = (VideoPlayerActivity) target;
                Uri uri = (Uri) payload;
                activity.playUrl(uri, position);
                break;
            default:
                ExoPlayerController player = ((ComponentListenerHolder) target).componentListener.player;
                PlaybackEventDispatcher dispatcher = player.eventDispatcher;
                PlaybackEventTime eventTime = dispatcher.currentEventTime();
                dispatcher.dispatch(eventTime, 26, new RenderedFrameEvent(eventTime, payload, position));
                // Reference comparison: listeners hear of the frame only if payload is the very
                // object currently set as the player's video output.
                if (player.videoOutput == payload) {
                    player.listeners.sendEvent(26, new PlayerEvent(26));
                }
                break;
        }
    }
}
