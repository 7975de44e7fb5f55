/*
 * Abstract binding for the modular page fragment layout. It keeps references to the app bar,
 * collapsing toolbar, hero image, title text, two scroll views, recycler view and four included
 * bindings, and it holds four bound variables in protected fields. A subclass supplies the four
 * setters, and the getters here only read those fields back. The largeIcon and subtitleText
 * accessors route to the title and subtitle setters and fields. Instances come from inflate, which
 * inflates fragment_modular_page.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zenviren.fenrevio.R;

import app.databinding2.ImageButtonRowBinding;
import app.databinding2.MaterialButtonBinding;
import com.bumptech.glide.request.RequestListener;

public abstract class ModularPageFragmentBinding extends ViewDataBinding{
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final NestedScrollView contentScroll;
    @NonNull
    public final ImageButtonRowBinding emptyOffers;
    @NonNull
    public final ImageView heroImage;
    @NonNull
    public final ShimmerBindingBase includedIconSeparator;
    @NonNull
    public final LoadingSkeletonBinding includedLoadingSkeleton;
    @NonNull
    public final NestedScrollView nestedScrollView;
    @NonNull
    public final CoordinatorLayout parent;
    @NonNull
    public final MaterialButtonBinding includedNoConnectivity;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final CollapsingToolbarLayout toolbarLayout;
    @NonNull
    public final TextView titleText;
    protected RequestListener<Drawable> iconRequest;
    protected String title;
    protected String subtitle;
    protected String footer;
    /**
     * Every view and included-binding reference is stored as given, with no null check here.
     */
    protected ModularPageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar
        , NestedScrollView contentScroll
        , ImageButtonRowBinding emptyOffers
        , ImageView heroImage
        , ShimmerBindingBase includedIconSeparator
        , LoadingSkeletonBinding includedLoadingSkeleton
        , NestedScrollView nestedScrollView
        , CoordinatorLayout parent
        , MaterialButtonBinding includedNoConnectivity
        , RecyclerView recyclerView
        , Toolbar toolbar
        , CollapsingToolbarLayout toolbarLayout
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.contentScroll = contentScroll;
        this.emptyOffers = emptyOffers;
        this.heroImage = heroImage;
        this.includedIconSeparator = includedIconSeparator;
        this.includedLoadingSkeleton = includedLoadingSkeleton;
        this.nestedScrollView = nestedScrollView;
        this.parent = parent;
        this.includedNoConnectivity = includedNoConnectivity;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.toolbarLayout = toolbarLayout;
        this.titleText = titleText;
    }
    /**
     * Left to a subclass, which decides how a new value is stored and when the views refresh.
     */
    public abstract void setIcon(@Nullable RequestListener<Drawable> icon);
    public abstract void setFooter(@Nullable String footer);
    public abstract void setSubtitle(@Nullable String subtitle);
    public abstract void setTitle(@Nullable String title);
    /**
     * The variables under the names the modular page reads and sets them by: the hero image's url
     * (largeIcon, held in title) and the text under it (subtitleText, held in subtitle).
     */
    @Nullable
    public RequestListener<Drawable> getIcon() {
        return iconRequest;
    }
    @Nullable
    public String getLargeIcon() {
        return title;
    }
    public void setLargeIcon(@Nullable String largeIcon) {
        // Goes through setTitle, so largeIcon and title share one setter path and one field.
        setTitle(largeIcon);
    }
    @Nullable
    public String getSubtitleText() {
        return subtitle;
    }
    public void setSubtitleText(@Nullable String subtitleText) {
        // Forwards to setSubtitle; getSubtitleText reads the subtitle field rather than a separate
        // one.
        setSubtitle(subtitleText);
    }
    @Nullable
    public String getFooter() {
        return footer;
    }
    @NonNull
    public static ModularPageFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the app-wide default binding component.
        return inflate(layoutInflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ModularPageFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // inflateInternal inflates fragment_modular_page into parent, attaching it only when
        // attachToParent is true, and the result is cast to this type.
        return (ModularPageFragmentBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_modular_page, parent, attachToParent, bindingComponent);
    }
}
