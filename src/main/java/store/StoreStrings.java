/*
 * Constants for the store page's string resources: the CBO activated title, the CBO apply button
 * text, and the favorite add and remove messages.
 */
package store;

import com.zenviren.fenrevio.R;

/** Strings of the store page. */
public final class StoreStrings {
    public static final int CBO_ACTIVATED_TITLE = R.string.store_cbo_activated_title;
    public static final int CBO_APPLY_BUTTON_TEXT = R.string.store_cbo_apply_button_text;
    public static final int MESSAGE_FAVORITE_ADD = R.string.store_message_favorite_add;
    public static final int MESSAGE_FAVORITE_REMOVE = R.string.store_message_favorite_remove;

    private StoreStrings() {
    }
}
