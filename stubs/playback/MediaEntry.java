// Stand-in for media3's MediaItem (a stand-in): what to play and its local configuration.
package playback;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.ClippingProperties;
import androidx.media3.common.LiveConfiguration;
import androidx.media3.common.LocalConfiguration;
import androidx.media3.common.RequestMetadata;

/**
 * Entries with the same fields are not equal here, since equals is not overridden as in media3's
 * MediaItem.
 */
public final class MediaEntry {
    public final String mediaId;
    public final ClippingProperties clipping;
    public final LocalConfiguration localConfig;
    public final LiveConfiguration liveConfig;
    public final MediaMetadata metadata;
    public final RequestMetadata requestMetadata;

    public MediaEntry(String mediaId, ClippingProperties clipping, LocalConfiguration localConfig, LiveConfiguration liveConfig, MediaMetadata metadata, RequestMetadata requestMetadata) {
        this.mediaId = mediaId;
        this.clipping = clipping;
        this.localConfig = localConfig;
        this.liveConfig = liveConfig;
        this.metadata = metadata;
        this.requestMetadata = requestMetadata;
    }

    public MediaEntryBuilder buildUpon() {
        return new MediaEntryBuilder(this);
    }
}
