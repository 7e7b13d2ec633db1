// Stand-in for the media library's per-track selection info (a stand-in).
package app.selection;

import app.common.TrackGroupInfo;

public final class TrackEntry {
    public final int groupIndex;
    public final TrackGroupInfo group;
    public final int trackIndex;
    public final SelectionConfig config;
    public final int support;

    /**
     * Unlike the library's, no format is taken from the group.
     */
    public TrackEntry(int groupIndex, TrackGroupInfo group, int trackIndex, SelectionConfig config, int support) {
        this.groupIndex = groupIndex;
        this.group = group;
        this.trackIndex = trackIndex;
        this.config = config;
        this.support = support;
    }
}
