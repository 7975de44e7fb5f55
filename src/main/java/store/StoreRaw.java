package store;

import com.zenviren.fenrevio.R;

/** The store page's Lottie animations of the favorite button. */
public final class StoreRaw {
    public static final int ANIMATION_FAVORITE_ON = R.raw.store_favorite_on;
    public static final int ANIMATION_FAVORITE_OFF = R.raw.store_favorite_off;

    private StoreRaw() {
    }
}
