/*
 * Extends ViewPager so that, during a swipe, chosen child views on the outgoing and incoming pages
 * shift by their own factors, which gives a parallax effect. onPageScrolled records the current
 * page, the offset fraction and the pixel offset, and onDraw reads them to set translations on the
 * views that the ParallaxAdapter lists for both pages. Only ParallaxAdapter implementations are
 * accepted. The pager installs its own ParallaxPageListener at construction, so listeners set from
 * outside are collected as weak references instead of replacing it.
 */
package com.zenviren.fenrevio.legacy.animation;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

import com.zenviren.fenrevio.util.AppLog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ParallaxViewPager extends ViewPager {
    /**
     * Offsets at or below this fraction skip the parallax step. This also keeps the division by
     * positionOffset in onDraw away from tiny values.
     */
    private static double PARALLAX_THRESHOLD = 0.005;

    private int currentPosition;
    private int positionOffsetPixels;
    private float positionOffset;

    private ParallaxPageListener pageChangeListener;
    List<WeakReference<OnPageChangeListener>> pageChangeListeners;

    public ParallaxViewPager(Context context) {
        super(context);
        init();
    }

    public ParallaxViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    protected void init() {
        pageChangeListeners = new ArrayList<WeakReference<OnPageChangeListener>>();
        pageChangeListener = new ParallaxPageListener(this);
        // Calls the superclass directly because the override below no longer installs the listener
        // it is given.
        super.setOnPageChangeListener(pageChangeListener);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        // A rejected adapter is only logged, and the previous adapter stays in place.
        if (adapter == null || adapter instanceof ParallaxAdapter) {
            super.setAdapter(adapter);
        } else {
            AppLog.error("ParallaxViewPager", "An adapter for the ParallaxViewPager must be an implementation of ParallaxAdapter.");
        }
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
        currentPosition = item;
    }

    @Override
    protected void onPageScrolled(int position, float offset, int offsetPixels) {
        super.onPageScrolled(position, offset, offsetPixels);
        currentPosition = position;
        positionOffsetPixels = offsetPixels;
        positionOffset = offset;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (positionOffset > PARALLAX_THRESHOLD) {
            ParallaxAdapter adapter = (ParallaxAdapter) getAdapter();

            if (adapter != null && positionOffset != 0) {

                int leftPosition = currentPosition;
                int rightPosition = currentPosition + 1;

                // Distance still left for the incoming page to travel
                float adjustedPositionOffsetPixels =
                        positionOffsetPixels / positionOffset - positionOffsetPixels;
                // positionOffsetPixels / positionOffset is about one page width. With 250 pixels
                // at offset 0.25, the width is 1000 and the incoming distance is 1000 - 250 = 750;
                // the outgoing page uses the 250 pixels already travelled.
                float positionOffsetFromOrigin = (float) positionOffsetPixels;

                View leftScreen = adapter.getPageView(leftPosition);
                View rightScreen = adapter.getPageView(rightPosition);

                SparseArray<ParallaxTransform> leftTransforms = adapter.getTransforms(leftPosition);
                SparseArray<ParallaxTransform>  rightTransforms = adapter.getTransforms(rightPosition);

                for (int i = 0; i < leftTransforms.size(); i++) {
                    // Each SparseArray key is a view id, looked up inside that page's view.
                    View child = leftScreen.findViewById(leftTransforms.keyAt(i));
                    // With an exitX of 1 at 250 pixels, the translation is (1 + 1) * 250 = 500.
                    child.setTranslationX((leftTransforms.valueAt(i).getExitX() + 1.0f) * positionOffsetFromOrigin);
                    child.setTranslationY(leftTransforms.valueAt(i).getExitY() * positionOffsetFromOrigin);
                }

                for (int i = 0; i < rightTransforms.size(); i++) {
                    View child = rightScreen.findViewById(rightTransforms.keyAt(i));
                    // With an enterX of -1 and 750 pixels still to travel, the translation is (-1
                    // - 1) * 750 = -1500.
                    child.setTranslationX((rightTransforms.valueAt(i).getEnterX() - 1.0f) * adjustedPositionOffsetPixels);
                    child.setTranslationY(rightTransforms.valueAt(i).getEnterY() * adjustedPositionOffsetPixels);
                }
            }
        }

        super.onDraw(canvas);
    }

    @Override
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        // Listeners are held only weakly, so the caller must keep its own reference for an entry
        // to stay alive.
        pageChangeListeners.add(new WeakReference<OnPageChangeListener>(listener));
    }
}
