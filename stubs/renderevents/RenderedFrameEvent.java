// Stand-in for media3's analytics "rendered first frame" event (a stand-in).
package renderevents;

import analytics.PlaybackEventTime;

import app.util.ListenerEvent;

import playback.PlaybackListener;

public final class RenderedFrameEvent implements ListenerEvent {
    public RenderedFrameEvent(PlaybackEventTime eventTime, Object output, long renderTimeMs) {
    }

    @Override
    public void invoke(Object listener) {
        ((PlaybackListener) listener).onRenderedFirstFrame();
    }
}
