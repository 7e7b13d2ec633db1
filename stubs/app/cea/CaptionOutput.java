// Stand-in for the media library's caption track output (a stand-in): keeps each sample and its time.
package app.cea;

import java.util.ArrayList;
import java.util.List;

public final class CaptionOutput {
    public final List<Long> timesUs = new ArrayList<>();
    public final List<byte[]> samples = new ArrayList<>();

    public void sampleData(long timeUs, byte[] data) {
        timesUs.add(timeUs);
        samples.add(data);
    }
}
