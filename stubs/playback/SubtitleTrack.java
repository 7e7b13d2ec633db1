// Stand-in for media3's MediaItem.SubtitleConfiguration (a stand-in).
package playback;

import android.net.Uri;

import helpers.SubtitleConfigBuilder;

public final class SubtitleTrack {
    public final Uri uri;
    public final String mimeType;
    public final String language;

    /**
     * The builder's selectionFlags are dropped, unlike media3, which keeps them.
     */
    public SubtitleTrack(SubtitleConfigBuilder builder) {
        this.uri = builder.uri;
        this.mimeType = builder.mimeType;
        this.language = builder.language;
    }
}
