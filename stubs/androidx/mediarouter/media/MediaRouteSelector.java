// Stand-in for AndroidX MediaRouter's route selector.
package androidx.mediarouter.media;

import android.os.Bundle;

import java.util.ArrayList;

/** The route control categories a button or scan is for, read from a bundle. */
public final class MediaRouteSelector {
    public final ArrayList<String> controlCategories;

    public MediaRouteSelector(ArrayList<String> controlCategories) {
        this.controlCategories = controlCategories;
    }

    /** The selector in bundle, or null for no bundle. */
    public static MediaRouteSelector fromBundle(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        ArrayList<String> categories = bundle.getStringArrayList("controlCategories");
        return new MediaRouteSelector(categories != null ? categories : new ArrayList<>());
    }
}
