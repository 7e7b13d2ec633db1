// Stand-in for the media library's player listener (a stand-in); every callback does nothing by default.
package app.common;

import app.cues.CueSet;

import java.util.List;

public interface PlayerEventListener {
    default void onMetadataChanged(MetadataInfo metadata) {
    }

    default void onTrackGroupsChanged(TrackGroupsInfo groups) {
    }

    default void onCueSetChanged(CueSet cues) {
    }

    default void onSettingsChanged(PlaybackSettings settings) {
    }

    default void onCueListChanged(List cues) {
    }
}
