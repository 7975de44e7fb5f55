package res;

import com.zenviren.fenrevio.R;

/** The layouts of a store page's list rows, which are also the rows' view types. */
public final class LayoutIds {
    public static final int OFFER_PREVIEW = R.layout.store_offer_list_item;
    public static final int BANNER_AD = R.layout.store_banner_ad;
    public static final int NAV_MODEL = R.layout.instore_deals_nav_item;

    private LayoutIds() {
    }
}
