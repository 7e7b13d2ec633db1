// Stand-in for the media library's encoded cue sample (a stand-in): start time and encoded cues.
package app.text;

public final class CueEntry {
    public final long startUs;
    public final byte[] data;

    public CueEntry(long startUs, byte[] data) {
        this.startUs = startUs;
        this.data = data;
    }
}
