package app;

import com.zenviren.fenrevio.R;

/** The app's view attributes (R.styleable) by the names its views read them under. */
public final class StyleableAttrs {
    public static final int[] CircleCardImageView = R.styleable.CircleCardImageView;
    public static final int CircleCardImageViewSrc = R.styleable.CircleCardImageView_circleImageSrc;
    public static final int CircleCardImageViewPadding = R.styleable.CircleCardImageView_circleImagePadding;
}
