/*
 * Drives a store page header from a nested scroll view's position: it zooms and parallax-shifts
 * the header image, shrinks and slides the header view, and animates the tab colors. Every effect
 * keys off getScrollProgress, which is 1 at the top and falls toward 0 as the content scrolls.
 * setViews, setHeaderState and setToolbarHeight must all be called before onScroll, since the
 * effects read those fields. Positive vertical pre-scrolls go through the scroll view first, and
 * whatever the child leaves unconsumed also moves the scroll view.
 */
package com.zenviren.fenrevio.fragments.storepage;

import android.animation.AnimatorSet;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;

import com.zenviren.fenrevio.R;
import com.zenviren.fenrevio.events.HeaderState;
import com.zenviren.fenrevio.utils.animation.ColorListener;
import com.zenviren.fenrevio.utils.animation.ColorTransition;
import com.zenviren.fenrevio.views.StorePageNestedScrollView;

import de.greenrobot.event.EventBus;

public class StorePageScrollBehavior extends StorePageNestedScrollView.NestedScrollListener {
  TabLayout tabLayout;
  /**
   * Image scale at the top of the page, relative to its fill scale.
   */
  private static float MAX_ZOOM = 1.15f;
  /**
   * The image shifts by half the scroll distance, so it moves slower than the content.
   */
  private static float PARALLAX_RATIO = 0.5f;
  private ImageView headerImage;
  private View headerView;
  private View contentView;
  private NestedScrollView scrollView;
  private Matrix imageMatrix;
  private float baseScale;
  private float zoomedScale;
  private int accentColor;
  private HeaderState headerState;
  private float headerPadding;
  /**
   * Last target tab color, set once an animation toward it begins, so that the same transition is
   * not restarted on every scroll event.
   */
  int currentColor = Color.WHITE;
  private int toolbarHeight;

  /**
   * Resource values are read from the header view here, so this must run before any other method.
   */
  public void setViews(ImageView headerImage, View headerView, View contentView, TabLayout tabLayout, NestedScrollView scrollView) {
    this.headerImage = headerImage;
    this.headerView = headerView;
    this.contentView = contentView;
    this.scrollView = scrollView;
    this.tabLayout = tabLayout;

    headerPadding = headerView.getResources().getDimension(R.dimen.store_page_header_padding);
    accentColor = headerView.getResources().getColor(R.color.rmn_purple);
  }

  /**
   * Rebuilds the matrix from the current drawable and view size, then applies the current scroll;
   * the image must have a drawable at that point.
   */
  public void updateHeader() {
    resetImageMatrix();
    updateImageMatrix();
  }

  /**
   * baseScale is the X scale of a FILL mapping from drawable to view. The matrix is then replaced
   * by a uniform zoomed scale with no translation, matching progress 1.
   */
  private void resetImageMatrix() {
    float drawableWidth = headerImage.getDrawable().getIntrinsicWidth();
    float drawableHeight = headerImage.getDrawable().getIntrinsicHeight();
    RectF drawableRect = new RectF(0, 0, drawableWidth, drawableHeight);
    RectF viewRect = new RectF(0, 0, headerImage.getWidth(), headerImage.getHeight());

    imageMatrix = new Matrix();
    imageMatrix.setRectToRect(drawableRect, viewRect, Matrix.ScaleToFit.FILL);

    float[] m = new float[9];
    imageMatrix.getValues(m);
    baseScale = m[Matrix.MSCALE_X];
    zoomedScale = baseScale * MAX_ZOOM;
    imageMatrix.setScale(zoomedScale, zoomedScale);
    headerImage.setImageMatrix(imageMatrix);
    headerImage.setScaleType(ImageView.ScaleType.MATRIX);
  }

  private void updateImageMatrix() {
    if (imageMatrix == null) resetImageMatrix();
    float scrollY = scrollView.getScrollY();
    // Interpolates from baseScale at progress 0 to the full zoom at progress 1. Example: baseScale
    // 2 and an intrinsic width of 400 at progress 1 give scale 2.3, dx 120 and a horizontal shift
    // of -60, which keeps the enlarged image centred.
    float scale = baseScale + (((baseScale * MAX_ZOOM) - baseScale) * getScrollProgress());
    float dx = headerImage.getDrawable().getIntrinsicWidth() * (scale - baseScale);
    float dy = headerImage.getDrawable().getIntrinsicHeight() * (scale - baseScale);

    imageMatrix.setScale(scale, scale);
    imageMatrix.postTranslate(-dx / 2f, (scrollY * PARALLAX_RATIO) - dy / 2f);

    headerImage.setImageMatrix(imageMatrix);
  }

  private void updateHeaderTransform() {
    int scrollY = scrollView.getScrollY();

    float scrollProgress = getScrollProgress();
    // Below 0.70 nothing is applied, so the header keeps the last values set above that point.
    // Example: a header height of 400 and padding of 16 give a slide of 184, and scrollY 100 over
    // a content height of 1000 moves the header 18.4 down.
    if (scrollProgress > 0.70) {
      headerView.setScaleY(scrollProgress);
      headerView.setScaleX(scrollProgress);

      float slide = (float) (headerView.getHeight() / 2) - headerPadding;
      float ratio = (float) scrollY / contentView.getHeight();
      headerView.setTranslationY(ratio * slide);
    }
  }

  private void updateTabColors() {
    int targetColor;
    int transitionColor;
    boolean isAtTop;

    // A progress under 0.005 counts as being at the top.
    if (getScrollProgress() < 0.005f) {
      isAtTop = true;
      targetColor = accentColor;
      transitionColor = Color.WHITE; // -1 -> accent color
    } else {
      isAtTop = false;
      transitionColor = accentColor; // accent color -> white
      targetColor = Color.WHITE;
    }

    // only dispatch event if there was a change in color state (from top to not top or vice versa)
    if (headerState.atTop != isAtTop) {
      headerState.setAtTop(isAtTop);
      EventBus.getDefault().d(headerState);

    }

    // The background runs from transitionColor to targetColor while the text and indicator run the
    // opposite way, both over 300 ms.
    if (currentColor != targetColor) {
      ColorTransition hackyCycleTransition = new ColorTransition()
          .setColorListener(new ColorListener() {
            @Override
            public void onColorChanged(int color) {
              tabLayout.setBackgroundColor(color);
              currentColor = targetColor;
            }
          })
          .setColors(transitionColor, targetColor);

      ColorTransition titleTransition = new ColorTransition()
          .setColorListener(new ColorListener() {
            @Override
            public void onColorChanged(int color) {
              tabLayout.setTabTextColors(color, color);
              tabLayout.setSelectedTabIndicatorColor(color);

            }
          })
          .setColors(targetColor, transitionColor);

      AnimatorSet set = new AnimatorSet();
      set.playTogether(hackyCycleTransition, titleTransition);
      set.setDuration(300);
      set.setInterpolator(new AccelerateInterpolator());
      if (tabLayout.getAnimation() != null) {
        tabLayout.getAnimation().cancel();
      }
      set.start();
    }

  }



  private float getScrollProgress() {
    // Example: a content height of 1000 and a toolbar of 200 give 1 at scrollY 0, 0.5 at 400 and 0
    // at 800.
    return 1 - ((float) scrollView.getScrollY() / (contentView.getHeight() - toolbarHeight));
  }

  @Override
  public void onScroll() {
    if (headerImage.getDrawable() != null) updateImageMatrix();
    updateHeaderTransform();
    updateTabColors();
  }

  @Override
  public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, View child, View target, float velocityX, float velocityY ) {
    scrollView.d((int) velocityY);
    return super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
  }

  @Override
  public boolean onNestedFling(CoordinatorLayout coordinatorLayout, View child, View target, float velocityX, float velocityY, boolean consumed) {
    return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
  }

  @Override
  public void onNestedPreScroll (CoordinatorLayout coordinatorLayout, View child, View target, int dx, int dy, int[] consumed) {
    // Only a positive dy is taken here. The change in scrollY across the call is reported as
    // consumed, so the child gets only the rest: dy 50 that moves scrollY from 900 to 930 reports
    // 30.
    super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
    if(dy > 0) {
      int scrollY = scrollView.getScrollY();
      scrollView.a(0, dy);
      int actualScroll = scrollView.getScrollY() - scrollY;
      consumed[1] = actualScroll;
    }
  }

  @Override
  public void onNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
    // Whatever vertical distance the child did not consume, in either direction, is applied to the
    // scroll view.
    scrollView.scrollBy(0, dyUnconsumed);
  }

  public void setHeaderState(HeaderState headerState) {
    this.headerState = headerState;
  }

  public void setToolbarHeight(int toolbarHeight) {
    this.toolbarHeight = toolbarHeight;
  }
}
