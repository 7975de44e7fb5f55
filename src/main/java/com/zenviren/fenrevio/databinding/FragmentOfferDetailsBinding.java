/*
 * Abstract binding over the offer details layout: its constructor looks each view up by id once
 * and keeps it in a public final field, while included sections are wrapped in the nested holders,
 * which find their own children under their root. FragmentOfferDetailsBindingImpl implements the
 * three abstract setters, storing the ui model, coupon model and image listener in the protected
 * fields that the getters return and then scheduling a rebind.
 */
package com.zenviren.fenrevio.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestListener;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.zenviren.fenrevio.R;
import com.zenviren.fenrevio.offerdetails.viewmodel.OfferDetailsViewModel;

import decoration.TextViewDecoration;

/**
 * Binding of fragment_offer_details: the offer's header (store logo or printable coupon), its calls
 * to action and details, the loading skeletons and the offline and error views. The included
 * sections are held by the small classes below, each with its root and the views the screen uses.
 */
public abstract class FragmentOfferDetailsBinding extends ViewDataBinding {
    /**
     * Set by casting the root passed to the constructor, so the layout's root view must be a
     * ViewGroup or construction throws ClassCastException.
     */
    public final ViewGroup rootView;
    public final AppBarLayout appbarLayout;
    public final Toolbar toolbar;
    public final NestedScrollView scrollView;
    public final FrameLayout headerContainer;
    public final View header;
    public final ImageView storeLogo;
    public final ImageView storeImage;
    public final TextView anchorText;
    public final TextView titleText;
    public final ShimmerFrameLayout storeCoinLoadingSkeleton;
    public final Section printableImageCard;
    public final Section headerLoadingSkeleton;
    public final View detailsSection;
    public final DetailsSkeleton detailsSectionLoadingSkeleton;
    public final TextView codeText;
    public final RecyclerView ctaList;
    /**
     * Wraps the cbo_activation_return include, so the screen reaches its shop button through
     * cboActivationReturn.shopBtn.
     */
    public final ActivationReturn cboActivationReturn;
    public final Section infoBlock;
    public final LinkBlock bottomBlock;
    public final FaqBlock footerSection;
    public final UndoBlock toolbarSection;
    public final RetryView offlineView;
    public final RetryView errorView;
    public final FrameLayout bottomFrame;

    /**
     * Written only by the subclass's setUiModel; it is null until the first call, and the getter
     * may return null.
     */
    @Nullable
    protected OfferDetailsViewModel.OfferDetailsUiModel mUiModel;

    @Nullable
    protected TextViewDecoration mCouponModel;

    @Nullable
    protected RequestListener<Drawable> mImageLoadListener;

    /**
     * localFieldCount goes straight to ViewDataBinding, which keeps that many observed-field
     * slots; the subclass passes 0. Lookups use findViewById on the root, so an id missing from
     * the layout leaves a plain view field null, while a missing include makes its holder's own
     * lookup throw NullPointerException.
     */
    protected FragmentOfferDetailsBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        this.rootView = (ViewGroup) root;
        this.appbarLayout = root.findViewById(R.id.appbar_layout);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.scrollView = root.findViewById(R.id.scroll_view);
        this.headerContainer = root.findViewById(R.id.header_container);
        this.header = root.findViewById(R.id.header);
        this.storeLogo = root.findViewById(R.id.store_logo);
        this.storeImage = root.findViewById(R.id.store_image);
        this.anchorText = root.findViewById(R.id.anchor_text);
        // titleText holds the view with id cbo_stacking_activated_text; code that looks the view
        // up by id must use that id.
        this.titleText = root.findViewById(R.id.cbo_stacking_activated_text);
        this.storeCoinLoadingSkeleton = root.findViewById(R.id.store_coin_loading_skeleton);
        // Both are plain Section holders, so only the include's root view is reachable from here.
        this.printableImageCard = new Section(root.findViewById(R.id.printable_image_card));
        this.headerLoadingSkeleton = new Section(root.findViewById(R.id.header_loading_skeleton));
        this.detailsSection = root.findViewById(R.id.details_section);
        this.detailsSectionLoadingSkeleton = new DetailsSkeleton(root.findViewById(R.id.details_section_loading_skeleton));
        // codeText holds the view with id disclaimer.
        this.codeText = root.findViewById(R.id.disclaimer);
        this.ctaList = root.findViewById(R.id.cta_list);
        this.cboActivationReturn = new ActivationReturn(root.findViewById(R.id.cbo_activation_return));
        this.infoBlock = new Section(root.findViewById(R.id.info_block));
        // bottomBlock wraps restrictions_block; the binding hides its root whenever the ui model's
        // restrictions link is null.
        this.bottomBlock = new LinkBlock(root.findViewById(R.id.restrictions_block));
        this.footerSection = new FaqBlock(root.findViewById(R.id.footer_section));
        // toolbarSection wraps the cash_back_help_section include and exposes its undo text view.
        this.toolbarSection = new UndoBlock(root.findViewById(R.id.cash_back_help_section));
        // The offline and error states share the RetryView holder, each looking up a retry button
        // inside its own include, so the two buttons are distinct views despite having the same
        // id.
        this.offlineView = new RetryView(root.findViewById(R.id.offline_view));
        this.errorView = new RetryView(root.findViewById(R.id.error_view));
        this.bottomFrame = root.findViewById(R.id.bottom_frame);
    }

    @Nullable
    public OfferDetailsViewModel.OfferDetailsUiModel getUiModel() {
        return mUiModel;
    }

    @Nullable
    public TextViewDecoration getCouponModel() {
        return mCouponModel;
    }

    @Nullable
    public RequestListener<Drawable> getImageLoadListener() {
        return mImageLoadListener;
    }

    /**
     * Implementations store the value, mark it dirty and request a rebind; the views change on the
     * next binding pass, not during this call.
     */
    public abstract void setUiModel(@Nullable OfferDetailsViewModel.OfferDetailsUiModel uiModel);

    public abstract void setCouponModel(@Nullable TextViewDecoration couponModel);

    public abstract void setImageLoadListener(@Nullable RequestListener<Drawable> imageLoadListener);

    /** An included section: only its root is used. */
    public static class Section {
        /**
         * Null when the include's id is absent from the layout; the subclasses then throw on their
         * own lookups in the constructor.
         */
        public final View root;

        Section(View root) {
            this.root = root;
        }
    }

    /** The details skeleton: five shimmering rows. */
    public static final class DetailsSkeleton extends Section {
        public final Section firstShimmer;
        public final Section secondShimmer;
        public final Section thirdShimmer;
        public final Section fourthShimmer;
        public final Section fifthShimmer;

        /**
         * super(root) runs first, then each row is looked up under this root, so the row ids only
         * need to be unique within the skeleton include.
         */
        DetailsSkeleton(View root) {
            super(root);
            firstShimmer = new Section(root.findViewById(R.id.first_shimmer));
            secondShimmer = new Section(root.findViewById(R.id.second_shimmer));
            thirdShimmer = new Section(root.findViewById(R.id.third_shimmer));
            fourthShimmer = new Section(root.findViewById(R.id.fourth_shimmer));
            fifthShimmer = new Section(root.findViewById(R.id.fifth_shimmer));
        }
    }

    /** The activated cash-back section shown on the way back from the store. */
    public static final class ActivationReturn extends Section {
        public final MaterialButton shopBtn;

        ActivationReturn(View root) {
            super(root);
            shopBtn = root.findViewById(R.id.shop_btn);
        }
    }

    /** The restrictions row and its link. */
    public static final class LinkBlock extends Section {
        public final TextView link;

        LinkBlock(View root) {
            super(root);
            link = root.findViewById(R.id.link);
        }
    }

    /** The footer with the FAQ link. */
    public static final class FaqBlock extends Section {
        public final TextView faq;

        FaqBlock(View root) {
            super(root);
            faq = root.findViewById(R.id.faq);
        }
    }

    /** The cash-back help row (contact us). */
    public static final class UndoBlock extends Section {
        public final TextView undo;

        UndoBlock(View root) {
            super(root);
            undo = root.findViewById(R.id.undo);
        }
    }

    /** The offline and error views, each with its retry button. */
    public static final class RetryView extends Section {
        public final MaterialButton retry;

        RetryView(View root) {
            super(root);
            retry = root.findViewById(R.id.retry);
        }
    }
}
