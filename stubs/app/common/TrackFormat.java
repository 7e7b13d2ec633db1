// Stand-in for the media library's track format (a stand-in): MIME type, codecs and size.
package app.common;

public final class TrackFormat {
    public final String sampleMimeType;
    public final String codecs;
    public final int width;
    public final int height;

    public TrackFormat(String sampleMimeType, String codecs, int width, int height) {
        this.sampleMimeType = sampleMimeType;
        this.codecs = codecs;
        this.width = width;
        this.height = height;
    }
}
