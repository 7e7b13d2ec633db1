// Stand-in for media3's ExoPlayer.Builder (a stand-in): c = renderers-factory supplier, u = build called.
package y1;

import android.content.Context;

import m2.p_2;

public final class n_2 {
    public final Context context;
    public p_2 c;
    public boolean u;

    public n_2(Context context) {
        this.context = context;
    }
}
