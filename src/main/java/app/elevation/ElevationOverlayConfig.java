/*
 * Reads the elevation overlay switch, the overlay, accent and surface colors from the given
 * context's theme, plus the display density, once at construction and keeps them in final fields,
 * so an instance is a fixed snapshot of one theme and a later theme change needs a new instance.
 */
package app.elevation;

import android.content.Context;

import com.zaltatec.plus.R;

import themes.ThemeAttributes;
import colors.ThemeColors;

public final class ElevationOverlayConfig {
    /**
     * 2.55f * 2 is 5.1, which Math.round turns into 5.
     */
    public static final int defaultElevation = Math.round(2.55f * 2);
    public final float density;
    public final boolean elevationOverlayEnabled;
    public final int elevationOverlayColor;
    public final int elevationOverlayAccentColor;
    public final int surfaceColor;

    public ElevationOverlayConfig(Context context) {
        boolean enabled = ThemeAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        int overlayColor = ThemeColors.resolveColor(context, R.attr.elevationOverlayColor, 0);
        int accentColor = ThemeColors.resolveColor(context, R.attr.elevationOverlayAccentColor, 0);
        int colorSurface = ThemeColors.resolveColor(context, R.attr.colorSurface, 0);
        float deviceDensity = context.getResources().getDisplayMetrics().density;
        
        this.elevationOverlayEnabled = enabled;
        this.elevationOverlayColor = overlayColor;
        this.elevationOverlayAccentColor = accentColor;
        this.surfaceColor = colorSurface;
        this.density = deviceDensity;
    }
}
