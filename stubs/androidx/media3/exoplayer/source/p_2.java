// Stand-in for media3's default media-source factory (a stand-in): makes progressive sources over its data-source factory.
package androidx.media3.exoplayer.source;

import playback.MediaEntry;

import androidx.media3.datasource.DataSourceFactory;

import androidx.media3.extractor.DefaultExtractorsFactory;

public final class p_2 {
    public final Object payload;

    /** Kind 2 holds the player builder's renderers factory; kind 0 a data-source factory. */
    public p_2(int kind, Object payload) {
        this.payload = payload;
    }

    public MediaSource createMediaSource(MediaEntry entry) {
        return new ProgressiveMediaSource(entry, (DataSourceFactory) payload, null, DefaultExtractorsFactory.INSTANCE, null, 1024 * 1024, null);
    }
}
