// Stand-in for media3's ExoPlayer component listener (a stand-in): ties render events to their player.
package engine;

public final class PlayerComponentListener {
    public final ExoPlayerController player;

    public PlayerComponentListener(ExoPlayerController player) {
        this.player = player;
    }
}
