/*
 * Holds only int ids of R.string entries, and the private constructor blocks instances. Callers
 * still resolve the text through a Context or Resources.
 */
package app;

import com.zenviren.fenrevio.R;

/**
 * Strings by the names the code gives them; each points at the app's R.string entry.
 */
public final class AppStrings {
    public static final int default_loading_label = R.string.default_loading_label;
    public static final int distance = R.string.distance;
    public static final int distanceFormat = R.string.distanceFormat;
    public static final int offer_anchor_label = R.string.offer_anchor_label;
    /**
     * Channel names and descriptions come in pairs, one pair per channel: nearby, featured and
     * transactional.
     */
    public static final int nearbyChannelName = R.string.nearby_channel_name;
    public static final int nearbyChannelDescription = R.string.nearby_channel_description;
    public static final int featuredChannelName = R.string.featured_channel_name;
    public static final int featuredChannelDescription = R.string.featured_channel_description;
    public static final int transactionalChannelName = R.string.transactional_channel_name;
    public static final int transactionalChannelDescription = R.string.transactional_channel_description;
    public static final int internal_browser_error = R.string.internal_browser_error;
    /**
     * The upper-case names point at the page title strings, and DOLLAR and PERCENT below point at
     * the store_cbo_ strings.
     */
    public static final int TERMS = R.string.title_terms;
    public static final int PRIVACY = R.string.title_privacy;
    public static final int HELP = R.string.title_help;
    public static final int CONTACT = R.string.title_contact;

    public static final int authDialogTitle = R.string.auth_dialog_title;
    public static final int authDialogMessage = R.string.auth_dialog_message;

    public static final int DOLLAR = R.string.store_cbo_dollar;
    public static final int PERCENT = R.string.store_cbo_percent;

    private AppStrings() {
    }

    // home screens
    public static final int cbo_text_amount = R.string.cbo_text_amount;
    public static final int cbo_text_percent = R.string.cbo_text_percent;
    /**
     * cboTextAmount and cboTextPercent repeat the ids of cbo_text_amount and cbo_text_percent just
     * above, so both spellings load the same strings, and a change to either R entry shows under
     * both names.
     */
    public static final int cboTextAmount = R.string.cbo_text_amount;
    public static final int cboTextPercent = R.string.cbo_text_percent;
    public static final int noDiscountText = R.string.no_discount_text;
    public static final int discountFormat = R.string.discount_format;
    public static final int text_after_divider = R.string.text_after_divider;
    public static final int shop_now = R.string.shop_now;

    // offers
    public static final int labelReadMore = R.string.label_read_more;
    /**
     * labelReadMore and labelReadLess are separate strings, so a read more / read less toggle must
     * switch between both ids.
     */
    public static final int labelReadLess = R.string.label_read_less;
}
