package app;

import com.zenviren.fenrevio.R;

/**
 * Themes by the names the code gives them; each points at the app's R entry.
 */
public final class ThemeIds {
    public static final int defaultTheme = R.style.Theme_Offers_Dialog;

    private ThemeIds() {
    }
}
