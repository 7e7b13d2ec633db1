// Stand-in for the media library's player internals (a stand-in): the player whose metadata listeners read.
package app.engine;

import app.common.MetadataInfo;

public final class PlayerHolder {
    public final Player player = new Player();

    /** The player state that listeners read when an event runs. */
    public static final class Player {
        public MetadataInfo mediaMetadata;
    }
}
