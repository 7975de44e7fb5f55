/*
 * Gathers the search screens' layout resource ids as constants, each copied from the app's
 * generated R.layout value, so code in this package can refer to them without importing R.
 */
package app.resources.ids;

import com.zenviren.fenrevio.R;

/**
 * Layout ids of the search layouts; each points at the app's R.layout entry.
 */
public final class LayoutRes {
    /**
     * Holds the same id as fragment_search, so either constant inflates that one layout.
     */
    public static final int activity_layout = R.layout.fragment_search;
    public static final int empty_search = R.layout.empty_search;
    public static final int fragment_search = R.layout.fragment_search;
    public static final int search_header_item = R.layout.search_header_item;
    public static final int search_result_item = R.layout.search_result_item;
    public static final int search_fragment_top_cbo_loading_skeleton = R.layout.search_fragment_top_cbo_loading_skeleton;
    public static final int topCboSearchItemLoadingSkeleton = R.layout.top_cbo_search_item_loading_skeleton;
    public static final int top_cbo_search_item = R.layout.top_cbo_search_item;
    public static final int top_cbo_search_item_loading_skeleton = R.layout.top_cbo_search_item_loading_skeleton;

    private LayoutRes() {
    }
}
