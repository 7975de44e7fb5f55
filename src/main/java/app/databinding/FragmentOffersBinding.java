/*
 * Abstract binding for the offers screen layout. It exposes the app bar, collapsing toolbar,
 * toolbar, title, scroll container, recycler and content frame as views, and four included
 * sections as child bindings. Callers create it through inflate, which takes the default binding
 * component, inflates the offers layout and casts the result to this type. A concrete subclass
 * fills the fields once through the protected constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.ImageButtonRowBinding;
import app.databinding2.ImageTextBaseBinding;
import app.databinding2.MaterialButtonBinding;
import app.databinding2.ShimmerLayoutBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zenviren.fenrevio.R;

public abstract class FragmentOffersBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    /**
     * Included layouts are exposed as their own bindings, so their views and variables are reached
     * through these objects rather than directly.
     */
    @NonNull
    public final ImageTextBaseBinding headerInclude;

    @NonNull
    public final ShimmerLayoutBinding footerInclude;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final MaterialButtonBinding emptyStateInclude;

    @NonNull
    public final RecyclerView offersRecycler;

    @NonNull
    public final ImageButtonRowBinding toolbarInclude;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final NestedScrollView scrollContainer;


    /**
     * The parameter order differs from the field order; a subclass must pass each view in exactly
     * this sequence, or fields receive the wrong objects.
     */
    protected FragmentOffersBinding(Object bindingComponent, View root, int localFieldCount
        , AppBarLayout appBar
        , ImageTextBaseBinding headerInclude
        , ImageButtonRowBinding toolbarInclude
        , RecyclerView offersRecycler
        , NestedScrollView scrollContainer
        , MaterialButtonBinding emptyStateInclude
        , FrameLayout contentFrame
        , ShimmerLayoutBinding footerInclude
        , Toolbar toolbar
        , CollapsingToolbarLayout collapsingToolbar
        , TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.headerInclude = headerInclude;
        this.toolbarInclude = toolbarInclude;
        this.offersRecycler = offersRecycler;
        this.scrollContainer = scrollContainer;
        this.emptyStateInclude = emptyStateInclude;
        this.contentFrame = contentFrame;
        this.footerInclude = footerInclude;
        this.toolbar = toolbar;
        this.collapsingToolbar = collapsingToolbar;
        this.titleText = titleText;
    }

    /**
     * The usual entry point. attachToRoot follows LayoutInflater: when true the inflated view is
     * added to root, and when false root only supplies layout parameters and may be null.
     */
    @NonNull
    public static FragmentOffersBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Variant that takes an explicit component, which may be null; the cast holds because
     * inflateInternal builds the binding registered for this layout.
     */
    @Deprecated
    @NonNull
    public static FragmentOffersBinding inflateWithComponent(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentOffersBinding)inflateInternal(inflater, R.layout.fragment_offers, root, attachToRoot, bindingComponent);
    }
}
