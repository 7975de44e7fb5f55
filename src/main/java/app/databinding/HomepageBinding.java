/*
 * Typed holder for the homepage screen. It exposes the app bar, chip group, search bar, greeting
 * header, scroll view, container and list, plus the bindings for the skeleton, loading, error and
 * no-connectivity views, each assigned once by the constructor. Instances come from the static
 * inflate methods, which inflate fragment_homepage and cast the result to this type. There are no
 * bound variables or setters here, so dynamic content is set by callers directly on these views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.chip.ChipGroup;
import com.zenviren.fenrevio.R;

import app.databinding2.IntegerBinding;
import app.databinding2.ImageButtonRowBinding;
import app.databinding2.MaterialButtonBinding;

/**
 * Binding for the fragment_homepage layout.
 */
public abstract class HomepageBinding extends ViewDataBinding {

    public final ChipGroup chips;
    public final ImageButtonRowBinding errorView;
    public final AppBarLayout appBar;
    public final ShimmerLayoutBinding header;
    public final HomepageGreetingBinding greeting;
    public final SkeletonBinding skeleton;
    public final NestedScrollView scrollView;
    public final CoordinatorLayout coordinator;
    public final AbstractSearchBarBinding search;
    public final LinearLayout container;
    public final MaterialButtonBinding noConnectivityView;
    public final RecyclerView recycler;
    public final IntegerBinding loadingView;

    /**
     * Only stores references and does no lookup, so every field holds exactly what the concrete
     * binding passed in.
     */
    protected HomepageBinding(Object _bindingComponent, View _root, int _localFieldCount, ChipGroup chips, HorizontalScrollView chipsScrollView, ImageButtonRowBinding errorView, AppBarLayout appBar, ShimmerLayoutBinding header, HomepageGreetingBinding greeting, SkeletonBinding skeleton, NestedScrollView scrollView, CoordinatorLayout coordinator, AbstractSearchBarBinding search, LinearLayout container, MaterialButtonBinding noConnectivityView, RecyclerView recycler, IntegerBinding loadingView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chips = chips;
        this.errorView = errorView;
        this.appBar = appBar;
        this.header = header;
        this.greeting = greeting;
        this.skeleton = skeleton;
        this.scrollView = scrollView;
        this.coordinator = coordinator;
        this.search = search;
        this.container = container;
        this.noConnectivityView = noConnectivityView;
        this.recycler = recycler;
        this.loadingView = loadingView;
    }


    /**
     * Delegates to the four-argument form with DataBindingUtil's default binding component.
     */
    public static HomepageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HomepageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (HomepageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_homepage, root, attachToRoot, bindingComponent);
    }
}
