// Stand-in for media3's ProgressiveMediaSource (a stand-in; no extraction).
package m2;

import d2.ExtractorsFactory;

import k3.f_2;

import playback.MediaEntry;

import w1.DataSourceFactory;

public final class ProgressiveMediaSource extends MediaSource {
    public ProgressiveMediaSource(MediaEntry entry, DataSourceFactory dataSourceFactory, Object extractorFactory, ExtractorsFactory extractors, f_2 loadErrorPolicy,
            int continueLoadingBytes, Object cmcd) {
        super("progressive", entry, dataSourceFactory);
    }
}
