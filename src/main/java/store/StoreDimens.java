package store;

import com.zenviren.fenrevio.R;

/** Dimensions of the store page. */
public final class StoreDimens {
    public static final int HEADER_START_FADE_RANGE = R.dimen.store_header_fade_range;

    private StoreDimens() {
    }
}
