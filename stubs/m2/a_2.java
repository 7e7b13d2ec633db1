// Stand-in for media3's media source (a stand-in): an entry, its type and the data-source factory that opens it.
package m2;

import playback.MediaEntry;

import w1.g_2;

public class a_2 {
    public final String type;
    public final MediaEntry mediaEntry;
    public final g_2 dataSourceFactory;

    public a_2(String type, MediaEntry mediaEntry, g_2 dataSourceFactory) {
        this.type = type;
        this.mediaEntry = mediaEntry;
        this.dataSourceFactory = dataSourceFactory;
    }
}
