package com.fenrevio.fragmentpager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EdgeEffect;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A horizontal pager that keeps one fragment per page inside this FrameLayout and shifts each
 * child sideways at draw time, not at layout. Fragments are found in the FragmentManager by
 * adapter tags. The current page gets onPageResumed or onPagePaused as visibility and page change.
 */
public class FragmentPager extends FrameLayout {

    private static final String TAG = "FragmentPager";

    private static final int DEFAULT_MAX_ACTIVE_PAGES = 20;
    private static final int DEFAULT_OFFSCREEN_PAGE_LIMIT = 2;
    private static final int DEFAULT_PAGE_TRANSITION_DURATION = 200;

    private static final int EDIT_MODE_NUM_PAGES = 11;

    private GestureDetector mGestureDetector;
    PageAdapter mAdapter;
    private FragmentManager mFragmentManager;

    /**
     * Positions whose fragment has had onPageResumed and not yet onPagePaused. This stops either
     * callback from being delivered twice.
     */
    private HashSet<Integer> mResumedFragments;
    /**
     * True while the window is not visible; fragment transactions are skipped then.
     */
    private boolean mStateFrozen;
    private boolean mIsVisible;

    int mCurrentPage = 0;
    /**
     * Horizontal drag offset of the current page in pixels. It is negative while moving toward the
     * next page and zero when settled.
     */
    int mCurrentOffset;
    private int mOffscreenPageLimit = DEFAULT_OFFSCREEN_PAGE_LIMIT;
    private int mMaxActivePages = DEFAULT_MAX_ACTIVE_PAGES;
    private int mPageTransitionDurationMillis = DEFAULT_PAGE_TRANSITION_DURATION;

    boolean mTouchFlingEnabled = true;
    boolean mTouchScrollEnabled = true;
    boolean mIsFlinging;
    boolean mIsScrolling;
    boolean mGestureDetected;

    private AdapterDataObserver mFragmentObserver;

    // maps page positions to fragment tags
    private HashMap<Integer, String> mFragmentPositions;
    private HashSet<PageStateListener> mStateListeners;

    EdgeEffect mLeftEdge;
    EdgeEffect mRightEdge;
    boolean mLeftEdgeEffectActive;
    boolean mRightEdgeEffectActive;

    // inform status listeners of the initial state of the pager
    Set<ImmediateListenerUpdate> mImmediateListenerUpdates;

    public FragmentPager(Context context) {
        super(context);
        initEditMode(context);
    }

    public FragmentPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initEditMode(context);
    }

    public FragmentPager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initEditMode(context);
    }

    /**
     * The layout editor has no adapter, so 11 plain views stand in for pages, with the middle one
     * drawn differently.
     */
    private void initEditMode(Context context) {
        if (isInEditMode()) {
            // Runs i from -5 to 5, making eleven views. i == 0 is the sixth child, the one
            // prepareEditModeCanvas leaves untranslated.
            for (int i = -1 * (EDIT_MODE_NUM_PAGES / 2); i < EDIT_MODE_NUM_PAGES / 2 + 1; ++i) {
                View stub = new View(context);
                stub.setLayoutParams(new FrameLayout.LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT));
                stub.setBackgroundResource(i == 0 ? R.drawable.edit_mode_pager_background_centerpage
                        : R.drawable.edit_mode_pager_background_offpage);
                addView(stub);
            }
        }
    }

    /**
     * Must run before setAdapter, adding listeners or handling touches, because the constructors
     * create none of these collections or edge effects.
     */
    public void init(Context context, FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
        mFragmentObserver = new AdapterDataObserver(this);
        mFragmentPositions = new HashMap<>();
        mResumedFragments = new HashSet<>(1);
        mGestureDetector = new GestureDetector(context, new PageGestureListener(this));
        mStateListeners = new HashSet<>();
        mLeftEdge = new EdgeEffect(context);
        mRightEdge = new EdgeEffect(context);
        mImmediateListenerUpdates = new HashSet<>();

        // needs to draw even if there is no background set - required for edge glow
        setWillNotDraw(false);
    }

    /**
     * Null drops all pager fragments and reports zero pages.
     */
    public void setAdapter(PageAdapter adapter) {
        if (adapter == null) {
            resetNoPages();
            mAdapter = null;
        } else {
            // setting the same adapter again is treated as a data set change
            boolean sameAdapter = adapter == mAdapter;
            mAdapter = adapter;
            mAdapter.registerObserver(mFragmentObserver);
            // A different adapter only hides the old fragments. The same adapter again removes
            // them and forgets their positions.
            reloadFragments(sameAdapter);
        }
    }

    public PageAdapter getAdapter() {
        return mAdapter;
    }

    public void moveTo(int page) {
        moveTo(page, true);
    }

    /**
     * The page is clamped to 0..count-1, so out-of-range requests land on the nearest end page.
     * Nothing happens without an adapter or when already on that page.
     */
    public void moveTo(int page, boolean animated) {
        if (mAdapter != null) {
            if (page < 0) {
                page = 0;
            } else if (page > mAdapter.getCount() - 1) {
                page = mAdapter.getCount() - 1;
            }
            if (page != mCurrentPage) {
                if (animated) {
                    // The target is fetched, or created if missing, and passed to
                    // ensureFragmentVisible before the animation, so it is drawn while sliding in.
                    Fragment targetFragment = getFragment(page);
                    ensureFragmentVisible(targetFragment);
                    startPageTransitionAnimation(page);
                } else {
                    setCurrentPage(page);
                    ensureOffscreenFragmentsAvailable();
                    postInvalidate();
                }
            }
        }
    }

    public int getCurrentPage() {
        return mCurrentPage;
    }

    /**
     * To be used in a fragment OnCreateView or Activity OnCreate before the
     * pager is loaded to specify the initial page, will not cause an update
     * if called inside any other lifecycle methods.
     * @param page the page to load by default
     */
    public void setDefaultPage(int page) {
        // Applies only before any fragment has been resumed. Before init the set is null and the
        // call is ignored.
        if (mResumedFragments != null && mResumedFragments.size() == 0) {
           mCurrentPage = page;
        }
    }

    public void setPageTransitionDurationMillis(int pageTransitionDurationMillis) {
        mPageTransitionDurationMillis = pageTransitionDurationMillis;
    }

    public void setOffscreenPageLimit(int offscreenPageLimit) {
        mOffscreenPageLimit = offscreenPageLimit;
    }

    public void setMaxActivePages(int maxActivePages) {
        mMaxActivePages = maxActivePages;
        cleanActiveFragments();
    }

    public void addStateListener(PageStateListener listener) {
        addStateListener(listener, true);
    }

    /**
     * With immediate set, the page count is reported synchronously and the rest of the initial
     * state is posted. The posted updater is kept so onRestoreInstanceState can cancel it.
     */
    public void addStateListener(PageStateListener listener, boolean immediate) {
        mStateListeners.add(listener);
        if (immediate && mAdapter != null) {
            listener.onPageSetChanged(mAdapter.getCount());
            ImmediateListenerUpdate updater = new ImmediateListenerUpdate(this, listener);
            mImmediateListenerUpdates.add(updater);
            post(updater);
        }
    }

    public void removeStateListener(PageStateListener listener) {
        mStateListeners.remove(listener);
    }

    /**
     * Turns the fling gesture on and off. This only applies to touch gestures.
     * The programmatic fling is controlled by the moveTo methods.
     * @param enabled TRUE to turn fling on, FALSE to turn off.
     */
    public void setTouchFlingEnabled(boolean enabled) {
        mTouchFlingEnabled = enabled;
    }

    /**
     * Turns touch scrolling on and off, programmatic scrolling is controlled
     * by the moveTo methods.
     * @param enabled TRUE to turn scrolling on, FALSE to turn off.
     */
    public void setTouchScrollEnabled(boolean enabled) {
        mTouchScrollEnabled = enabled;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (!isInEditMode()) {
            // The glow is sized to the root view, then scaled to this view's width and padded
            // height. For example, a width of 540 under a 1080-wide root scales x by 0.5. The
            // rotation turns the top-edge effect onto the left side.
            if (!mLeftEdge.isFinished()) {
                canvas.save();
                final int width = getWidth();
                final int height = getHeight() - getPaddingTop() - getPaddingBottom();
                int restoreWidth = getRootView().getWidth();
                int restoreHeight = getRootView().getHeight();
                canvas.scale((float) width / restoreWidth, (float) height / restoreHeight);
                canvas.rotate(270f);
                canvas.translate(-restoreHeight, 0f);
                mLeftEdge.setSize(restoreHeight, restoreWidth);
                // EdgeEffect.draw returns true while the glow still needs more frames.
                if (mLeftEdge.draw(canvas)) {
                    ViewCompat.d(this);
                }
                canvas.restore();
            }
            // Same as the left edge, but rotated 90 degrees onto the right side.
            if (!mRightEdge.isFinished()) {
                canvas.save();
                final int width = getWidth();
                final int height = getHeight() - getPaddingTop() - getPaddingBottom();
                int restoreWidth = getRootView().getWidth();
                int restoreHeight = getRootView().getHeight();
                canvas.scale((float) width / restoreWidth, (float) height / restoreHeight);
                canvas.rotate(90f);
                canvas.translate(0, -restoreWidth);
                mRightEdge.setSize(restoreHeight, restoreWidth);
                if (mRightEdge.draw(canvas)) {
                    ViewCompat.d(this);
                }
                canvas.restore();
            }
        }
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        canvas.save();
        boolean result = isInEditMode()
                ? prepareEditModeCanvas(canvas, child)
                : prepareFragmentCanvas(canvas, child);
        result = result && super.drawChild(canvas, child, drawingTime);
        canvas.restore();
        return result;
    }

    /**
     * Shifts a page by its distance from the current page plus the drag offset. For example, width
     * 1000, page 5, current page 3 and offset -200 give 1800. Pages beyond the offscreen limit are
     * hidden and not drawn. Children matching no recorded position are drawn untranslated.
     */
    protected boolean prepareFragmentCanvas(Canvas canvas, View child) {
        int width = getWidth();
        for (int position : mFragmentPositions.keySet()) {
            Fragment fragment = getFragment(position);
            if (fragment != null && fragment.getView() == child) {
                int offset = position - mCurrentPage;
                if (Math.abs(offset) > mOffscreenPageLimit) {
                    hideFragment(position);
                    return false;
                }
                canvas.translate(
                        mCurrentOffset + (width * offset),
                        0);
            }
        }
        return true;
    }

    private boolean prepareEditModeCanvas(Canvas canvas, View child) {
        int index = 0;
        while (index < EDIT_MODE_NUM_PAGES && getChildAt(index) != child) {
            ++index;
        }
        // Child 5 lands at offset 0, and the others sit whole widths to either side.
        int offset = index - (EDIT_MODE_NUM_PAGES / 2);
        canvas.translate(offset * getWidth(), 0);
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        boolean result = false;

        // With no pages the pager handles no gestures of its own.
        if (mAdapter == null || mAdapter.getCount() == 0) {
            result = super.onTouchEvent(event);
        } else {
            // touch has ended while scrolling, animate into place
            boolean scrollEnded = false;
            mGestureDetected = false;
            // Lifting the finger after a drag releases any edge glow, then settles the page unless
            // the detector has started a fling.
            if (event.getAction() == MotionEvent.ACTION_UP && mIsScrolling) {
                mIsScrolling = false;
                scrollEnded = true;
                if (mRightEdgeEffectActive) {
                    mRightEdge.onRelease();
                    ViewCompat.d(this);
                    mRightEdgeEffectActive = false;
                }
                if (mLeftEdgeEffectActive) {
                    mLeftEdge.onRelease();
                    ViewCompat.d(this);
                    mLeftEdgeEffectActive = false;
                }
            }
            // try GestureDetector first
            mGestureDetected = mGestureDetector.onTouchEvent(event);
            if (scrollEnded && !mIsFlinging) {
                int targetPage;
                // A drag of more than half a width targets the neighbor in the drag direction. For
                // example, width 1000 and offset -600 target the next page.
                int animationIncrement = mCurrentOffset < 0 ? 1 : -1;
                if (Math.abs(mCurrentOffset) > getWidth() / 2) {
                    targetPage = mCurrentPage + animationIncrement;
                    startPageTransitionAnimation(targetPage);
                }
                targetPage = mCurrentPage;
                startPageTransitionAnimation(targetPage);
            }
            result = mGestureDetected || super.onTouchEvent(event);
        }
        return result;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean result = false;
        if (mAdapter == null || mAdapter.getCount() == 0) {
            result = super.onInterceptTouchEvent(event);
        } else {
            // Reset before feeding the detector and read afterwards, so the result reflects this
            // event only. While a transition runs, all touches are taken from the children.
            mGestureDetected = false;
            mGestureDetector.onTouchEvent(event);
            result = mGestureDetected || mIsFlinging || super.onInterceptTouchEvent(event);
        }
        return result;
    }

    @Override
    protected boolean isTransformedTouchPointInView(float x, float y, View child, PointF outLocalPoint) {
        return child == getChildAt(mCurrentPage);
    }

    private void startPageTransitionAnimation(int targetPage) {
        // Ignored while a drag or another transition is running.
        if (!mIsScrolling && !mIsFlinging) {
            // clamp the target page to the adapter's range
            if (targetPage < 0) {
                targetPage = 0;
            } else if (targetPage > mAdapter.getCount() - 1) {
                targetPage = mAdapter.getCount() - 1;
            }
            int pageOffset = targetPage - mCurrentPage;
            int numPagesMoved = Math.abs(pageOffset);
            int width = getWidth();
            // find out how much of a scroll was left
            int startPx = pageOffset < 0
                    ? width - mCurrentOffset
                    : pageOffset > 0 ? mCurrentOffset + width : Math.abs(mCurrentOffset);
            // Multi-page jumps use the full duration. A single step or snap back is scaled by the
            // remaining fraction: 300 of 1000 px at 200 ms gives 60 ms.
            int targetDuration = numPagesMoved > 1
                    ? mPageTransitionDurationMillis
                    : (int) (((float) startPx / width) * mPageTransitionDurationMillis);
            // Animates the offset from its current value to one whole width per page moved, -1000
            // for the next page. At the end the page is switched and the offset reset to 0.
            new PageTransitionAnimation(
                    this,
                    mCurrentOffset,
                    width * -pageOffset,
                    targetPage,
                    Math.abs(targetDuration))
            .start();
        }
    }

    /**
     * Saves the position-to-tag map and the current page, so fragments restored by the
     * FragmentManager can be matched back to their positions.
     */
    static class SaveState extends BaseSavedState {
        HashMap<Integer, String> fragmentPositions;
        int currentPage;

        public SaveState(Parcelable superState) {
            super(superState);
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            // Fields must be written in the same order the Parcel constructor reads them.
            super.writeToParcel(out, flags);
            out.writeMap(fragmentPositions);
            out.writeInt(currentPage);
        }

        @SuppressWarnings("unchecked")
        private SaveState(Parcel in) {
            super(in);
            fragmentPositions = in.readHashMap(getClass().getClassLoader());
            currentPage = in.readInt();
        }

        public static final Parcelable.Creator<SaveState> CREATOR
                = new Parcelable.Creator<SaveState>() {
            public SaveState createFromParcel(Parcel in) {
                return new SaveState(in);
            }

            public SaveState[] newArray(int size) {
                return new SaveState[size];
            }
        };
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable p = super.onSaveInstanceState();
        SaveState saveState = new SaveState(p);
        saveState.fragmentPositions = mFragmentPositions;
        saveState.currentPage = mCurrentPage;
        return saveState;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // hand the fragments found under the saved tags back to the adapter
        if (state instanceof SaveState) {
            SaveState ss = (SaveState) state;
            // The saved map replaces the current one. Fragments are handed back only if an adapter
            // and a manager were already set by then.
            mFragmentPositions = ss.fragmentPositions;
            if (mAdapter != null && mFragmentManager != null) {
                for (Map.Entry<Integer, String> entry : mFragmentPositions.entrySet()) {
                    Fragment f = mFragmentManager.findFragmentByTag(entry.getValue());
                    if (f != null) {
                        mAdapter.restoreFragment(entry.getKey(), entry.getValue(), f);
                    }
                }
            }
            // hide the fragments but keep the restored positions
            clear(false);
            // remove any pending listener updates from the handler
            if (ss.currentPage != mCurrentPage) {
                // Without a handler the pending updates are left in place.
                Handler h = getHandler();
                if (h != null) {
                    for (ImmediateListenerUpdate l : mImmediateListenerUpdates) {
                        l.cancel();
                        h.removeCallbacks(l);
                    }
                    mImmediateListenerUpdates.clear();
                }
            }
            // prevent a "no change" check from breaking the page update
            mCurrentPage = -1;
            moveTo(ss.currentPage, false);
            state = ss.getSuperState();
            super.onRestoreInstanceState(state);
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    /**
     * Updated the displayed page, notify listeners if needed,
     * will pause the old fragment and resume the new one.
     * @param newPage the page to display
     */
    final void setCurrentPage(int newPage) {
        // Fragments are paused and resumed only while the window has focus; otherwise only
        // listeners hear of the change. The old page is paused before mCurrentPage moves, because
        // pauseFragment works by position.
        boolean resumePause = hasWindowFocus();
        if (resumePause) {
            pauseFragment(mCurrentPage);
        }
        mCurrentPage = newPage;
        notifyPageChanged(mCurrentPage);
        notifyPageScrollOffsetChanged(mCurrentPage, mCurrentOffset);
        if (resumePause) {
            resumeFragment(mCurrentPage);
        }
    }

    /**
     * Updates the scrolling offset, notify listeners if needed
     * @param newOffset the scrolling offset to display
     */
    final void setCurrentOffset(int newOffset) {
        if (mCurrentOffset != newOffset) {
            mCurrentOffset = newOffset;
            notifyPageScrollOffsetChanged(mCurrentPage, mCurrentOffset);
        }
    }


    /*  These overrides track the pager's visibility so the current page
     *  is resumed or paused along with it.
     */
    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (!isInEditMode()) {
            handleVisibilityChange(visibility == View.VISIBLE);
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (!isInEditMode()) {
            mStateFrozen = visibility != View.VISIBLE;
            handleVisibilityChange(visibility == View.VISIBLE);
        }
    }

    /**
     * Only the current page is resumed or paused here.
     */
    private void handleVisibilityChange(boolean isVisible) {
        // prevent duplicate calls
        if (mIsVisible != isVisible) {
            // only become visible while the view itself is visible
            if (!isVisible || getVisibility() == View.VISIBLE) {
                mIsVisible = isVisible;
                if (mIsVisible) {
                    resumeFragment(mCurrentPage);
                } else {
                    pauseFragment(mCurrentPage);
                }
            }
        }
    }

    /**
     * If the fragment is eligible to be resumed, this method resumes the fragment,
     * based on its position in the pager.
     * @param position position of the fragment to resume.
     */
    final void resumeFragment(int position) {
        // Requires mIsVisible. The position is recorded before the callback so a second call
        // cannot resume it twice.
        if (!mResumedFragments.contains(position) && mIsVisible) {
            Fragment fragment = getFragment(position);
            if (fragment != null) {
                // Every fragment the adapter creates must implement ResumableFragment, or this
                // cast throws ClassCastException.
                final ResumableFragment fragmentContent = (ResumableFragment) fragment;
                if (!mResumedFragments.contains(position)) {
                    // A fragment that is not yet visible gets onPageResumed later, through post.
                    if (!fragment.isVisible()) {
                        mResumedFragments.add(position);
                        post(new Runnable() {
                            public void run() {
                                fragmentContent.onPageResumed();
                            }
                        });
                    } else {
                        mResumedFragments.add(position);
                        fragmentContent.onPageResumed();
                    }
                }
            }
        }
    }

    /**
     * If the fragment is eligible to be paused, this method pauses the fragment,
     * based on its position in the pager.
     * @param position position of the fragment to pause.
     */
    final void pauseFragment(int position) {
        // The position leaves the resumed set even when no fragment is found for its tag.
        if (mResumedFragments.contains(position)) {
            String tag = mFragmentPositions.get(position);
            Fragment f =  mFragmentManager.findFragmentByTag(tag);
            if (f != null) {
                if (f instanceof ResumableFragment) {
                    ((ResumableFragment) f).onPagePaused();
                }
            }
            mResumedFragments.remove(position);
        }
    }

    /**
     * Determines the fragment to show based on a position in the pager,
     * if the fragment does not yet exist, a new one is added.
     * @param position position of the fragment to be shown
     * @return The fragment requested or null if it was not added
     */
    private Fragment getFragment(int position) {
        // Side effect: a missing fragment is created and added, and the position-to-tag pair is
        // recorded. Positions outside 0..count-1 return null.
        Fragment fragment = null;
        if (position >= 0 && mAdapter != null && position < mAdapter.getCount()) {
            String fragmentTag = mAdapter.getFragmentTag(position);
            fragment = mFragmentManager.findFragmentByTag(fragmentTag);
            if (fragment == null) {
                fragment = addFragment(position);
            }
            mFragmentPositions.put(position, fragmentTag);
        }
        return fragment;
    }

    /**
     * A wrapper around getFragment returning the fragment as a ResumableFragment
     * @param position the position of the fragment to be shown
     * @return the requested fragment or null if it was not added
     */
    private ResumableFragment getFragmentForStateChange(int position) {
        ResumableFragment res = null;
        Fragment fragment = getFragment(position);
        if (fragment != null) {
            if (fragment instanceof ResumableFragment) {
                res = (ResumableFragment) fragment;
            }
        }
        return res;
    }

    /**
     * Adds a fragment a position during fragment creation.
     * @param position position of the fragment to be added
     * @return a new fragment or null if it was not added
     */
    private Fragment addFragment(int position) {
        Fragment fragment = null;
        if (mAdapter != null) {
            // Trimming runs before the add, so the new fragment is never among those removed.
            cleanActiveFragments();
            String fragmentTag = mAdapter.getFragmentTag(position);
            fragment = mAdapter.createFragment(position);
            if (fragment != null) {
                FragmentTransaction transaction = mFragmentManager.a().a(getId(), fragment, fragmentTag);
                // The follow-up call on the manager runs only when the commit went through.
                if (commitFragmentTransaction(transaction)) {
                    mFragmentManager.b();
                }
            }
        }
        return fragment;
    }

    /**
     * Removes a fragment in the position given.
     * @param position position of the fragment to be removed
     */
    private void removeFragment(int position) {
        // The position is forgotten if no fragment exists for its tag, or after a successful
        // commit. A skipped commit keeps the mapping.
        if (mAdapter != null) {
            String fragmentTag = mAdapter.getFragmentTag(position);
            Fragment fragment = mFragmentManager.findFragmentByTag(fragmentTag);
            if (fragment == null) {
                mFragmentPositions.remove(position);
            } else {
                FragmentTransaction transaction = mFragmentManager.a().a(fragment);
                if (commitFragmentTransaction(transaction)) {
                    mFragmentPositions.remove(position);
                    mFragmentManager.b();
                }
            }
        }
    }

    /**
     * Either completely removes or hides fragments
     * @param fragmentTags Collection of string fragment tags to be
     * manipulated.
     * @param remove TRUE to remove the fragments entirely from the fragment
     * manager.
     * @return TRUE if the transaction to remove the fragments succeeded.
     */
    private boolean removeOrHideFragments(Collection<String> fragmentTags, boolean remove) {
        // Null tags and tags with no fragment are skipped. The result is only the commit outcome.
        FragmentTransaction transaction = mFragmentManager.a();
        for (String tag : fragmentTags) {
            if (tag != null) {
                Fragment frag = mFragmentManager.findFragmentByTag(tag);
                if (frag != null) {
                    if (remove) {
                        transaction.a(frag);
                    } else {
                        transaction.b(frag);
                    }
                }
            }
        }
        return commitFragmentTransaction(transaction);
    }

    /**
     * Removes fragments from the FragmentManager if they are outside the
     * bounds allowed to be managed.
     */
    private void cleanActiveFragments() {
        // Runs only when the manager holds more than mMaxActivePages fragments in total, including
        // fragments that are not the pager's. Needs an adapter for the tag prefix.
        List<Fragment> fragments = mFragmentManager.f();
        if (fragments != null && fragments.size() > mMaxActivePages) {
            Set<String> fragmentsToRemove = new HashSet<>(fragments.size());
            Iterator<Fragment> fi = fragments.iterator();
            // collect the tags of the pager's fragments
            while (fi.hasNext()) {
                Fragment f = fi.next();
                if (f != null && f.getTag() != null && f.getTag().startsWith(mAdapter.getTagPrefix())) {
                    fragmentsToRemove.add(f.getTag());
                }
            }
            Iterator<Map.Entry<Integer, String>> it = mFragmentPositions.entrySet().iterator();
            Map.Entry<Integer, String> entry;
            int position;
            List<Integer> removedPositions = new ArrayList<>();
            // keep fragments close to the current page, drop the positions of the others
            while (it.hasNext()) {
                entry = it.next();
                if (entry.getKey() != null) {
                    position = entry.getKey();
                    String tag = entry.getValue();
                    // Keeps pages closer than half the limit: with limit 20 and current page 30,
                    // pages 21 to 39 stay. Prefixed fragments with no recorded position are
                    // removed as well.
                    if (Math.abs(position - mCurrentPage) >= mMaxActivePages / 2) {
                        removedPositions.add(position);
                    } else {
                        fragmentsToRemove.remove(tag);
                    }
                }
            }
            // only forget the positions once the fragments are removed
            if (removeOrHideFragments(fragmentsToRemove, true)) {
                for (int pos : removedPositions) {
                    mFragmentPositions.remove(pos);
                }
            }
        }
    }

    /**
     * Hides a fragment in the position given.
     * @param position position of the fragment to be hidden
     */
    private void hideFragment(int position) {
        if (mAdapter != null) {
            String fragmentTag = mAdapter.getFragmentTag(position);
            Fragment fragment = mFragmentManager.findFragmentByTag(fragmentTag);
            if (fragment != null) {
                FragmentTransaction transaction = mFragmentManager.a().b(fragment);
                if (commitFragmentTransaction(transaction)) {
                    mFragmentManager.b();
                }
            }
        }
    }


    /**
     * Removes and re-adds a given fragment in a position.
     * @param position position of the fragment to be added
     */
    private Fragment reloadFragment(int position) {
        // Removing first means getFragment finds nothing under the tag and creates a fresh
        // fragment.
        removeFragment(position);
        Fragment fragment = getFragment(position);
        postInvalidate();
        return fragment;
    }

    /**
     * Removes or hides existing fragments and adds new ones based on the
     * pager's adapter, then moves to a page within the new page count.
     * @param dataSetChanged TRUE if the underlying data source that
     * indexes the PageAdapter has changed.
     */
    final void reloadFragments(boolean dataSetChanged) {
        // Pauses the current page before its fragment is cleared.
        pauseFragment(mCurrentPage);
        clear(dataSetChanged);
        notifyPageSetChanged(mAdapter.getCount());
        int newPage = mCurrentPage;
        // clamp the page to the new page count
        if (mAdapter.getCount() == 0) {
            newPage = 0;
        } else if (mCurrentPage > mAdapter.getCount() - 1) {
            newPage = mAdapter.getCount() - 1;
        }
        setCurrentPage(newPage);
        ensureOffscreenFragmentsAvailable();
        postInvalidate();
    }

    /**
     * Adds any fragments that are in the offscreen page limit to the pager,
     * if they have not been added already.
     */
    final void ensureOffscreenFragmentsAvailable() {
        if (mAdapter != null) {
            // For example, page 1, limit 2 and 10 pages create any missing fragments for positions
            // 0 to 3 and show them.
            int start = Math.max(0, mCurrentPage - mOffscreenPageLimit);
            int end = Math.min(mAdapter.getCount() - 1, mCurrentPage + mOffscreenPageLimit);
            for (int position = start; position <= end; ++position) {
                Fragment frag = getFragment(position);
                ensureFragmentVisible(frag);
            }
        }
    }

    /**
     * Shows a fragment. This does not add anything, it should be used when
     * you know a fragment has been added but you are unsure about its visibility.
     * @param fragment the fragment to show
     */
    private void ensureFragmentVisible(Fragment fragment) {
        FragmentTransaction transaction = mFragmentManager.a().c(fragment);
        commitFragmentTransaction(transaction);
    }

    private boolean commitFragmentTransaction(FragmentTransaction transaction) {
        // False means the transaction was not applied. It was either skipped while the window is
        // hidden or rejected with IllegalStateException. Callers leave their bookkeeping unchanged
        // then.
        boolean result = false;
        if (!mStateFrozen) {
            try {
                transaction.a();
                result = true;
            } catch (IllegalStateException e) {
                // the transaction could not be committed in the current state
            }
        }
        return result;
    }

    /**
     * Removes all states and fragments in the pager. The underlying data
     * set is assumed to be empty. Page set listeners will be called with
     * a value of 0 after this operation completes.
     */
    private void resetNoPages() {
        clear(true);
        notifyPageSetChanged(0);
    }

    /**
     * Removes or hides all of the pager's fragments in the underlying FragmentManager.
     * @param dropFragmentCache TRUE if the fragments should be removed and the tag to
     * position mapping dropped, FALSE to only hide them.
     */
    private void clear(boolean dropFragmentCache) {
        // Only fragments whose tag starts with the adapter's prefix are touched, so other
        // fragments in the same manager stay. Needs an adapter.
        List<Fragment> fragments = mFragmentManager.f();
        if (fragments != null && fragments.size() != 0) {
            List<String> fragmentsToRemove = new ArrayList<String>(fragments.size());
            Iterator<Fragment> fi = fragments.iterator();
            // collect the tags of the pager's fragments
            while (fi.hasNext()) {
                Fragment f = fi.next();
                if (f != null && f.getTag() != null && f.getTag().startsWith(mAdapter.getTagPrefix())) {
                    fragmentsToRemove.add(f.getTag());
                }
            }
            // execute any pending removals
            if (removeOrHideFragments(fragmentsToRemove, dropFragmentCache)) {
                mFragmentManager.b();
                // Positions are forgotten only when the fragments were actually removed.
                if (dropFragmentCache) {
                    mFragmentPositions.clear();
                }
            }
        }
    }

    private void notifyPageSetChanged(int newPageCount) {
        for (PageStateListener psl : mStateListeners) {
            psl.onPageSetChanged(newPageCount);
        }
    }

    private void notifyPageChanged(int newPage) {
        for (PageStateListener psl : mStateListeners) {
            psl.onPageChanged(newPage);
        }
    }

    /**
     * Only listeners that also implement PageScrollListener get scroll updates.
     */
    private void notifyPageScrollOffsetChanged(int currentPage, int currentOffset) {
        float offsetPercentage = getPageOffset(currentOffset);
        for (PageStateListener l : mStateListeners) {
            if (l instanceof PageScrollListener) {
                ((PageScrollListener) l).onPageScrolled(
                        currentPage,
                        currentOffset,
                        offsetPercentage);
            }
        }
    }

    /**
     * The offset as a fraction of the width: -250 of 1000 gives -0.25. With width 0 before layout,
     * float division gives Infinity or NaN.
     */
    final float getPageOffset(int offset) {
        return ((float)offset) / getWidth();
    }
}
