// Stand-in for the media library's track info factory (a stand-in).
package app.selection;

import app.common.TrackGroupInfo;

import com.google.common.collect.ImmutableList;

public interface TrackEntryFactory {
    ImmutableList create(int groupIndex, TrackGroupInfo group, int[] supports);
}
