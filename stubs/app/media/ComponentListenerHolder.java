// Stand-in for a media3 render callback holder (a stand-in): carries the player's component listener.
package app.media;

import engine.PlayerComponentListener;

public final class ComponentListenerHolder {
    public final PlayerComponentListener componentListener;

    public ComponentListenerHolder(PlayerComponentListener componentListener) {
        this.componentListener = componentListener;
    }
}
