package ui.elevation;

import android.content.Context;
import android.graphics.Color;

import app.resources.ThemeAttrs;

/**
 * A helper class that can modulate a surface color into an elevation overlay color.
 *
 * <p>Modulation occurs when this helper class is enabled, the color is the theme's surface
 * color, and the elevation is greater than {@code 0}.
 *
 * <p>The overlay color is blended over the color with an opacity based on the elevation.</p>
 */
public class ElevationOverlay {
    private final boolean enabled;

    private final int overlayColor;
    private final int surfaceColor;
    private final float density;

    public ElevationOverlay(Context context) {
        this.enabled = resolve.AttributeResolver.resolveBoolean(context, ThemeAttrs.overlayEnabled, false);
        this.overlayColor = colors.ThemeColors.resolveColor(context, ThemeAttrs.overlayColor, 0);
        this.surfaceColor = colors.ThemeColors.resolveColor(context, ThemeAttrs.surfaceColor, 0);
        this.density = context.getResources().getDisplayMetrics().density;
    }

    private boolean isSurfaceColor(int color) {
        // Ignores the alpha of the given color, so a translucent color still matches an opaque
        // surfaceColor.
        return graphics.ColorAlpha.withAlpha(color, 255) == surfaceColor;
    }

    /**
     * Returns an alpha value between 0-1 based on the elevation.
     */
    public float calculateOverlayAlpha(float elevation) {
        // Zero or negative elevation, or a non-positive density, means no overlay.
        if (density <= 0 || elevation <= 0) {
            return 0.0F;
        }
        // Elevation is in pixels, and dividing by density gives dp. 8 px at density 2 is 4 dp, and
        // log1p(4) is about 1.61, so alpha is about (7.24 + 2) / 100, roughly 0.09.
        float dp = elevation / density;
        return Math.min(((4.5F * (float) Math.log1p(dp)) + 2.0F) / 100.0F, 1.0F);
    }

    public int compositeOverlay(int color, float elevation) {
        float alpha = calculateOverlayAlpha(elevation);
        // The blend runs on the opaque color, and the original alpha is put back afterwards.
        int alphaMod = Color.alpha(color);
        int colorRgb = graphics.ColorAlpha.withAlpha(color, 255);
        int compositeRgb = colors.ThemeColors.layer(colorRgb, overlayColor, alpha);
        return graphics.ColorAlpha.withAlpha(compositeRgb, alphaMod);
    }

    /**
     * If this helper is enabled, then the passed in color will be modulated to computed overlay color
     * if the passed in color is the surface color, otherwise the passed in color is returned.
     */
    public int overlay(int color, float elevation) {
        // Colors other than the surface color pass through unchanged, whatever the elevation.
        if (!enabled || !isSurfaceColor(color)) {
            return color;
        }

        return compositeOverlay(color, elevation);
    }

    /**
     * Returns the overlay color modulated over the surface color based on the {@code elevation}.
     */
    public int overlayForElevation(float elevation) {
        return overlay(surfaceColor, elevation);
    }

    public boolean isEnabled() {
        return enabled;
    }
}
