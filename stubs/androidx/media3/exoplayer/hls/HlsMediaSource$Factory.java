// Stand-in for media3's HlsMediaSource.Factory (a stand-in; no playlist parsing).
package androidx.media3.exoplayer.hls;

import m2.a_2;

import playback.MediaEntry;

import w1.g_2;

public final class HlsMediaSource$Factory {
    public final g_2 dataSourceFactory;

    public HlsMediaSource$Factory(g_2 dataSourceFactory) {
        this.dataSourceFactory = dataSourceFactory;
    }

    public a_2 a(MediaEntry entry) {
        return new a_2("hls", entry, dataSourceFactory);
    }
}
