package res;

import com.zenviren.fenrevio.R;

/** Drawables of the store page by the names its view model gives them. */
public final class DrawableIds {
    public static final int inStoreDealsImage = R.drawable.store_in_store_deals;

    private DrawableIds() {
    }
}
