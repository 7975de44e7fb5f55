package res;

import com.zenviren.fenrevio.R;

/** Strings of the store page by the names its view model gives them; each points at the app's R entry. */
public final class StringIds {
    public static final int loginFavoriteHeader = R.string.store_login_favorite_header;
    public static final int loginFavoriteSubHeader = R.string.store_login_favorite_sub_header;
    public static final int loginCashBackHeader = R.string.store_login_cash_back_header;
    public static final int loginCashBackSubHeader = R.string.store_login_cash_back_sub_header;
    public static final int inStoreDealsHeader = R.string.store_in_store_deals_header;
    public static final int inStoreDealsSubHeader = R.string.store_in_store_deals_sub_header;

    private StringIds() {
    }
}
