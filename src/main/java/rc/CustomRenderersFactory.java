package rc;

import android.content.Context;

import y1.i;

/**
 * The player's renderers factory.
 */
public final class CustomRenderersFactory extends i {
    public CustomRenderersFactory(Context context) {
        super(context);
    }
}
