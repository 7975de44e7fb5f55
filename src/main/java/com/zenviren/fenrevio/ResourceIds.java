package com.zenviren.fenrevio;

/** Styleable arrays of the older views, pointed at R. */
public final class ResourceIds {
    public static final int[] CircularIndeterminateProgress = R.styleable.CircularIndeterminateProgress;
    public static final int[] BindableNetworkImageView = R.styleable.BindableNetworkImageView;

    private ResourceIds() {
    }
}
