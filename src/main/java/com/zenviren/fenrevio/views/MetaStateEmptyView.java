/*
 * Holds up to four state views (no content, error, loading, alternate) and shows one of them at a
 * time. Views inflated from styled attributes are added as hidden children. Each show method goes
 * through switchToView, which hides the view recorded in currentView, reveals the new one and
 * records it. hideAll passes null, so the last shown view is hidden and nothing is recorded.
 */
package com.zenviren.fenrevio.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.zenviren.fenrevio.AttrStyleables;

public class MetaStateEmptyView extends FrameLayout {

    private Context context;
    private View currentView;
    private View noContentView;
    private View errorView;
    private View loadingView;
    private View alternateView;

    /**
     * Reads no attributes, so all four state views stay null until the setters supply them.
     */
    public MetaStateEmptyView(Context context) {
        super(context);
        this.context = context;
    }

    public MetaStateEmptyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;

        // The four layout ids are read at indices 0 to 3, in the order no content, error, loading,
        // alternate. A default of 0 means the attribute is absent, and that state view stays null.
        TypedArray t = context.obtainStyledAttributes(attrs, AttrStyleables.MetaStateEmptyView, defStyle, 0);
        int noContentId = t.getResourceId(0, 0);
        int errorId = t.getResourceId(1, 0);
        int loadingId = t.getResourceId(2, 0);
        int alternateId = t.getResourceId(3, 0);

        noContentView = inflateStateView(noContentId);
        errorView = inflateStateView(errorId);
        loadingView = inflateStateView(loadingId);
        alternateView = inflateStateView(alternateId);

        // The TypedArray is pooled by the framework, so it is recycled once all four ids have been
        // read.
        t.recycle();
    }

    public MetaStateEmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Passing this as parent with attachToRoot false applies this layout's params but returns the
     * inflated view itself. It is then added by hand and set GONE, so nothing shows until a show
     * call.
     */
    private View inflateStateView(int layoutId) {
        if (layoutId == 0) return null;
        View view = LayoutInflater.from(context).inflate(layoutId, this, false);
        if (view != null) {
            addView(view);
            view.setVisibility(GONE);
        }
        return view;
    }

    private void switchToView(View view) {
        // Repeating the same show call does nothing. For example, showError twice leaves the error
        // view visible without toggling it.
        if (currentView != view) {
            if (currentView != null) {
                currentView.setVisibility(GONE);
            }
            if (view != null) {
                view.setVisibility(VISIBLE);
            }
            currentView = view;
        }
    }

    public View getCurrentView() {
        return currentView;
    }

    public View getNoContentView() {
        return noContentView;
    }

    /**
     * Only the reference changes here. The view is neither added as a child nor hidden, and
     * currentView keeps pointing at whichever view was last shown.
     */
    public void setNoContentView(View view) {
        noContentView = view;
    }

    public void showNoContent() {
        switchToView(noContentView);
    }

    public View getErrorView() {
        return errorView;
    }

    public void setErrorView(View view) {
        errorView = view;
    }

    public void showError() {
        switchToView(errorView);
    }

    public View getLoadingView() {
        return loadingView;
    }

    public void setLoadingView(View view) {
        loadingView = view;
    }

    public void showLoading() {
        switchToView(loadingView);
    }

    public View getAlternateView() {
        return alternateView;
    }

    public void setAlternateView(View view) {
        alternateView = view;
    }

    public void showAlternate() {
        switchToView(alternateView);
    }

    public void hideAll() {
        switchToView(null);
    }
}
