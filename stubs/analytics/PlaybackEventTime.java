// Stand-in for media3's AnalyticsListener.EventTime (a stand-in).
package analytics;

public final class PlaybackEventTime {
    public final long realtimeMs;
    public final long positionMs;

    public PlaybackEventTime(long realtimeMs, long positionMs) {
        this.realtimeMs = realtimeMs;
        this.positionMs = positionMs;
    }
}
