// Stand-in for media3's SubtitleConfiguration.Builder (a stand-in).
package helpers;

import android.net.Uri;

public final class SubtitleConfigBuilder {
    public Uri uri;
    public String mimeType;
    public String language;
    public int selectionFlags;

    public SubtitleConfigBuilder(int kind) {
    }
}
