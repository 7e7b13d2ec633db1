// Stand-in for media3's default media-source factory (a stand-in): makes progressive sources over its data-source factory.
package m2;

import playback.MediaEntry;

import w1.g_2;

public final class p_2 {
    public final Object payload;

    /** Kind 2 holds the player builder's renderers factory; kind 0 a data-source factory. */
    public p_2(int kind, Object payload) {
        this.payload = payload;
    }

    public a_2 createMediaSource(MediaEntry entry) {
        return new w0_2(entry, (g_2) payload, null, d2.j_2.a, null, 1024 * 1024, null);
    }
}
