package app;

import com.zenviren.fenrevio.R;

/**
 * Colors by the names the code gives them; each points at the app's R.color entry.
 */
public final class ColorResources {
    public static final int defaultIndicatorColor = R.color.defaultIndicatorColor;
    public static final int defaultTextColor = R.color.defaultTextColor;
    public static final int separator = R.color.separator;
    public static final int separatorColor = R.color.separator;
    public static final int separator_color = R.color.separator;
    public static final int notificationLight = R.color.notification_light;

    private ColorResources() {
    }

    // home screens
    public static final int WHITE = android.R.color.white;
    public static final int BLACK = android.R.color.black;
    public static final int GRAY = R.color.home_card_gray;
}
