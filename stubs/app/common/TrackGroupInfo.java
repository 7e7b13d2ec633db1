// Stand-in for the media library's track group (a stand-in): the number of tracks in the group.
package app.common;

public final class TrackGroupInfo {
    public final int length;

    public TrackGroupInfo(TrackFormat... formats) {
        this.length = formats.length;
    }
}
