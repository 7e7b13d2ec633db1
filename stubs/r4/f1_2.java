// Stand-in for media3's DefaultDataSource.Factory (a stand-in): opens file, content and http Uris.
package r4;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import w1.g_2;

public final class f1_2 implements g_2 {
    public final Context context;

    public f1_2(Context context) {
        this.context = context;
    }

    @Override
    public void open(MediaMetadataRetriever retriever, Uri uri) {
        retriever.setDataSource(context, uri);
    }
}
