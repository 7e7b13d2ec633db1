// Stand-in for the media library's cue group (a stand-in): the cues shown from one time.
package app.cues;

import java.util.List;

public final class CueSet {
    public final List<CharSequence> cues;
    public final long timeUs;

    public CueSet(List<CharSequence> cues, long timeUs) {
        this.cues = cues;
        this.timeUs = timeUs;
    }
}
