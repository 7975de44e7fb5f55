/*
 * Holds only int ids, mixing R.drawable ids for icons and placeholders with R.color ids for badge
 * colors, behind a private constructor that blocks instances. Each field must go to the lookup
 * that matches its resource type.
 */
package app;

import com.zenviren.fenrevio.R;

/**
 * Drawables and colors by the names the code gives them; each points at the app's R entry.
 */
public final class AppColors {
    public static final int distance_icon = R.drawable.distance_icon;
    public static final int dynamic_logo_placeholder = R.drawable.dynamic_logo_placeholder;
    public static final int logo_placeholder = R.drawable.logo_placeholder;
    public static final int placeholder = R.drawable.placeholder;
    /**
     * placeholderColor holds an R.drawable id, so it is loaded as a drawable, not as a color.
     */
    public static final int placeholderColor = R.drawable.placeholder_color;
    public static final int notificationIcon = R.drawable.ic_notification;
    public static final int home_as_up_indicator = R.drawable.arrow_back;

    public static final int successIcon = R.drawable.ic_snackbar_success;
    public static final int errorIcon = R.drawable.ic_snackbar_error;
    public static final int favoriteIcon = R.drawable.ic_snackbar_favorite;

    private AppColors() {
    }

    // home screens
    public static final int cashBackBgColor = R.color.cash_back_badge_bg;
    /**
     * This field and the top-deal pair below are R.color ids, giving each badge a background color
     * and a text color.
     */
    public static final int cashBackTextColor = R.color.cash_back_badge_text;
    public static final int topDealBgColor = R.color.top_deal_badge_bg;
    public static final int topDealTextColor = R.color.top_deal_badge_text;
}
