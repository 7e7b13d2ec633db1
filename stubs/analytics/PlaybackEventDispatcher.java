// Stand-in for media3's analytics collector (a stand-in): stamps events and sends them to its listeners.
package analytics;

import android.os.SystemClock;

import app.util.ListenerEvent;

import engine.ExoPlayerController;
import engine.ListenerSet;

public final class PlaybackEventDispatcher {
    public final ExoPlayerController player;
    public final ListenerSet listeners = new ListenerSet();

    public PlaybackEventDispatcher(ExoPlayerController player) {
        this.player = player;
    }

    public PlaybackEventTime currentEventTime() {
        return new PlaybackEventTime(SystemClock.elapsedRealtime(), player.getCurrentPosition());
    }

    public void dispatch(PlaybackEventTime eventTime, int eventId, ListenerEvent event) {
        listeners.sendEvent(eventId, event);
    }
}
