/*
 * Nested scroll view for a store page that forwards its scroll and nested-scroll callbacks to one
 * optional listener, which is a CoordinatorLayout.Behavior subclass with an extra onScroll hook.
 * Each forwarded nested call passes null for the coordinator layout and child arguments, so a
 * listener can rely only on the target and the deltas or velocities. The view also never
 * intercepts touches and ignores focus requests from its children.
 */
package com.zenviren.fenrevio.views;

import android.content.Context;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class StorePageNestedScrollView extends NestedScrollView {

    private NestedScrollListener nestedScrollListener;

    /**
     * Abstract so the owner supplies onScroll, which is called on every change of this view's
     * scroll position.
     */
    public static abstract class NestedScrollListener extends CoordinatorLayout.Behavior {
        public abstract void onScroll();
    }

    public StorePageNestedScrollView(Context context) {
        super(context);
    }

    public StorePageNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StorePageNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Skipping super also skips the base class moving its scroll position to bring the newly
     * focused child into view.
     */
    @Override
    public void requestChildFocus(View child, View focused) {
        // focus requests from children are ignored
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        if(nestedScrollListener != null) {
            nestedScrollListener.onScroll();
        }
    }

    /**
     * Returning false means this view never takes a gesture away from a child; it scrolls only
     * from events that reach its own onTouchEvent.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(ev);
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // Super runs first so the listener sees the consumed array after this view has filled it.
        super.onNestedPreScroll(target, dx, dy, consumed);
        if(nestedScrollListener != null) {
            nestedScrollListener.onNestedPreScroll(null, null, target, dx, dy, consumed);
        }
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);

        if(nestedScrollListener != null) {
            nestedScrollListener.onNestedScroll(null, null, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        }
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        if(nestedScrollListener != null) {
            nestedScrollListener.onNestedPreFling(null, null, target, velocityX, velocityY);
        }

        return super.onNestedPreFling(target, velocityX, velocityY);
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        if(nestedScrollListener != null) {
            nestedScrollListener.onNestedFling(null, null, target, velocityX, velocityY, consumed);
        }

        return super.onNestedFling(target, velocityX, velocityY, consumed);
    }

    public void setNestedScrollListener(NestedScrollListener nestedScrollListener) {
        this.nestedScrollListener = nestedScrollListener;
    }
}
