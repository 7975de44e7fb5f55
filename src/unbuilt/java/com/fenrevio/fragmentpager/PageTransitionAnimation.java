/*
 * Slides the pager between page offsets and then commits the target page. An ObjectAnimator drives
 * the offset through setCurrentOffset, and the pager is redrawn on each frame. The start callback
 * swaps which fragment is resumed, and the end callback settles the page index and offset.
 */
package com.fenrevio.fragmentpager;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;

class PageTransitionAnimation
implements Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener {

    final FragmentPager pager;

    private int mStartPx;
    private int mEndPx;
    private int mTargetPage;
    private int mDuration;

    private ObjectAnimator mObjectAnimator;

    public PageTransitionAnimation(
            FragmentPager pager,
            int startPx,
            int endPx,
            int targetPage,
            int duration) {
        this.pager = pager;
        mStartPx = startPx;
        mEndPx = endPx;
        mTargetPage = targetPage;
        mDuration = duration;
    }

    public void start() {
        // ObjectAnimator finds setCurrentOffset(int) below by this property name, so the two must
        // stay matched.
        mObjectAnimator = ObjectAnimator.ofInt(
                this,
                "currentOffset",
                mStartPx,
                mEndPx);
        mObjectAnimator.setDuration(mDuration);
        mObjectAnimator.addListener(this);
        mObjectAnimator.addUpdateListener(this);
        mObjectAnimator.start();
    }

    /**
     * Used by the object animator to set the animation property.
     * @param offset the current offset for the animation.
     */
    public void setCurrentOffset(int offset) {
        pager.setCurrentOffset(offset);
    }

    @Override
    public void onAnimationStart(Animator a) {
        // While this is set, the pager starts no other transition and intercepts touches.
        pager.mIsFlinging = true;
        pager.pauseFragment(pager.mCurrentPage);
        pager.resumeFragment(mTargetPage);
    }

    @Override
    public void onAnimationEnd(Animator a) {
        pager.setCurrentPage(mTargetPage);
        // Offsets are relative to the current page: ending a slide from page 3 to 4 at width 1080,
        // offset -1080 becomes 0 on page 4, which draws the same picture.
        pager.setCurrentOffset(0);
        pager.ensureOffscreenFragmentsAvailable();
        pager.mIsFlinging = false;
    }

    @Override
    public void onAnimationCancel(Animator arg0) { /* No action */ }

    @Override
    public void onAnimationRepeat(Animator arg0) { /* No action */ }

    @Override
    public void onAnimationUpdate(ValueAnimator arg0) {
        pager.invalidate();
    }
}
