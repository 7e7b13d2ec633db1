// Stand-in for media3's media source (a stand-in): an entry, its type and the data-source factory that opens it.
package m2;

import playback.MediaEntry;

import w1.DataSourceFactory;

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
