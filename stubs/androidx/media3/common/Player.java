// Stand-in for media3's Player interface (a stand-in): the member the app calls through it.
package androidx.media3.common;

import playback.MediaEntry;

public interface Player {
    MediaEntry getCurrentMediaItem();
}
