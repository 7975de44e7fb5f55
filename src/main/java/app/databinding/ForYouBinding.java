/*
 * Base holder for the "for you" screen. It exposes the toolbar, title, scroll view, motion layout
 * and list, plus the included bindings for the subheader, loading skeleton, no-connectivity and
 * error views. It also carries the query string that the implementation writes into the title. The
 * static inflate methods build the screen from the fragment_for_you layout and return it as this
 * type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.ImageButtonRowBinding;
import app.databinding2.MaterialButtonBinding;

import com.zenviren.fenrevio.R;

public abstract class ForYouBinding extends ViewDataBinding {

    /**
     * Written through setQuery in the implementation. getQuery returns the last value set, which
     * can differ from the shown title until the next binding pass.
     */
    protected String mQuery;
    public final ImageButtonRowBinding errorView;
    public final ShimmerBinding loadingSkeleton;
    public final NestedScrollView scrollView;
    public final MotionLayout motionLayout;
    public final MaterialButtonBinding noConnectivityView;
    public final RecyclerView recycler;
    public final NotificationToggleBinding subheader;
    public final TextView title;
    public final Toolbar toolbar;

    protected ForYouBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButtonRowBinding errorView, ShimmerBinding loadingSkeleton, NestedScrollView scrollView, MotionLayout motionLayout, MaterialButtonBinding noConnectivityView, RecyclerView recycler, NotificationToggleBinding subheader, TextView title, Toolbar toolbar, ImageView toolbarBackground) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorView = errorView;
        this.loadingSkeleton = loadingSkeleton;
        this.scrollView = scrollView;
        this.motionLayout = motionLayout;
        this.noConnectivityView = noConnectivityView;
        this.recycler = recycler;
        this.subheader = subheader;
        this.title = title;
        this.toolbar = toolbar;
    }

    public abstract void setQuery(String query);

    public String getQuery() {
        return mQuery;
    }

    /**
     * Passes DataBindingUtil's default binding component to the four-argument form.
     */
    public static ForYouBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ForYouBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ForYouBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_for_you, root, attachToRoot, bindingComponent);
    }
}
