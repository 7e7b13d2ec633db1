/*
 * Gives static access to platform media and view calls. They create a surface transaction, set the
 * offloaded-playback flag on an audio track builder, and open a media session tagged
 * "CastMediaSession". They also save styleable attribute data for a CoordinatorLayout.
 */
package app.media;

import android.content.Context;
import android.content.res.TypedArray;
import android.media.AudioTrack;
import android.media.session.MediaSession;
import android.util.AttributeSet;
import android.view.SurfaceControl;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.zaltatec.plus.R;

public abstract class MediaHelper {
    public static SurfaceControl.Transaction createSurfaceTransaction() { return new SurfaceControl.Transaction(); }
    public static void enableOffloadedPlayback(AudioTrack.Builder builder, boolean enabled) { builder.setOffloadedPlayback(enabled); }
    /**
     * The third argument is the optional session info bundle, passed here as null.
     */
    public static MediaSession createCastMediaSession(Context context) { return new MediaSession(context, "CastMediaSession", null); }
    public static void saveStyleableAttributes(CoordinatorLayout layout, Context context, int[] attrs, AttributeSet set, TypedArray a) {
        // Records attrs, set and the typed array under the coordinatorLayoutStyle default style
        // attribute, with 0 as the default style resource.
        layout.saveAttributeDataForStyleable(context, attrs, set, a, R.attr.coordinatorLayoutStyle, 0);
    }
}
