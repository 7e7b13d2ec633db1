// Stand-in for Play services' cast feature-usage names.
package com.google.android.gms.internal.cast;

/** Cast features an app can use. */
public enum CastFeature {
    CAST_DEFAULT_MEDIA_ROUTER_DIALOG
}
