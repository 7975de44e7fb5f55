package app;

import com.zenviren.fenrevio.R;

/**
 * Styles by the names the code gives them; each points at a text appearance in the app's R.
 */
public final class AppStyles {
    public static final int textAppearanceDefault = R.style.TextAppearance_MaterialComponents_Caption;
    public static final int titleTextAppearance = R.style.TextAppearance_Widget_AppCompat_Toolbar_Title;

    private AppStyles() {
    }

    // home screens
    public static final int pillTextAppearance = R.style.TextAppearance_MaterialComponents_Overline;

    // the progress view's dots (a theme attribute, unset: plain views)
    public static final int dotStyle = R.attr.progressDotStyle;
}
