// Stand-in for the media library's analytics collector (a stand-in; holds nothing).
package app.analytics;

public final class AnalyticsHub {
}
