// Stand-in for the media library's codec utility (a stand-in): the MIME type a decoder of the base format plays.
package app.codec;

import app.common.TrackFormat;

public final class CodecSelector {
    public static String alternativeMimeType(TrackFormat format) {
        String codecs = format.codecs == null ? "" : format.codecs;
        if ("video/dolby-vision".equals(format.sampleMimeType)) {
            return codecs.startsWith("dvhe") || codecs.startsWith("dvh1") ? "video/hevc" : codecs.startsWith("dvav") || codecs.startsWith("dva1") ? "video/avc" : null;
        }
        return "audio/eac3-joc".equals(format.sampleMimeType) ? "audio/eac3" : null;
    }
}
