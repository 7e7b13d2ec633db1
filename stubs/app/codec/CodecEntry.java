// Stand-in for the media library's codec info (a stand-in): MIME type, largest size, adaptive playback.
package app.codec;

import app.common.TrackFormat;

public final class CodecEntry {
    public final String mimeType;
    public final int maxWidth;
    public final int maxHeight;
    public final boolean adaptive;

    public CodecEntry(String mimeType, int maxWidth, int maxHeight, boolean adaptive) {
        this.mimeType = mimeType;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.adaptive = adaptive;
    }

    public boolean supportsFormat(TrackFormat format, boolean checkPerformance) {
        return format.width <= maxWidth && format.height <= maxHeight;
    }

    public boolean supportsAdaptation(TrackFormat format) {
        return adaptive;
    }
}
