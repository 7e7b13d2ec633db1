// Stand-in for media3's MediaItem.LocalConfiguration (a stand-in): a = the Uri.
package r1;

import android.net.Uri;

import java.util.List;

public final class u_2 {
    public final Uri a;
    public final Object mimeType;
    public final Object drmConfig;
    public final List streamKeys;
    public final List subtitles;
    public final long imageDurationMs;

    public u_2(Uri a, Object mimeType, Object drmConfig, List streamKeys, List subtitles, long imageDurationMs) {
        this.a = a;
        this.mimeType = mimeType;
        this.drmConfig = drmConfig;
        this.streamKeys = streamKeys;
        this.subtitles = subtitles;
        this.imageDurationMs = imageDurationMs;
    }
}
