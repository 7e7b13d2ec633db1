// Stand-in for media3's DashMediaSource.Factory (a stand-in; no manifest parsing).
package androidx.media3.exoplayer.dash;

import m2.a_2;

import playback.MediaEntry;

import w1.g_2;

public final class DashMediaSource$Factory {
    public final g_2 dataSourceFactory;

    public DashMediaSource$Factory(g_2 dataSourceFactory) {
        this.dataSourceFactory = dataSourceFactory;
    }

    public a_2 a(MediaEntry entry) {
        return new a_2("dash", entry, dataSourceFactory);
    }
}
