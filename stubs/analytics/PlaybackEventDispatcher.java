// Stand-in for media3's analytics collector (a stand-in): sends the events to its listeners.
package analytics;

import app.util.ListenerEvent;

import engine.ListenerSet;

public final class PlaybackEventDispatcher {
    public final ListenerSet listeners = new ListenerSet();

    public PlaybackEventTime currentEventTime() {
        return new PlaybackEventTime();
    }

    public void dispatch(PlaybackEventTime eventTime, int eventId, ListenerEvent event) {
        listeners.sendEvent(eventId, event);
    }
}
