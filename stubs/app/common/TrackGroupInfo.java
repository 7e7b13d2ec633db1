// Stand-in for the media library's track group (a stand-in): the formats of one group.
package app.common;

public final class TrackGroupInfo {
    public final TrackFormat[] formats;
    public final int length;

    public TrackGroupInfo(TrackFormat... formats) {
        this.formats = formats;
        this.length = formats.length;
    }
}
