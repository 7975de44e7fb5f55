package res;

import com.zenviren.fenrevio.R;

/** Dimensions of the store page's lists. */
public final class DimenIds {
    public static final int ITEM_SPACING = R.dimen.store_item_spacing;

    private DimenIds() {
    }
}
