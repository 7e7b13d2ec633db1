// Stand-in for the media library's subtitle transcoding output (a stand-in): keeps every cue group and
// the samples it writes from outputStartUs on.
package app.text;

import java.util.ArrayList;
import java.util.List;

public final class CueCollector {
    public final List<CueEntry> groups = new ArrayList<>();
    public final List<CueEntry> written = new ArrayList<>();
    public long outputStartUs;

    public CueCollector(long outputStartUs) {
        this.outputStartUs = outputStartUs;
    }

    public void output(CueEntry entry) {
        written.add(entry);
    }
}
