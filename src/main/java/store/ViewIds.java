package store;

import com.zenviren.fenrevio.R;

/** View ids of the store page. */
public final class ViewIds {
    public static final int SHIMMER = R.id.store_offers_shimmer;

    private ViewIds() {
    }
}
