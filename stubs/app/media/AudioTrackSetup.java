// Stand-in for the media library's audio track configuration (a stand-in; holds nothing).
package app.media;

public final class AudioTrackSetup {
}
