/*
 * Declares the typed view holder for the store page layout. It exposes the layout's views and
 * included sub-bindings as public final fields, along with two bindable variables: a
 * StoreViewModel.StoreUiModel and a Glide RequestListener<Drawable>. The inflate methods hand
 * LayoutIds.store_page to ViewDataBinding.inflateInternal; the concrete subclass shown alongside,
 * StoreBindingImpl, stores the values in its setters, marks them dirty and requests a rebind. The
 * getters only read protected fields and return null until the matching setter has run.
 */
package app.storepage.ui;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.fenrevio.core.views.CenteredTitleToolbar;
import com.fenrevio.core.views.CircleCardImageView;

import app.bannerads.StoreViewModel;
import app.databinding2.ImageButtonRowBinding;
import app.databinding2.MaterialButtonBinding;
import app.LayoutIds;

public abstract class StoreBinding extends ViewDataBinding {
    public final MaterialCardView cardView;
    /**
     * A binding of an included layout rather than a View; StoreBindingImpl forwards invalidation,
     * lifecycle and pending-binding checks to it.
     */
    public final ImageButtonRowBinding noConnectivityView;
    public final FrameLayout frameContainer;
    public final LottieAnimationView lottieView;
    public final TabLayout tabLayout;
    /**
     * May be null: StoreBindingImpl binds it only when the corresponding view was found during
     * mapping.
     */
    public final ShimmerSkeletonBinding storeHeaderSkeleton;
    public final ConstraintLayout contentLayout;
    /**
     * Receives the constructor parameter named errorView; StoreBindingImpl passes the binding of
     * the store_header_loading_skeleton include here.
     */
    public final OfferCardBaseBinding headerLoadingSkeleton;
    public final MaterialButton button;
    public final FrameLayout offersContainer;
    public final MaterialButtonBinding storeHeader;
    public final TextView titleView;
    public final AppBarLayout appBarLayout;
    public final CircleCardImageView logoImage;
    public final ViewPager2 offersPager;
    public final CoordinatorLayout coordinatorLayout;
    public final AppCompatTextView titleText;
    public final LinearLayout linearLayout;
    public final CenteredTitleToolbar toolbar;
    /**
     * Backs getViewState and setViewState; the binding variable is called viewState even though
     * the field name differs.
     */
    protected StoreViewModel.StoreUiModel storeUiModel;
    /**
     * Backs getImage and setImage; StoreBindingImpl passes it as the listener for the logo image
     * load, so it is a callback, not a drawable.
     */
    protected com.bumptech.glide.request.RequestListener<Drawable> imageRequest;

    /**
     * The parameter order must match the positional casts in StoreBindingImpl's constructor;
     * swapping the two FrameLayout arguments would still compile but would bind frameContainer and
     * offersContainer to each other's views.
     */
    protected StoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
                           MaterialCardView cardView,
                           ImageButtonRowBinding noConnectivityView,
                           FrameLayout frameContainer,
                           LottieAnimationView lottieView,
                           TabLayout tabLayout,
                           ShimmerSkeletonBinding storeHeaderSkeleton,
                           ConstraintLayout contentLayout,
                           OfferCardBaseBinding errorView,
                           MaterialButton button,
                           FrameLayout offersContainer,
                           MaterialButtonBinding storeHeader,
                           TextView titleView,
                           AppBarLayout appBarLayout,
                           CircleCardImageView logoImage,
                           ViewPager2 offersPager,
                           CoordinatorLayout coordinatorLayout,
                           AppCompatTextView titleText,
                           LinearLayout linearLayout,
                           CollapsingToolbarLayout collapsingToolbar,
                           CenteredTitleToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.noConnectivityView = noConnectivityView;
        this.frameContainer = frameContainer;
        this.lottieView = lottieView;
        this.tabLayout = tabLayout;
        this.storeHeaderSkeleton = storeHeaderSkeleton;
        this.contentLayout = contentLayout;
        this.headerLoadingSkeleton = errorView;
        this.button = button;
        this.offersContainer = offersContainer;
        this.storeHeader = storeHeader;
        this.titleView = titleView;
        this.appBarLayout = appBarLayout;
        this.logoImage = logoImage;
        this.offersPager = offersPager;
        this.coordinatorLayout = coordinatorLayout;
        this.titleText = titleText;
        this.linearLayout = linearLayout;
        this.toolbar = toolbar;
    }

    /**
     * Uses the default DataBindingComponent held by DataBindingUtil; root and attachToRoot follow
     * the usual LayoutInflater meaning.
     */
    public static StoreBinding inflate(LayoutInflater inflater, ViewGroup root,
                                       boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StoreBinding inflate(LayoutInflater inflater, ViewGroup root,
                                       boolean attachToRoot, Object component) {
        // inflateInternal inflates the store page layout and returns the binding registered for
        // it, cast to StoreBinding.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.store_page, root, attachToRoot, component);
    }

    /**
     * Implementations must store the model and schedule a rebind; the base class holds only the
     * field.
     */
    public abstract void setViewState(StoreViewModel.StoreUiModel viewState);

    public StoreViewModel.StoreUiModel getViewState() {
        return storeUiModel;
    }

    /**
     * Returns the stored listener, or null if setImage has not yet run.
     */
    public com.bumptech.glide.request.RequestListener<Drawable> getImage() {
        return imageRequest;
    }

    public abstract void setImage(com.bumptech.glide.request.RequestListener<Drawable> image);
}
