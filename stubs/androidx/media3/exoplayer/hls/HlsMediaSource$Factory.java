// Stand-in for media3's HlsMediaSource.Factory (a stand-in; no playlist parsing).
package androidx.media3.exoplayer.hls;

import androidx.media3.datasource.DataSourceFactory;
import androidx.media3.exoplayer.source.MediaSource;

import playback.MediaEntry;

public final class HlsMediaSource$Factory {
    public final DataSourceFactory dataSourceFactory;

    public HlsMediaSource$Factory(DataSourceFactory dataSourceFactory) {
        this.dataSourceFactory = dataSourceFactory;
    }

    public MediaSource createMediaSource(MediaEntry entry) {
        // This returns a plain MediaSource tagged "hls", not an HlsMediaSource as media3 does.
        return new MediaSource("hls", entry, dataSourceFactory);
    }
}
