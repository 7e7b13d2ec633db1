// Stand-in for media3's ProgressiveMediaSource (a stand-in; no extraction).
package m2;

import d2.h;

import k3.f_2;

import playback.MediaEntry;

import w1.g_2;

public final class w0_2 extends a_2 {
    public w0_2(MediaEntry entry, g_2 dataSourceFactory, Object extractorFactory, h extractors, f_2 loadErrorPolicy,
            int continueLoadingBytes, Object cmcd) {
        super("progressive", entry, dataSourceFactory);
    }
}
