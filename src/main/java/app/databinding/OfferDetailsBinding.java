/*
 * Abstract binding for the offer details screen. It holds references to the screen's views and to
 * the child bindings of its included sections, along with three variables a subclass reads when
 * binding: the UI model, a coupon decoration and an image request listener. The protected
 * constructor takes every view and child binding in a fixed order and copies each into a public
 * final field, so each field is set once. Callers supply data through the three abstract setters,
 * which a concrete subclass must implement.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.ImageButtonRowBinding;
import app.databinding2.ImageTitleBinding;
import app.databinding2.MaterialButtonBinding;
import app.databinding2.TitleBaseBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.fenrevio.core.views.CenteredTitleToolbar;
import com.fenrevio.core.views.CircleCardImageView;
import com.zenviren.fenrevio.offerdetails.viewmodel.OfferDetailsViewModel;
import decoration.TextViewDecoration;
import com.bumptech.glide.request.RequestListener;

public abstract class OfferDetailsBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;

    /**
     * This type is shared with footerSection and toolbarSection; the three sections are told apart
     * only by which constructor argument each arrived in.
     */
    @NonNull
    public final ActionTextBindingBase bottomBlock;

    @NonNull
    public final FrameLayout bottomFrame;

    @NonNull
    public final CircleCardImageView circleImage;

    @NonNull
    public final StoreLogoBinding ctaBlock;

    @NonNull
    public final TextView codeText;

    @NonNull
    public final ImageButtonRowBinding couponSection;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final CashBackOfferBinding priceSection;

    @NonNull
    public final OffersHeaderBinding expiryBlock;

    @NonNull
    public final TextView distanceText;

    @NonNull
    public final TextView termsText;

    @NonNull
    public final TextView storeText;

    @NonNull
    public final TitleBaseBinding storeLogoBlock;

    @NonNull
    public final TitleSubtitleBindingBase actionSection;

    @NonNull
    public final LinearLayout detailsContainer;

    @NonNull
    public final ActionTextBindingBase footerSection;

    @NonNull
    public final LinearLayout footerContainer;

    @NonNull
    public final MaterialButtonBinding ratingBlock;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final TitleSubtitleBindingBase headerBlock;

    @NonNull
    public final ActionTextBindingBase toolbarSection;

    @NonNull
    public final CenteredTitleToolbar toolbar;

    @NonNull
    public final ImageView storeImage;

    @NonNull
    public final StatusBindingBase savingsBlock;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final RecyclerView offersList;

    @NonNull
    public final FrameLayout summaryFrame;

    /**
     * The gallery section is an ExpandableImageBinding, so its title and image request are set
     * through that binding's own setters, not through this class.
     */
    @NonNull
    public final ExpandableImageBinding galleryBlock;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final ImageTitleBinding infoBlock;

    /**
     * Protected so a subclass's binding pass can read it; null until setUiModel is called.
     */
    @Nullable
    protected OfferDetailsViewModel.OfferDetailsUiModel uiModel;

    /**
     * Listener for image loads; may be null.
     */
    @Nullable
    protected RequestListener<Drawable> imageRequest;

    /**
     * Coupon decoration supplied through setCouponModel; may be null.
     */
    @Nullable
    protected TextViewDecoration couponModel;


    /**
     * A caller must pass the arguments in this sequence. Several parameters share a type
     * (TextView, FrameLayout, LinearLayout, ActionTextBindingBase, TitleSubtitleBindingBase), so
     * swapping two of them still compiles but wires the wrong view into a field.
     */
    protected OfferDetailsBinding(Object bindingComponent, View root, int localFieldCount
        , TextView headerText
        , AppBarLayout appBar
        , ActionTextBindingBase toolbarSection
        , CashBackOfferBinding priceSection
        , TextView titleText
        , TextView subtitleText
        , FrameLayout contentFrame
        , RecyclerView offersList
        , TitleSubtitleBindingBase headerBlock
        , LinearLayout detailsContainer
        , OffersHeaderBinding expiryBlock
        , TextView codeText
        , TextView termsText
        , TextView storeText
        , ImageButtonRowBinding couponSection
        , TitleSubtitleBindingBase actionSection
        , TitleBaseBinding storeLogoBlock
        , StatusBindingBase savingsBlock
        , ActionTextBindingBase footerSection
        , LinearLayout footerContainer
        , FrameLayout summaryFrame
        , StoreLogoBinding ctaBlock
        , ImageView storeImage
        , FrameLayout bottomFrame
        , ImageTitleBinding infoBlock
        , TextView distanceText
        , LinearLayout contentLayout
        , MaterialButtonBinding ratingBlock
        , ExpandableImageBinding galleryBlock
        , CoordinatorLayout coordinatorLayout
        , ScrollView scrollView
        , ShimmerFrameLayout shimmerLayout
        , CircleCardImageView circleImage
        , CenteredTitleToolbar toolbar
        , ActionTextBindingBase bottomBlock) {
        super(bindingComponent, root, localFieldCount);
        this.headerText = headerText;
        this.appBar = appBar;
        this.toolbarSection = toolbarSection;
        this.priceSection = priceSection;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.contentFrame = contentFrame;
        this.offersList = offersList;
        this.headerBlock = headerBlock;
        this.detailsContainer = detailsContainer;
        this.expiryBlock = expiryBlock;
        this.codeText = codeText;
        this.termsText = termsText;
        this.storeText = storeText;
        this.couponSection = couponSection;
        this.actionSection = actionSection;
        this.storeLogoBlock = storeLogoBlock;
        this.savingsBlock = savingsBlock;
        this.footerSection = footerSection;
        this.footerContainer = footerContainer;
        this.summaryFrame = summaryFrame;
        this.ctaBlock = ctaBlock;
        this.storeImage = storeImage;
        this.bottomFrame = bottomFrame;
        this.infoBlock = infoBlock;
        this.distanceText = distanceText;
        this.ratingBlock = ratingBlock;
        this.galleryBlock = galleryBlock;
        this.coordinatorLayout = coordinatorLayout;
        this.scrollView = scrollView;
        this.shimmerLayout = shimmerLayout;
        this.circleImage = circleImage;
        this.toolbar = toolbar;
        this.bottomBlock = bottomBlock;
    }

    /**
     * Callers use these setters, or the generic setVariable, to supply data; this base class only
     * declares storage for the values.
     */
    public abstract void setUiModel(@Nullable OfferDetailsViewModel.OfferDetailsUiModel uiModel);

    public abstract void setCouponModel(@Nullable TextViewDecoration couponModel);

    public abstract void setImageRequest(@Nullable RequestListener<Drawable> imageRequest);


}
