// Stand-in for media3's ExoPlayer.Builder (a stand-in): the renderers-factory supplier and whether build was called.
package androidx.media3.exoplayer;

import android.content.Context;

import androidx.media3.exoplayer.source.p_2;

public final class PlayerBuilder {
    public final Context context;
    public p_2 renderersFactorySupplier;
    public boolean buildCalled;

    public PlayerBuilder(Context context) {
        this.context = context;
    }
}
