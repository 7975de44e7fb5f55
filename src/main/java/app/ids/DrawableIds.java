/*
 * Holds four drawable resource ids as fixed int constants, plus one taken from the generated R
 * class.
 */
package app.ids;

import com.zenviren.fenrevio.R;

public final class DrawableIds {
    public static final int firstDrawable = 0x7f080105;
    public static final int secondDrawable = 0x7f08011d;
    public static final int thirdDrawable = 0x7f080132;
    public static final int fourthDrawable = 0x7f080151;
    public static final int arrowBack = R.drawable.arrow_back;
}
