// Stand-in for media3's DefaultDataSource.Factory (a stand-in): opens file, content and http Uris.
package androidx.media3.datasource;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import androidx.media3.datasource.DataSourceFactory;

public final class DefaultDataSourceFactory implements DataSourceFactory {
    public final Context context;

    public DefaultDataSourceFactory(Context context) {
        this.context = context;
    }

    @Override
    public void open(MediaMetadataRetriever retriever, Uri uri) {
        retriever.setDataSource(context, uri);
    }
}
