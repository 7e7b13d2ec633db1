// Stand-in for media3's MediaItem.LocalConfiguration (a stand-in): the Uri and its settings.
package androidx.media3.common;

import android.net.Uri;

import java.util.List;

/**
 * Only these fields are kept; media3's class also carries ads configuration, custom cache key and
 * tag.
 */
public final class LocalConfiguration {
    public final Uri uri;
    public final Object mimeType;
    public final Object drmConfig;
    public final List streamKeys;
    public final List subtitles;
    public final long imageDurationMs;

    public LocalConfiguration(Uri uri, Object mimeType, Object drmConfig, List streamKeys, List subtitles, long imageDurationMs) {
        this.uri = uri;
        this.mimeType = mimeType;
        this.drmConfig = drmConfig;
        this.streamKeys = streamKeys;
        this.subtitles = subtitles;
        this.imageDurationMs = imageDurationMs;
    }
}
