package app.listeners;

/**
 * A scene to jump over while playing, from restricted_scenes_json (start and end in ms, as the player's position).
 */
public final class SkipSegment {
    public long start;
    public long end;
}
