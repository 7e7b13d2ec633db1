// Stand-in for the media library's playback parameters (a stand-in; holds nothing).
package app.common;

public final class PlaybackSettings {
}
