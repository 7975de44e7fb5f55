/*
 * Exposes the styleable arrays and attribute indexes that the app's custom views read. Each int[]
 * is the attribute set to pass to obtainStyledAttributes. Each int is a position in the TypedArray
 * that call returns, not an attribute id, so it only has meaning with its own group's array, for
 * example CircleCardImageViewSrc with CircleCardImageView.
 */
package app;

import com.zenviren.fenrevio.R;

/** The app's view attributes (R.styleable) by the names its views read them under. */
public final class StyleableAttrs {
    /**
     * CircleCardImageView group. The Src and Padding indexes point into it.
     */
    public static final int[] CircleCardImageView = R.styleable.CircleCardImageView;
    public static final int CircleCardImageViewSrc = R.styleable.CircleCardImageView_circleImageSrc;
    public static final int CircleCardImageViewPadding = R.styleable.CircleCardImageView_circleImagePadding;
    /**
     * Toolbar group as it appears in the app's R. Its five indexes below belong to this array
     * only.
     */
    public static final int[] Toolbar = R.styleable.Toolbar;
    public static final int ToolbarTitle = R.styleable.Toolbar_title;
    public static final int ToolbarTitleTextAppearance = R.styleable.Toolbar_titleTextAppearance;
    public static final int ToolbarTitleTextColor = R.styleable.Toolbar_titleTextColor;
    public static final int ToolbarTitleMarginStart = R.styleable.Toolbar_titleMarginStart;
    public static final int ToolbarTitleMarginEnd = R.styleable.Toolbar_titleMarginEnd;
    /**
     * ExpandableTextLayout group. Its four indexes read from a TypedArray obtained with this
     * array.
     */
    public static final int[] ExpandableTextLayout = R.styleable.ExpandableTextLayout;
    public static final int ExpandableTextLayoutContentId = R.styleable.ExpandableTextLayout_contentId;
    public static final int ExpandableTextLayoutToggleId = R.styleable.ExpandableTextLayout_toggleId;
    public static final int ExpandableTextLayoutCollapsedLabel = R.styleable.ExpandableTextLayout_collapsedLabel;
    public static final int ExpandableTextLayoutExpandedLabel = R.styleable.ExpandableTextLayout_expandedLabel;
    /**
     * MarchingSquaresProgressView group. The seven indexes after it all index this one array.
     */
    public static final int[] MarchingSquaresProgressView = R.styleable.MarchingSquaresProgressView;
    public static final int MarchingSquaresProgressViewAccent = R.styleable.MarchingSquaresProgressView_accent;
    public static final int MarchingSquaresProgressViewBackground = R.styleable.MarchingSquaresProgressView_background;
    public static final int MarchingSquaresProgressViewFrameDelay = R.styleable.MarchingSquaresProgressView_frameDelay;
    public static final int MarchingSquaresProgressViewDotHeight = R.styleable.MarchingSquaresProgressView_dotHeight;
    public static final int MarchingSquaresProgressViewDotCount = R.styleable.MarchingSquaresProgressView_dotCount;
    public static final int MarchingSquaresProgressViewDotWidth = R.styleable.MarchingSquaresProgressView_dotWidth;
    public static final int MarchingSquaresProgressViewDotMargin = R.styleable.MarchingSquaresProgressView_dotMargin;
}
