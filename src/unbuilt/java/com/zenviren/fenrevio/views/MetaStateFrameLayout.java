package com.zenviren.fenrevio.views;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.zenviren.fenrevio.ResourceIds;
import com.zenviren.fenrevio.utils.ViewAnimator;

import java.util.HashMap;

/**
 * A subclass of {@code MetaStateEmptyView} that allows users to register custom views for use in specified states.
 */
public class MetaStateFrameLayout extends MetaStateEmptyView {

    /**
     * One view per state key. A null view removes the entry rather than storing null.
     */
    private final HashMap<String, View> viewsByKey = new HashMap<String, View>();
    /**
     * Both animators are created once and reused, with reset and setView retargeting them on each
     * transition.
     */
    private ViewAnimator currentAnimator;
    private ViewAnimator nextAnimator;


	/** Attr for the primary view */
	private int primaryViewId = 0;
	/** Attr for the tertiary view */
	private int tertiaryViewId = 0;
    private TimeInterpolator loadingInterpolator;
    private TimeInterpolator defaultInterpolator;

    public MetaStateFrameLayout(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

		TypedArray a = context.obtainStyledAttributes(attrs, ResourceIds.MetaStateEmptyView,
                defStyle, 0);
		// 0 means the attribute is absent, and onFinishInflate then skips the lookup.
		primaryViewId = a.getResourceId(0,0);
		tertiaryViewId = a.getResourceId(1,0);
		a.recycle();
    }

	public MetaStateFrameLayout(final Context context, final AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * This constructor reads no attributes, so primary and tertiary views must be registered in
	 * code.
	 */
	public MetaStateFrameLayout(final Context context) {
        super(context);
    }

	/**
	 * Called after view is completely inflated.
	 */
	@Override protected void onFinishInflate() {
		super.onFinishInflate();
		// Runs after the children are inflated so findViewById can find them. An id that is not
		// found registers null, which removes that state's entry.
		if (primaryViewId != 0) {
			View view = findViewById(primaryViewId);
			setViewForState(ViewState.PRIMARY, view);
		}
		if (tertiaryViewId != 0) {
			View view = findViewById(tertiaryViewId);
			setViewForState(ViewState.TERTIARY, view);
		}
	}

	/** Show the primary view. */
	public void showPrimaryView() {
		showState(ViewState.PRIMARY);
	}

	/**
     * Registers a view for use in a specific state.
     * @param state The state to register the view for.
     * @param view The view to use for the state.
     */
    public void setViewForState(final ViewState state, final View view) {
        setViewForKey(state.getKey(), view);
    }

    /**
     * Registers a view for use in a custom state.
     * @param key The string key that identifies the state
     * @param view The view to use for the state
     */
    public void setViewForKey(final String key, final View view) {
		if (view == null) {
			viewsByKey.remove(key);
		} else {
			viewsByKey.put(key, view);
		}
    }

    /**
     * Gets the view that has been registered for the give state.
     * @param state The state whose view should be returned.
     * @return The registered view, or null if no view has been registered.
     */
    public View getViewForState(final ViewState state) {
        return viewsByKey.get(state.getKey());
    }

    /**
     * Gets the view that has been registered for a custom state
     * @param key The string key that identifies the state.
     * @return The registered view, or null if no view has been registered.
     */
    public View getViewForKey(final String key) {
        return viewsByKey.get(key);
    }

    /**
     * Transition to the given state.
     * @param state The requested state
     */
    public void showState(final ViewState state) {
        showKey(state.getKey());
    }

    public void showKey(final String key) {
        final View viewForKey = getViewForKey(key);
        // No transition happens when the registered view is already current.
        if (getCurrentView() != getViewForKey(key)) {
            switchTo(viewForKey, 0l);
        }
    }

    public void switchTo(final View nextView, long duration) {
        animateTransition(nextView, getCurrentView());
        // Must follow animateTransition, which receives the old current view.
        setCurrentView(nextView);
    }

    protected void animateTransition(View nextView, View currentView) {
        initInterpolators();

		// Entering the loading state from a shown view takes 1000 ms on a strongly accelerating
		// curve: at 500 ms progress is only 0.5^10, about 0.001. Every other switch, including the
		// first one, fades linearly in 125 ms.
		boolean isToLoadingState = (nextView == getViewForState(ViewState.LOADING) && currentView != null);
		long duration = isToLoadingState ? 1000 : 125;
		final TimeInterpolator interpolator = isToLoadingState ? loadingInterpolator : defaultInterpolator;

		if (currentView != null) {
        	if (currentAnimator == null) {
        	    currentAnimator = ViewAnimator.of(currentView);
        	    currentAnimator.setFadeOut(true);
        	}
        	else {
        	    currentAnimator.reset();
        	}
        	currentAnimator.setView(currentView);
			currentAnimator.setDuration(duration);
			currentAnimator.setInterpolator(interpolator);
			currentAnimator.start();
		}

		if (nextView == null) {
			return;
		}

		nextView.setVisibility(VISIBLE);

		if (nextAnimator == null) {
		    nextAnimator = ViewAnimator.of(nextView);
		    nextAnimator.setFadeIn(true);
		}
		else {
		    nextAnimator.reset();
		}
		nextAnimator.setView(nextView);
		nextAnimator.setDuration(duration);
		nextAnimator.setInterpolator(interpolator);
		nextAnimator.start();
    }

    private void initInterpolators() {
        if (loadingInterpolator == null) {
            loadingInterpolator = new AccelerateInterpolator(5f);
        }
        if (defaultInterpolator == null) {
            defaultInterpolator = new LinearInterpolator();
        }
    }

    public void setPrimaryView(View primaryView) {
		setViewForState(ViewState.PRIMARY, primaryView);
	}

    public void setTertiaryView(View tertiaryView) {
		setViewForState(ViewState.TERTIARY, tertiaryView);
	}

	/**
	 * Each setter keeps the parent's registration and also maps the view to its state key, so
	 * showState can find it.
	 */
	@Override public void setNoContentView(View view) {
		super.setNoContentView(view);
		setViewForState(ViewState.NO_CONTENT, view);
	}

	@Override public void setErrorView(View view) {
		super.setErrorView(view);
		setViewForState(ViewState.ERROR, view);
	}

	@Override public void setNoConnectivityView(View view) {
		super.setNoConnectivityView(view);
		setViewForState(ViewState.NO_CONNECTIVITY, view);
	}

	@Override public void setLoadingView(View view) {
		super.setLoadingView(view);
		setViewForState(ViewState.LOADING, view);
	}

	@Override public void setAlternateView(View view) {
		super.setAlternateView(view);
		setViewForState(ViewState.ALTERNATE, view);
	}
}
