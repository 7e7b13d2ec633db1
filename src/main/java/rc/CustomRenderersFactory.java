/*
 * Passes the context to DefaultRenderersFactory and overrides nothing, so the player gets the
 * default renderers.
 */
package rc;

import android.content.Context;

import androidx.media3.exoplayer.DefaultRenderersFactory;

/**
 * The player's renderers factory.
 */
public final class CustomRenderersFactory extends DefaultRenderersFactory {
    public CustomRenderersFactory(Context context) {
        super(context);
    }
}
