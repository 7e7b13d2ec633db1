// Stand-in for media3's MediaItem.Builder (a stand-in): copies an entry with other subtitles.
package playback;

import java.util.List;

import androidx.media3.common.LocalConfiguration;

/**
 * Only the subtitles can be changed here, whereas media3's builder has a setter for every field.
 */
public final class MediaEntryBuilder {
    public final MediaEntry base;
    public List subtitles;

    public MediaEntryBuilder(MediaEntry base) {
        this.base = base;
        this.subtitles = base.localConfig == null ? null : base.localConfig.subtitles;
    }

    public MediaEntry build() {
        LocalConfiguration local = base.localConfig;
        LocalConfiguration config = local == null ? null
                : new LocalConfiguration(local.uri, local.mimeType, local.drmConfig, local.streamKeys, subtitles, local.imageDurationMs);
        return new MediaEntry(base.mediaId, base.clipping, config, base.liveConfig, base.metadata, base.requestMetadata);
    }
}
