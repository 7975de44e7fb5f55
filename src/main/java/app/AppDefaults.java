package app;

import com.zenviren.fenrevio.R;

/** Theme attributes that the app's views take their default style and colours from. */
public final class AppDefaults {
    public static final int cardStyle = R.attr.materialCardViewStyle;
    public static final int rippleColorAttr = R.attr.colorControlHighlight;
    public static final int progressViewStyleAttr = R.attr.marchingSquaresProgressViewStyle;
}
