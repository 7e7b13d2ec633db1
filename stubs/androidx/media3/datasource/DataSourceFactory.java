// Stand-in for media3's DataSource.Factory (a stand-in): opens a Uri into a metadata retriever.
package androidx.media3.datasource;

import android.media.MediaMetadataRetriever;
import android.net.Uri;

public interface DataSourceFactory {
    void open(MediaMetadataRetriever retriever, Uri uri);
}
