// Stand-in for the media library's cues with timing (a stand-in).
package app.text;

import java.util.List;

public final class TimedCues {
    public final List<CharSequence> cues;
    public final long startUs;
    public final long durationUs;
    public final long endUs;

    public TimedCues(List<CharSequence> cues, long startUs, long durationUs) {
        this.cues = cues;
        this.startUs = startUs;
        this.durationUs = durationUs;
        this.endUs = startUs + durationUs;
    }
}
