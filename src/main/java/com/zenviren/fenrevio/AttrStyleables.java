package com.zenviren.fenrevio;

/** Styleable arrays of the older views, pointed at R. */
public final class AttrStyleables {
    public static final int[] MetaStateEmptyView = R.styleable.MetaStateEmptyView;

    private AttrStyleables() {
    }
}
