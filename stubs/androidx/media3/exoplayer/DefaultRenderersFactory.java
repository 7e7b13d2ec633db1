// Stand-in for media3's DefaultRenderersFactory (a stand-in; nothing is rendered).
package androidx.media3.exoplayer;

import android.content.Context;

public class DefaultRenderersFactory {
    public int extensionRendererMode;

    public DefaultRenderersFactory(Context context) {
    }
}
