package app;

import com.zenviren.fenrevio.R;

/**
 * Dimensions by the names the code gives them; each points at the app's R.dimen entry.
 */
public final class Dimens {
    public static final int noSubtitleSpacing = R.dimen.noSubtitleSpacing;
    public static final int subtitleSpacing = R.dimen.subtitleSpacing;
    public static final int titleSpacing = R.dimen.titleSpacing;
    public static final int with_subtitle = R.dimen.with_subtitle;
    public static final int without_subtitle = R.dimen.without_subtitle;

    public static final int iconSize = R.dimen.snackbar_icon_size;
    public static final int iconPadding = R.dimen.snackbar_icon_padding;

    private Dimens() {
    }
}
