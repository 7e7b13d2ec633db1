// Stand-in for media3's Player interface (a stand-in): the member the app calls through it.
package base;

import playback.MediaEntry;

public interface ServiceOwner {
    MediaEntry getCurrentMediaItem();
}
