package app.ids;

import com.zenviren.fenrevio.R;

/** Layout ids; each points at the app's R.layout entry. */
public final class LayoutRes {
    public static final int toolbar = R.layout.toolbar;

    private LayoutRes() {
    }
}
