package app;

import com.zenviren.fenrevio.R;

/**
 * Drawables by the names the code gives them; each points at the app's R.drawable entry.
 */
public final class Drawables {
    public static final int logo_placeholder = R.drawable.logo_placeholder;
    public static final int no_logo_placeholder = R.drawable.no_logo_placeholder;
    public static final int primaryImagePlaceholder = R.drawable.primary_image_placeholder;
    public static final int secondaryImagePlaceholder = R.drawable.secondary_image_placeholder;

    private Drawables() {
    }

    // home screens
    public static final int topDealIcon = R.drawable.ic_top_deal;
}
