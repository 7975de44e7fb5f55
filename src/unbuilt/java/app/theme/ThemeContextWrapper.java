/*
 * Picks the Context that a themed view inflates with. If the attributes or default style give a
 * wrapper style, the context is wrapped in a ThemedContext with it, and any theme or overlay
 * attribute is then layered on top. Otherwise, or when the context already carries that style, the
 * input comes back unchanged.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import app.resources.ThemeAttrs;

import themes.ThemedContext;

public class ThemeContextWrapper {
    private static final int[] THEME_ATTRS = {android.R.attr.theme, ThemeAttrs.themeOverlay};
    private static final int[] WRAPPER_ATTRS = {ThemeAttrs.wrapperStyle};

    private static int resolveThemeResId(Context context, AttributeSet attrs) {
        TypedArray themeAttrValues = context.obtainStyledAttributes(attrs, THEME_ATTRS);

        final int themeResId = themeAttrValues.getResourceId(0, 0);  // extract resource id or resolve 0 if not found
        final int themeOverlayResId = themeAttrValues.getResourceId(1, 0);  // extract resource id or resolve 0 if not found

        themeAttrValues.recycle();  // mandatory recycling

        // android:theme wins when both are set. If only the overlay is set, the overlay is
        // returned; if neither is set, the result is 0 and nothing is applied.
        return themeResId != 0 ? themeResId : themeOverlayResId;
    }

    private static int resolveWrapperStyle(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray wrapperAttrValues = context.obtainStyledAttributes(attrs, WRAPPER_ATTRS, defStyleAttr, defStyleRes);

        final int wrapperStyle = wrapperAttrValues.getResourceId(0, 0);

        wrapperAttrValues.recycle();  // mandatory recycling

        return wrapperStyle;
    }

    public static Context wrapWithTheme(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        final int wrapperStyle = resolveWrapperStyle(context, attrs, defStyleAttr, defStyleRes);

        final boolean themeAlreadyApplied = context instanceof ThemedContext && ((ThemedContext) context).getThemeResId() == wrapperStyle;  // true when same context type and same resource id

        if (wrapperStyle != 0 && !themeAlreadyApplied) {
            final Context themedContext = new ThemedContext(context, wrapperStyle);

            // Resolved against the original context, not the wrapped one, so attribute references
            // are looked up in the outer theme.
            final int themeResId = resolveThemeResId(context, attrs);

            if (themeResId != 0) {
                // force set to true lets the view's theme override values that the wrapper style
                // already placed in the theme.
                themedContext.getTheme().applyStyle(themeResId, true);
            }

            return themedContext;
        }

        return context;
    }
}
