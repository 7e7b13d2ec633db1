// Stand-in for AndroidX MediaRouter's cast route button (no devices, so it never opens a chooser).
package androidx.mediarouter.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.mediarouter.media.MediaRouteSelector;

/** A plain button view that keeps the route selector it was given. */
public class MediaRouteButton extends View {
    public MediaRouteSelector selector;

    public MediaRouteButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRouteSelector(MediaRouteSelector selector) {
        this.selector = selector;
    }
}
