// Stand-in for media3's DashMediaSource.Factory (a stand-in; no manifest parsing).
package androidx.media3.exoplayer.dash;

import androidx.media3.datasource.DataSourceFactory;
import androidx.media3.exoplayer.source.MediaSource;

import playback.MediaEntry;

public final class DashMediaSource$Factory {
    public final DataSourceFactory dataSourceFactory;

    public DashMediaSource$Factory(DataSourceFactory dataSourceFactory) {
        this.dataSourceFactory = dataSourceFactory;
    }

    public MediaSource createMediaSource(MediaEntry entry) {
        // This returns a plain MediaSource tagged "dash", not a DashMediaSource as media3 does.
        return new MediaSource("dash", entry, dataSourceFactory);
    }
}
