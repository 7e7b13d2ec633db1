// Stand-in for media3's DefaultHttpDataSource.Factory (a stand-in): opens a URL with its request headers.
package androidx.media3.datasource;

import android.media.MediaMetadataRetriever;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public final class HttpDataSourceFactory implements DataSourceFactory {
    /**
     * This is never read here; in media3 it lets redirects switch between http and https.
     */
    public boolean allowCrossProtocolRedirects;
    public final HashMap<String, String> headers = new HashMap<>();

    public void setDefaultRequestProperties(Map<String, String> properties) {
        headers.clear();
        headers.putAll(properties);
    }

    @Override
    public void open(MediaMetadataRetriever retriever, Uri uri) {
        retriever.setDataSource(uri.toString(), headers);
    }
}
