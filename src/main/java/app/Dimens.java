/*
 * Maps the names the code uses to dimension resource ids. Each field holds an id, not a size: a
 * caller turns it into pixels through Resources, for example getDimensionPixelSize, which scales
 * for the current density. Where two fields hold one id they always resolve to the same value, and
 * editing that dimen changes both.
 */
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

    public static final int cbo_pill_elevation = R.dimen.cbo_pill_elevation;
    public static final int toolbarHeight = R.dimen.abc_action_bar_default_height_material;

    /**
     * No instances. The home-screen fields declared after this constructor are static constants
     * like the rest.
     */
    private Dimens() {
    }

    // home screens
    public static final int itemSpacing = R.dimen.carousel_item_spacing;
    public static final int itemPadding = R.dimen.carousel_item_padding;
    public static final int itemMargin = R.dimen.carousel_item_margin;
    public static final int ad_logo_height = R.dimen.ad_logo_height;
    public static final int adPreviewImageSize = R.dimen.ad_preview_image_size;
    public static final int merchant_logo_size = R.dimen.merchant_logo_size;
    public static final int redemption_pill_elevation = R.dimen.redemption_pill_elevation;
    /**
     * Same id as redemption_pill_elevation, so changing that dimen changes both.
     */
    public static final int offerElevation = R.dimen.redemption_pill_elevation;
    public static final int cardPaddingHorizontal = R.dimen.card_padding_horizontal;
    public static final int cardPaddingVertical = R.dimen.card_padding_vertical;
    public static final int defaultCardSpacing = R.dimen.default_card_spacing;
    public static final int defaultCardSpacingOffset = R.dimen.default_card_spacing_offset;
    public static final int merchantLogoHeight = R.dimen.logo_height;
    public static final int merchantLogoWidth = R.dimen.logo_width;
    /**
     * Same id as merchant_logo_size. merchantLogoHeight and merchantLogoWidth point at the
     * separate logo_height and logo_width entries.
     */
    public static final int merchantLogoSize = R.dimen.merchant_logo_size;
}
