// Stand-in for media3's analytics "rendered first frame" event (a stand-in).
package renderevents;

import analytics.PlaybackEventTime;

import app.util.ListenerEvent;

import playback.PlaybackListener;

public final class RenderedFrameEvent implements ListenerEvent {
    public final PlaybackEventTime eventTime;
    public final Object output;
    public final long renderTimeMs;

    public RenderedFrameEvent(PlaybackEventTime eventTime, Object output, long renderTimeMs) {
        this.eventTime = eventTime;
        this.output = output;
        this.renderTimeMs = renderTimeMs;
    }

    @Override
    public void invoke(Object listener) {
        ((PlaybackListener) listener).onRenderedFirstFrame();
    }
}
