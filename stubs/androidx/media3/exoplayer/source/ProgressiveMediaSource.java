// Stand-in for media3's ProgressiveMediaSource (a stand-in; no extraction).
package androidx.media3.exoplayer.source;

import androidx.media3.datasource.DataSourceFactory;
import androidx.media3.extractor.ExtractorsFactory;

import k3.f_2;

import playback.MediaEntry;

public final class ProgressiveMediaSource extends MediaSource {
    /**
     * Only the entry and data-source factory are kept; media3 uses the other arguments when
     * loading.
     */
    public ProgressiveMediaSource(MediaEntry entry, DataSourceFactory dataSourceFactory, Object extractorFactory, ExtractorsFactory extractors, f_2 loadErrorPolicy,
            int continueLoadingBytes, Object cmcd) {
        super("progressive", entry, dataSourceFactory);
    }
}
