// Stand-in for media3's AnalyticsListener.EventTime (a stand-in).
package analytics;

public final class PlaybackEventTime {
}
