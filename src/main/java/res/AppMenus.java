/*
 * Constant for the internal_browser menu resource id; the class cannot be instantiated.
 */
package res;

import com.zenviren.fenrevio.R;

/** Menu resource ids. */
public final class AppMenus {
    public static final int internal_browser = R.menu.internal_browser;

    private AppMenus() {
    }
}
