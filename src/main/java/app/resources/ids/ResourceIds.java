/*
 * Collects the view ids used by the search layouts as constants copied from the app's generated
 * R.id, for view lookups by code in this package.
 */
package app.resources.ids;

import com.zenviren.fenrevio.R;

/**
 * View ids of the search layouts; each points at the app's R.id entry.
 */
public final class ResourceIds {
    public static final int action_button = R.id.action_button;
    public static final int base_text = R.id.base_text;
    public static final int card = R.id.card;
    public static final int cardView = R.id.cardView;
    public static final int card_icon = R.id.card_icon;
    public static final int card_image = R.id.card_image;
    public static final int card_text = R.id.card_text;
    public static final int content_text = R.id.content_text;
    public static final int grid = R.id.grid;
    public static final int header_name = R.id.header_name;
    public static final int result_text = R.id.result_text;
    public static final int progress_bar = R.id.progress_bar;
    public static final int recycler_view = R.id.recycler_view;
    public static final int rootView = R.id.rootView;
    public static final int scroll_view = R.id.scroll_view;
    public static final int search_field = R.id.search_field;
    public static final int toolbar = R.id.toolbar;

    /**
     * The private constructor keeps the class from being instantiated; only its static fields are
     * meant to be read.
     */
    private ResourceIds() {
    }
}
