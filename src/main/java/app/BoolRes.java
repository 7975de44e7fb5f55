/*
 * Holds the isTablet boolean resource id; read its value with Resources.getBoolean.
 */
package app;

import com.zenviren.fenrevio.R;

/** Boolean resource ids. */
public final class BoolRes {
    public static final int isTablet = R.bool.isTablet;

    private BoolRes() {
    }
}
