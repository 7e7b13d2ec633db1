// Stand-in for media3's media source (a stand-in): an entry, its type and the data-source factory that opens it.
package androidx.media3.exoplayer.source;

import playback.MediaEntry;

import androidx.media3.datasource.DataSourceFactory;

public class MediaSource {
    public final String type;
    public final MediaEntry mediaEntry;
    public final DataSourceFactory dataSourceFactory;

    public MediaSource(String type, MediaEntry mediaEntry, DataSourceFactory dataSourceFactory) {
        this.type = type;
        this.mediaEntry = mediaEntry;
        this.dataSourceFactory = dataSourceFactory;
    }
}
