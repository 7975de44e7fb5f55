package app.resources.ids;

import com.zenviren.fenrevio.R;

/**
 * Strings of the search layouts; each points at the app's R.string entry.
 */
public final class Strings {
    public static final int cta_header_primary = R.string.cta_header_primary;
    public static final int subtitle_header_primary = R.string.subtitle_header_primary;
    public static final int subtitle_header_secondary = R.string.subtitle_header_secondary;
    public static final int title_header_primary = R.string.title_header_primary;
    public static final int title_header_secondary = R.string.title_header_secondary;

    private Strings() {
    }
}
