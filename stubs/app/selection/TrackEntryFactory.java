// Stand-in for the media library's track info factory (a stand-in).
package app.selection;

import app.collect.ArrayFixedList;
import app.common.TrackGroupInfo;

public interface TrackEntryFactory {
    ArrayFixedList create(int groupIndex, TrackGroupInfo group, int[] supports);
}
