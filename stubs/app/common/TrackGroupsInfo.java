// Stand-in for the media library's track group array (a stand-in).
package app.common;

public final class TrackGroupsInfo {
    public final TrackGroupInfo[] groups;

    public TrackGroupsInfo(TrackGroupInfo... groups) {
        this.groups = groups;
    }
}
