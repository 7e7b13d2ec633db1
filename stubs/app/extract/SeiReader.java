// Stand-in for the media library's SEI reader (a stand-in): its caption outputs.
package app.extract;

import app.cea.CaptionOutput;

public final class SeiReader {
    public final CaptionOutput[] outputs;

    public SeiReader(CaptionOutput... outputs) {
        this.outputs = outputs;
    }
}
