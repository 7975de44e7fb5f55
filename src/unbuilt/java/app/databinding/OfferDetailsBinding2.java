/*
 * Binds the offer details screen: it holds its views and nested layout bindings, and pushes values
 * from three variables into them: the offer UI model, the coupon decoration and a Glide image
 * listener. Setters and onFieldChange record pending work as bits in mDirtyFlags under a lock.
 * requestRebind later runs executeBindings, which snapshots and clears those bits, derives texts
 * and visibilities in blocks guarded by masks, writes them to the views and then flushes every
 * nested binding. invalidateAll sets bit 0x20000, which every mask over the three variables
 * includes, so the constructor's call to it makes the first pass compute everything. Whether the
 * offer has a printable redemption decides whether the image listener goes to the printable image
 * card or to the merchant logo, and which of the two is shown.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.databinding2.BooleanBinding;
import app.databinding2.ImageButtonRowBinding;
import app.databinding2.ImageLoadingAdapters;
import app.databinding2.ImageTitleBinding;
import app.databinding2.MaterialButtonBinding;
import app.databinding2.TitleBaseBinding;
import com.bumptech.glide.request.RequestListener;
import app.offer.OfferRedemptionLabel;
import app.offer.RedemptionLabels;
import androidx.appcompat.content.res.AppCompatResources;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.fenrevio.core.views.CenteredTitleToolbar;
import com.fenrevio.core.views.CircleCardImageView;
import com.fenrevio.eltetra.model.MerchantPreview;
import com.fenrevio.eltetra.model.OfferRedemption;
import com.fenrevio.eltetra.model.RedemptionType;
import com.zenviren.fenrevio.R;
import com.zenviren.fenrevio.offerdetails.viewmodel.OfferDetailsViewModel;
import decoration.TextViewDecoration;

import java.util.List;

/**
 * The view fields, nested bindings and the uiModel, couponModel and imageRequest fields used here
 * are inherited from OfferDetailsBinding and filled through the super constructor.
 */
public class OfferDetailsBinding2 extends OfferDetailsBinding {

    /**
     * Tells mapBindings which included layouts sit inside which parent views, so it can create a
     * nested binding for each include and store it at the listed slot of the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps view ids to array slots for views that have an id but no binding expression, so
     * mapBindings can still find them; these are slots 36 to 43.
     */
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // The size, 44, must match the count passed to mapBindings in the public constructor.
        INCLUDES = new ViewDataBinding.IncludedLayouts(44);
        // The view at slot 1 hosts two includes, whose bindings land in slots 15 and 16. The name,
        // slot and layout arrays run in parallel, so entry k of each array describes the same
        // include.
        INCLUDES.setIncludes(1, new String[]{"no_connectivity_view_w_icon", "error_view_w_icon"}, new int[]{15, 16}, new int[]{R.layout.no_connectivity_view_w_icon, R.layout.error_view_w_icon});
        INCLUDES.setIncludes(2, new String[]{"offer_details_header_loading_skeleton"}, new int[]{17}, new int[]{R.layout.offer_details_header_loading_skeleton});
        INCLUDES.setIncludes(3, new String[]{"savings_tag", "cashback_offer_activated_section"}, new int[]{19, 20}, new int[]{R.layout.savings_tag, R.layout.cashback_offer_activated_section});
        // Slot 4, later kept as printableImageCard, hosts the include whose binding is stored at
        // slot 18.
        INCLUDES.setIncludes(4, new String[]{"printable_image_card"}, new int[]{18}, new int[]{R.layout.printable_image_card});
        // Slot 11, later kept as headerContainer, hosts the include stored at slot 21.
        INCLUDES.setIncludes(11, new String[]{"offer_details_details_section_loading_skeleton"}, new int[]{21}, new int[]{R.layout.offer_details_details_section_loading_skeleton});
        // Slot 12 hosts fourteen includes at slots 22 to 35. The seven separator includes sit at
        // the even slots 22 to 34 and become sectionBinding0 to sectionBinding6 in the private
        // constructor.
        INCLUDES.setIncludes(12, new String[]{"separator_w_activity_margin_and_vertical_margin", "expandable_text_w_header_item", "separator_w_activity_margin_and_vertical_margin", "key_value_list_item", "separator_w_activity_margin_and_vertical_margin", "expandable_text_w_header_item", "separator_w_activity_margin_and_vertical_margin", "list_item_actionable", "separator_w_activity_margin_and_vertical_margin", "key_value_list_item_actionable", "separator_w_activity_margin_and_vertical_margin", "key_value_list_item_actionable", "separator_w_activity_margin_and_vertical_margin", "key_value_list_item_actionable"}, new int[]{22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35}, new int[]{R.layout.separator_w_activity_margin_and_vertical_margin, R.layout.expandable_text_w_header_item, R.layout.separator_w_activity_margin_and_vertical_margin, R.layout.key_value_list_item, R.layout.separator_w_activity_margin_and_vertical_margin, R.layout.expandable_text_w_header_item, R.layout.separator_w_activity_margin_and_vertical_margin, R.layout.list_item_actionable, R.layout.separator_w_activity_margin_and_vertical_margin, R.layout.key_value_list_item_actionable, R.layout.separator_w_activity_margin_and_vertical_margin, R.layout.key_value_list_item_actionable, R.layout.separator_w_activity_margin_and_vertical_margin, R.layout.key_value_list_item_actionable});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.scroll_view, 36);
        VIEWS_WITH_IDS.put(com.facebook.login.R.id.content, 37);
        VIEWS_WITH_IDS.put(R.id.offer_details, 38);
        VIEWS_WITH_IDS.put(R.id.store_coin_loading_skeleton, 39);
        VIEWS_WITH_IDS.put(R.id.cbo_stacking_activated_text, 40);
        VIEWS_WITH_IDS.put(R.id.cta_list, 41);
        VIEWS_WITH_IDS.put(R.id.disclaimer, 42);
        VIEWS_WITH_IDS.put(R.id.appbar_layout, 43);
    }

    // Bit set of pending changes, one bit per observed binding, variable and derived value
    private long mDirtyFlags = -1L;
    /**
     * Bindings of the seven separator includes, slots 22, 24 and so on up to 34. sectionBinding1,
     * 2, 3, 5 and 6 receive a boolean in executeBindings. All seven are flushed, checked and
     * invalidated together with the other nested bindings.
     */
    @Nullable
    private final BooleanBinding sectionBinding0;
    /**
     * Slot 11 of the bindings array; its tag is cleared in the constructor, and it hosts the
     * include at slot 21.
     */
    @NonNull
    private final FrameLayout headerContainer;
    @Nullable
    private final BooleanBinding sectionBinding1;
    @Nullable
    private final BooleanBinding sectionBinding2;
    @Nullable
    private final BooleanBinding sectionBinding3;
    /**
     * Slot 4 of the bindings array; it hosts the include at slot 18.
     */
    @NonNull
    private final FrameLayout printableImageCard;
    @Nullable
    private final BooleanBinding sectionBinding4;
    @Nullable
    private final BooleanBinding sectionBinding5;
    @Nullable
    private final BooleanBinding sectionBinding6;

    /**
     * Lets mapBindings walk the inflated tree into a 44-slot array, using the tags on tagged views
     * plus INCLUDES and VIEWS_WITH_IDS. It then hands that array to the private constructor, which
     * casts each slot to its field type.
     */
    public OfferDetailsBinding2(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 44, INCLUDES, VIEWS_WITH_IDS));
    }

    /**
     * Each onChange method serves one observed nested binding and sets bit 1 << localFieldId;
     * footerState is local field 9, so its bit is 0x200. Only field id 0 marks the binding dirty.
     * Any other id returns false, so the base class schedules no rebind. The bit is set under the
     * same lock that executeBindings uses to read and clear the flags.
     */
    private boolean onChangeFooterState(ActionTextBindingBase footerState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 13, bit 0x2000 (1 << 13); same pattern as onChangeFooterState.
     */
    private boolean onChangeErrorState(CashBackOfferBinding errorState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 7, bit 0x80 (1 << 7).
     */
    private boolean onChangeSavingsTag(TitleSubtitleBindingBase savingsTag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 12, bit 0x1000 (1 << 12).
     */
    private boolean onChangeHeaderSkeleton(OffersHeaderBinding headerSkeleton, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 2, bit 4 (1 << 2).
     */
    private boolean onChangeLoadingState(ImageButtonRowBinding loadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 11, bit 0x800 (1 << 11).
     */
    private boolean onChangeActivatedSection(TitleSubtitleBindingBase activatedSection, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 1, bit 2 (1 << 1).
     */
    private boolean onChangeNoConnectivity(TitleBaseBinding noConnectivity, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 8, bit 0x100 (1 << 8).
     */
    private boolean onChangeCtaList(StatusBindingBase ctaList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 4, bit 0x10 (1 << 4).
     */
    private boolean onChangeDetailsSection(ActionTextBindingBase detailsSection, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 5, bit 0x20 (1 << 5).
     */
    private boolean onChangeStoreLogo(StoreLogoBinding storeLogo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 0, bit 1 (1 << 0).
     */
    private boolean onChangeTitle(ImageTitleBinding title, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 10, bit 0x400 (1 << 10).
     */
    private boolean onChangeRestrictions(MaterialButtonBinding restrictions, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 6, bit 0x40 (1 << 6).
     */
    private boolean onChangeDisclaimer(ExpandableImageBinding disclaimer, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 3, bit 8 (1 << 3).
     */
    private boolean onChangeMoreFrom(ActionTextBindingBase moreFrom, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a change from observed slot localFieldId, 0 to 13, to its handler. The cast must
     * match the type registered for that slot, or a ClassCastException follows. Unknown slots
     * return false. No mask in executeBindings tests bits 0x1 to 0x2000, so these bits by
     * themselves enable none of the value blocks; such a pass only runs the nested flushes at its
     * end.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitle((ImageTitleBinding) object, fieldId);
            case 1:
                return onChangeNoConnectivity((TitleBaseBinding) object, fieldId);
            case 2:
                return onChangeLoadingState((ImageButtonRowBinding) object, fieldId);
            case 3:
                return onChangeMoreFrom((ActionTextBindingBase) object, fieldId);
            case 4:
                return onChangeDetailsSection((ActionTextBindingBase) object, fieldId);
            case 5:
                return onChangeStoreLogo((StoreLogoBinding) object, fieldId);
            case 6:
                return onChangeDisclaimer((ExpandableImageBinding) object, fieldId);
            case 7:
                return onChangeSavingsTag((TitleSubtitleBindingBase) object, fieldId);
            case 8:
                return onChangeCtaList((StatusBindingBase) object, fieldId);
            case 9:
                return onChangeFooterState((ActionTextBindingBase) object, fieldId);
            case 10:
                return onChangeRestrictions((MaterialButtonBinding) object, fieldId);
            case 11:
                return onChangeActivatedSection((TitleSubtitleBindingBase) object, fieldId);
            case 12:
                return onChangeHeaderSkeleton((OffersHeaderBinding) object, fieldId);
            case 13:
                return onChangeErrorState((CashBackOfferBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Sets a variable by id: 40 is uiModel, 17 is couponModel and 19 is imageRequest. The value is
     * cast without a check, so a value of the wrong type throws ClassCastException. An unknown id
     * returns false so the caller can tell the variable was not taken.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        boolean variableSet = true;
        if (40 == variableId) {
            setUiModel((OfferDetailsViewModel.OfferDetailsUiModel) variableValue);
        } else if (17 == variableId) {
            setCouponModel((TextViewDecoration) variableValue);
        } else if (19 == variableId) {
            setImageRequest((RequestListener<Drawable>) variableValue);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the coupon decoration, marks bit 0x8000, notifies observers of property 17 and
     * schedules a rebind. Null is allowed and hides the savings tag in the next pass.
     */
    @Override
    public void setCouponModel(@Nullable TextViewDecoration CouponModel) {
        this.couponModel = CouponModel;
        // This lock pairs with the snapshot in executeBindings, so a bit set here while a pass
        // clears the flags stays pending for the following pass.
        synchronized (this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(17);
        // requestRebind schedules executeBindings rather than running it, so several setters
        // called in a row can share one pass.
        super.requestRebind();
    }
    /**
     * Stores the image listener and marks bit 0x10000. That bit is only in mask 0x34000, so the
     * next pass recomputes whether the offer is printable and sends the listener and logo URLs
     * again, but leaves texts and visibilities alone.
     */
    @Override
    public void setImageRequest(@Nullable RequestListener<Drawable> ImageRequest) {
        this.imageRequest = ImageRequest;
        synchronized (this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    /**
     * Stores the UI model and marks bit 0x4000, which both masks 0x24000 and 0x34000 include, so
     * the next pass recomputes every value derived from it. A null model is valid. It hides the
     * outclick text, the printable-or-navigation text, the expiration value, the exclusions item
     * and the restrictions item.
     */
    @Override
    public void setUiModel(@Nullable OfferDetailsViewModel.OfferDetailsUiModel UiModel) {
        this.uiModel = UiModel;
        synchronized (this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    /**
     * Bits 0x4000, 0x8000 and 0x10000 stand for uiModel, couponModel and imageRequest, and 0x20000
     * stands for invalidateAll. Bits from 0x40000 upward are set only inside this pass, in the
     * local copy, to record which side of a condition was taken. Values are derived first and
     * written afterwards, each write gated by the same mask as the value it uses.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copy and clear under the lock, so a setter running during the rest of the pass sets a
        // fresh bit that the next pass picks up.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read the variable fields once, so the whole pass works on one set of values even if a
        // setter replaces a field meanwhile.
        OfferDetailsViewModel.OfferDetailsUiModel uiModel = this.uiModel;
        TextViewDecoration couponModel = this.couponModel;
        RequestListener<Drawable> imageRequest = this.imageRequest;
        // Stays null unless the offer is not printable; in that case the image listener goes to
        // the merchant logo.
        RequestListener<Drawable> logoImageRequest = null;
        boolean uiModelIsNull;
        String merchantPreviewDynamicLogoUrl;
        boolean notPrintable;
        int cashBackVisibility;
        boolean printable;
        String merchantPreviewTitle;
        int printableOrNavigationVisibility;
        String uiModelDetails;
        boolean expirationIsNull;
        int outclickVisibility;
        int expirationVisibility;
        boolean notCashBack;
        int merchantLogoVisibility;
        int printableImageVisibility;
        boolean uiModelHasOutclickNavigation;
        String uiModelPrintableUrl;
        String uiModelExclusions;
        String moreFromText;
        Drawable merchantLogoPlaceholder;
        String uiModelExpiration;
        int detailsVisibility;
        String redemptionLabel;
        String uiModelAnchorText;
        String merchantPreviewLogoUrl;
        String uiModelDisplayTitle;
        boolean redemptionLabelIsNull;
        // 0x34000 covers uiModel, imageRequest and invalidateAll. The printable check and the logo
        // URLs computed inside are needed both for visibilities and for routing the image
        // listener.
        if ((dirtyFlags & 0x34000L) != 0L) {
            // 0x24000 covers only uiModel and invalidateAll, so the direct model reads are skipped
            // when only imageRequest changed.
            long uiModelDirty = dirtyFlags & 0x24000L;
            if (uiModelDirty != 0L) {
                boolean uiModelHasPrintableOrNavigation;
                // A null model yields null texts and false flags, so each visibility derived below
                // takes its no-model case.
                if (uiModel != null) {
                    // read uiModel.expiration
                    uiModelExpiration = uiModel.getExpiration();
                    // read uiModel.displayTitle
                    uiModelDisplayTitle = uiModel.getDisplayTitle();
                    // read uiModel.hasOutclickNavigation()
                    uiModelHasOutclickNavigation = uiModel.hasOutclickNavigation();
                    // read uiModel.anchorText
                    uiModelAnchorText = uiModel.getAnchorText();
                    // read uiModel.printableUrl
                    uiModelPrintableUrl = uiModel.getPrintableUrl();
                    // read uiModel.hasPrintableOrNavigation()
                    uiModelHasPrintableOrNavigation = uiModel.hasPrintableOrNavigation();
                    // read uiModel.exclusions
                    uiModelExclusions = uiModel.getExclusions();
                    // read uiModel.details
                    uiModelDetails = uiModel.getDetails();
                } else {
                    uiModelExpiration = null;
                    uiModelDisplayTitle = null;
                    uiModelAnchorText = null;
                    uiModelPrintableUrl = null;
                    uiModelExclusions = null;
                    uiModelDetails = null;
                    uiModelHasOutclickNavigation = false;
                    uiModelHasPrintableOrNavigation = false;
                }
                if (uiModelDirty != 0L) {
                    if (uiModelHasOutclickNavigation) {
                        // Record the hasOutclickNavigation branch: 0x200000 and 0x800000 for true,
                        // 0x100000 and 0x400000 for false.
                        dirtyFlags = dirtyFlags | 0x200000L | 8388608L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x100000L | 4194304L;
                    }
                }
                if ((dirtyFlags & 0x24000L) != 0L) {
                    // 0x200000000 marks a printable-or-navigation option, 0x100000000 marks its
                    // absence.
                    dirtyFlags |= uiModelHasPrintableOrNavigation ? 8589934592L : 4294967296L;
                }
                uiModelIsNull = uiModel == null;
                if ((dirtyFlags & 0x24000L) != 0L) {
                    if (uiModelIsNull) {
                        // A null model sets 0x80000, 0x80000000, 0x200000000000 and
                        // 0x800000000000. A present model sets 0x40000, 0x40000000, 0x100000000000
                        // and 0x400000000000. The restrictions and exclusions blocks below run
                        // only on the present-model bits, so they never call into a null model.
                        dirtyFlags = dirtyFlags | 0x80000L | 0x80000000L | 0x200000000000L | 0x800000000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x40000L | 0x40000000L | 0x100000000000L | 0x400000000000L;
                    }
                }
                expirationIsNull = uiModelExpiration == null;
                // The outclick text and the details item are opposites. With outclick navigation,
                // outclickVisibility is VISIBLE (0) and detailsVisibility is GONE (8); without it,
                // the reverse.
                if (uiModelHasOutclickNavigation) {
                    outclickVisibility = View.VISIBLE;
                } else {
                    outclickVisibility = View.GONE;
                }
                if (uiModelHasOutclickNavigation) {
                    detailsVisibility = View.GONE;
                } else {
                    detailsVisibility = View.VISIBLE;
                }
                if (uiModelHasPrintableOrNavigation) {
                    printableOrNavigationVisibility = View.VISIBLE;
                } else {
                    printableOrNavigationVisibility = View.GONE;
                }
                if ((dirtyFlags & 0x24000L) != 0L) {
                    // 0x20000000000 marks a missing expiration and 0x10000000000 a present one.
                    dirtyFlags |= expirationIsNull ? 2199023255552L : 1099511627776L;
                }
                // A missing expiration hides only the expiration item's value; sectionBinding2
                // also receives expirationIsNull.
                if (expirationIsNull) {
                    expirationVisibility = View.GONE;
                } else {
                    expirationVisibility = View.VISIBLE;
                }
            } else {
                // The model is clean in this pass, so only imageRequest changed. These
                // placeholders are never written, because every use of them is gated by 0x24000 or
                // by bits that only a 0x24000 pass sets.
                uiModelExpiration = null;
                uiModelDisplayTitle = null;
                uiModelAnchorText = null;
                uiModelPrintableUrl = null;
                uiModelExclusions = null;
                uiModelDetails = null;
                uiModelIsNull = false;
                uiModelHasOutclickNavigation = false;
                printableOrNavigationVisibility = 0;
                expirationIsNull = false;
                outclickVisibility = 0;
                detailsVisibility = 0;
                expirationVisibility = 0;
            }
            MerchantPreview merchantPreview;
            List<OfferRedemption> uiModelRedemptions;
            // Redemptions and the merchant preview are read under the wider mask, because the
            // printable check and the logo URLs are also needed when only imageRequest changed.
            if (uiModel != null) {
                uiModelRedemptions = uiModel.getRedemptions();
                merchantPreview = uiModel.getMerchantPreview();
            } else {
                uiModelRedemptions = null;
                merchantPreview = null;
            }
            // Asks OfferRedemptionLabel whether the redemptions include the PRINTABLE type. The
            // answer decides the printable card's visibility, the merchant logo's visibility and
            // where the image listener goes.
            printable = OfferRedemptionLabel.hasRedemptionType(uiModelRedemptions, RedemptionType.PRINTABLE);
            // Branch bits: 0x2000000 or 0x1000000 under the uiModel mask, and 0x8000000 or
            // 0x4000000 under the wider one.
            if ((dirtyFlags & 0x24000L) != 0L) {
                dirtyFlags |= printable ? 33554432L : 16777216L;
            }
            if ((dirtyFlags & 0x34000L) != 0L) {
                dirtyFlags |= printable ? 134217728L : 67108864L;
            }
            // Both logo URLs are passed to ImageLoadingAdapters.loadImage; whether the dynamic one
            // is null also chooses the placeholder.
            if (merchantPreview != null) {
                // read merchantPreview.logoUrl
                merchantPreviewLogoUrl = merchantPreview.getLogoUrl();
                // read merchantPreview.dynamicLogoUrl
                merchantPreviewDynamicLogoUrl = merchantPreview.getDynamicLogoUrl();
            } else {
                merchantPreviewLogoUrl = null;
                merchantPreviewDynamicLogoUrl = null;
            }
            long printableDirty = dirtyFlags & 0x24000L;
            // Non-printable offers keep the merchant logo VISIBLE.
            // The check below turns it GONE for printable offers.
            merchantLogoVisibility = View.VISIBLE;
            if (printableDirty != 0L) {
                // Printable offers make the printable image card VISIBLE. All others make it
                // GONE.
                if (printable) {
                    printableImageVisibility = View.VISIBLE;
                } else {
                    printableImageVisibility = View.GONE;
                }
            } else {
                // Placeholder only; printableImageVisibility is written under 0x24000, the same
                // mask that guards the real value.
                printableImageVisibility = 0;
            }
            notPrintable = !printable;
            boolean dynamicLogoUrlIsNull = merchantPreviewDynamicLogoUrl == null;
            // Record the notPrintable branch, and below it whether the dynamic logo URL is null,
            // as bits 0x800000000 or 0x400000000, 0x20000000000000 or 0x10000000000000, and
            // 0x80000000000000 or 0x40000000000000.
            if (printableDirty != 0L) {
                dirtyFlags |= notPrintable ? 34359738368L : 17179869184L;
            }
            if ((dirtyFlags & 0x34000L) != 0L) {
                dirtyFlags |= notPrintable ? 9007199254740992L : 4503599627370496L;
            }
            if ((dirtyFlags & 0x34000L) != 0L) {
                dirtyFlags |= dynamicLogoUrlIsNull ? 36028797018963968L : 18014398509481984L;
            }
            long logoDirty = dirtyFlags & 0x24000L;
            // Example: a printable offer with the model dirty sets merchantLogoVisibility to GONE
            // (8), and a non-printable one keeps VISIBLE (0). With the model clean the value is a
            // placeholder that is not written.
            if (logoDirty != 0L) {
                if (!notPrintable) {
                    merchantLogoVisibility = View.GONE;
                }
            } else {
                merchantLogoVisibility = 0;
            }
            // Resolved on every pass that touches the model or the listener, from the merchant
            // logo view's context: ic_store when the merchant has no dynamic logo URL,
            // ic_store_scaled when it has one.
            merchantLogoPlaceholder = ContextCompatHelper.getDrawableFromResource(merchantLogo.getContext(),
                    dynamicLogoUrlIsNull ? R.drawable.ic_store : R.drawable.ic_store_scaled);
            // The label, the cash-back state and the more-from text depend only on the model, so
            // they are skipped when only imageRequest changed.
            if (logoDirty != 0L) {
                // RedemptionLabels supplies the label text; a null result becomes an empty string
                // before it reaches redemptionText.
                redemptionLabel = RedemptionLabels.getRedemptionLabel(uiModelRedemptions);
                boolean cashBack = OfferRedemptionLabel.hasRedemptionType(uiModelRedemptions, RedemptionType.CASHBACK);
                if (logoDirty != 0L) {
                    dirtyFlags |= cashBack ? 549755813888L : 274877906944L;
                }
                if (merchantPreview != null) {
                    // read merchantPreview.title
                    merchantPreviewTitle = merchantPreview.getTitle();
                } else {
                    merchantPreviewTitle = null;
                }
                redemptionLabelIsNull = redemptionLabel == null;
                notCashBack = !cashBack;
                // Cash-back visibility is shared by cashBackTermsItem and cashBackIcon, and
                // sectionBinding6 receives the opposite, notCashBack.
                if (cashBack) {
                    cashBackVisibility = View.VISIBLE;
                } else {
                    cashBackVisibility = View.GONE;
                }
                // Formats R.string.more_from with the merchant title, which is null when there is
                // no merchant preview.
                moreFromText = getRoot().getResources().getString(R.string.more_from, merchantPreviewTitle);
                if ((dirtyFlags & 0x24000L) != 0L) {
                    dirtyFlags |= redemptionLabelIsNull ? 536870912L : 268435456L;
                }
            } else {
                // Only imageRequest changed, so these model-only values keep placeholders that the
                // 0x24000-gated writes never use.
                merchantPreviewTitle = null;
                cashBackVisibility = 0;
                redemptionLabelIsNull = false;
                notCashBack = false;
                redemptionLabel = null;
                moreFromText = null;
            }
        } else {
            // None of uiModel, imageRequest or invalidateAll is dirty. Every derived value takes a
            // placeholder, and the blocks that would write them are skipped by the same masks.
            merchantPreviewTitle = null;
            uiModelExpiration = null;
            uiModelAnchorText = null;
            uiModelDisplayTitle = null;
            uiModelDetails = null;
            redemptionLabel = null;
            merchantLogoPlaceholder = null;
            merchantPreviewLogoUrl = null;
            uiModelExclusions = null;
            uiModelPrintableUrl = null;
            moreFromText = null;
            merchantPreviewDynamicLogoUrl = null;
            detailsVisibility = 0;
            printable = false;
            expirationVisibility = 0;
            cashBackVisibility = 0;
            uiModelIsNull = false;
            printableOrNavigationVisibility = 0;
            redemptionLabelIsNull = false;
            expirationIsNull = false;
            uiModelHasOutclickNavigation = false;
            notPrintable = false;
            outclickVisibility = 0;
            notCashBack = false;
            merchantLogoVisibility = 0;
            printableImageVisibility = 0;
        }
        // 0x28000 covers couponModel and invalidateAll. A null decoration hides the savings tag
        // and any other value shows it; bits 0x2000000000000 and 0x1000000000000 record which case
        // applied.
        long couponModelDirty = dirtyFlags & 0x28000L;
        int savingsTagVisibility;
        if (couponModelDirty != 0L) {
            boolean couponModelIsNull = couponModel == null;
            if (couponModelDirty != 0L) {
                dirtyFlags |= couponModelIsNull ? 562949953421312L : 281474976710656L;
            }
            savingsTagVisibility = couponModelIsNull ? View.GONE : View.VISIBLE;
        } else {
            savingsTagVisibility = 0;
        }
        String redemptionLabelValue;
        if ((dirtyFlags & 0x24000L) != 0L) {
            redemptionLabelValue = redemptionLabelIsNull ? "" : redemptionLabel;
        } else {
            redemptionLabelValue = null;
        }
        boolean restrictionsIsEmpty;
        int restrictionsVisibility;
        // Mask 0x400000040000 holds only present-model bits, so getRestrictionsLink2 is never
        // called on a null model. An empty or null link hides the restrictions item and gives its
        // separator restrictionsHidden true.
        if ((dirtyFlags & 0x400000040000L) != 0L) {
            restrictionsIsEmpty = TextUtils.isEmpty(uiModel != null ? uiModel.getRestrictionsLink2() : null);
            if ((dirtyFlags & 0x400000000000L) != 0L) {
                // Branch bits 0x8000000000000 or 0x4000000000000, and 0x200000000000000 or
                // 0x100000000000000, record whether the link was empty.
                dirtyFlags |= restrictionsIsEmpty ? 2251799813685248L : 1125899906842624L;
            }
            if ((dirtyFlags & 0x40000L) != 0L) {
                dirtyFlags |= restrictionsIsEmpty ? 144115188075855872L : 72057594037927936L;
            }
            // Example: a present model with the link "" makes TextUtils.isEmpty true, so
            // restrictionsVisibility is GONE (8); a non-empty link gives VISIBLE (0).
            restrictionsVisibility = (dirtyFlags & 0x400000000000L) != 0L && restrictionsIsEmpty ? View.GONE : View.VISIBLE;
            if ((dirtyFlags & 0x40000L) == 0L) {
                restrictionsIsEmpty = false;
            }
        } else {
            restrictionsIsEmpty = false;
            restrictionsVisibility = 0;
        }
        boolean exclusionsIsEmpty;
        int exclusionsVisibility;
        // Same scheme for exclusions, gated by the present-model bits 0x100000000000 and
        // 0x40000000. Empty or null exclusions text hides the exclusions item and its separator.
        if ((dirtyFlags & 0x100040000000L) != 0L) {
            exclusionsIsEmpty = TextUtils.isEmpty(uiModelExclusions);
            if ((dirtyFlags & 0x100000000000L) != 0L) {
                dirtyFlags |= exclusionsIsEmpty ? 137438953472L : 68719476736L;
            }
            if ((dirtyFlags & 0x40000000L) != 0L) {
                dirtyFlags |= exclusionsIsEmpty ? 8796093022208L : 4398046511104L;
            }
            exclusionsVisibility = (dirtyFlags & 0x100000000000L) != 0L && exclusionsIsEmpty ? View.GONE : View.VISIBLE;
            if ((dirtyFlags & 0x40000000L) == 0L) {
                exclusionsIsEmpty = false;
            }
        } else {
            exclusionsVisibility = 0;
            exclusionsIsEmpty = false;
        }
        long uiModelFlagsDirty = dirtyFlags & 0x24000L;
        int exclusionsItemVisibility;
        boolean restrictionsHidden;
        int restrictionsItemVisibility;
        boolean exclusionsHidden;
        if (uiModelFlagsDirty != 0L) {
            // With a null model the restrictions and exclusions blocks did not run, so this
            // substitutes GONE and hidden true; with a present model their results pass through.
            // Example: a null model gives exclusionsItemVisibility GONE and exclusionsHidden true.
            exclusionsItemVisibility = uiModelIsNull ? View.GONE : exclusionsVisibility;
            restrictionsHidden = uiModelIsNull ? true : restrictionsIsEmpty;
            restrictionsItemVisibility = uiModelIsNull ? View.GONE : restrictionsVisibility;
            exclusionsHidden = uiModelIsNull ? true : exclusionsIsEmpty;
        } else {
            exclusionsItemVisibility = 0;
            exclusionsHidden = false;
            restrictionsHidden = false;
            restrictionsItemVisibility = 0;
        }
        // Route the single image listener. Printable offers hand it to the printable image card
        // and leave the logo without one. Other offers hand it to the merchant logo and give the
        // card null.
        long imageRequestDirty = dirtyFlags & 0x34000L;
        RequestListener<Drawable> printableImageRequest;
        if (imageRequestDirty != 0L) {
            if (printable) {
                printableImageRequest = imageRequest;
            } else {
                printableImageRequest = null;
            }
            if (notPrintable) {
                logoImageRequest = imageRequest;
            }
        } else {
            printableImageRequest = null;
        }
        // Writes every model-derived text, visibility and separator value in one block, guarded by
        // 0x24000 like the values it writes.
        if (uiModelFlagsDirty != 0L) {
            TextViewBindingAdapter.setText(anchorText, uiModelAnchorText);
            cashBackTermsItem.getRoot().setVisibility(cashBackVisibility);
            cashBackActivatedSection.setMerchantName(merchantPreviewTitle);
            printableOrNavigationText.setVisibility(printableOrNavigationVisibility);
            detailsItem.getRoot().setVisibility(detailsVisibility);
            detailsItem.setText(uiModelDetails);
            TextViewBindingAdapter.setText(redemptionText, redemptionLabelValue);
            TextViewBindingAdapter.setText(displayTitleText, uiModelDisplayTitle);
            exclusionsItem.getRoot().setVisibility(exclusionsItemVisibility);
            exclusionsItem.setText(uiModelExclusions);
            expirationItem.setValueVisibility(expirationVisibility);
            expirationItem.setValue(uiModelExpiration);
            cashBackIcon.setVisibility(cashBackVisibility);
            // Each separator gets the condition that hides its neighbouring item: outclick
            // navigation for details, missing expiration, hidden exclusions, hidden restrictions
            // and no cash back.
            sectionBinding1.setValue(uiModelHasOutclickNavigation);
            sectionBinding2.setValue(expirationIsNull);
            sectionBinding3.setValue(exclusionsHidden);
            sectionBinding5.setValue(restrictionsHidden);
            sectionBinding6.setValue(notCashBack);
            moreFromItem.setText(moreFromText);
            outclickNavigationText.setVisibility(outclickVisibility);
            printableImage.getRoot().setVisibility(printableImageVisibility);
            printableImage.setImageUrl(uiModelPrintableUrl);
            merchantLogo.setVisibility(merchantLogoVisibility);
            // The toolbar title uses the anchor text, the same value shown in anchorText.
            toolbar.setTitle(uiModelAnchorText);
            restrictionsItem.getRoot().setVisibility(restrictionsItemVisibility);
        }
        // 0x20000 comes only from invalidateAll, so the fixed labels and the chevron icon are
        // loaded once per full invalidation, not on each model change.
        if ((0x20000L & dirtyFlags) != 0L) {
            cashBackTermsItem.setKey(getRoot().getResources().getString(R.string.cash_back_terms_and_conditions));
            cashBackTermsItem.setValue(getRoot().getResources().getString(R.string.see_terms));
            detailsItem.setHeader(getRoot().getResources().getString(R.string.details));
            exclusionsItem.setHeader(getRoot().getResources().getString(R.string.exclusions));
            expirationItem.setKey(getRoot().getResources().getString(R.string.expires));
            needHelpItem.setKey(getRoot().getResources().getString(R.string.need_help));
            needHelpItem.setValue(getRoot().getResources().getString(R.string.visit_faq));
            moreFromItem.setIcon(ContextCompatHelper.getDrawableFromResource(getRoot().getContext(), R.drawable.ic_chevron_right));
            restrictionsItem.setKey(getRoot().getResources().getString(R.string.restrictions));
            restrictionsItem.setValue(getRoot().getResources().getString(R.string.view));
        }
        if ((dirtyFlags & 0x28000L) != 0L) {
            savingsTag.getRoot().setVisibility(savingsTagVisibility);
            savingsTag.setCouponModel(couponModel);
        }
        // The card gets its listener, and the merchant logo is reloaded with both URLs, a null
        // third argument, the placeholder and the listener chosen above.
        if (imageRequestDirty != 0L) {
            printableImage.setImageRequest(printableImageRequest);
            ImageLoadingAdapters.loadImage(merchantLogo, merchantPreviewDynamicLogoUrl, merchantPreviewLogoUrl, null, merchantLogoPlaceholder, logoImageRequest);
        }
        // Flush each nested binding in this same pass, so values just pushed into them, such as
        // the separators' setValue or the items' setText, reach their views now. These calls run
        // on every pass, whatever bits were set.
        ViewDataBinding.executeBindingsOn(noConnectivityView);
        ViewDataBinding.executeBindingsOn(errorView);
        ViewDataBinding.executeBindingsOn(headerLoadingSkeleton);
        ViewDataBinding.executeBindingsOn(printableImage);
        ViewDataBinding.executeBindingsOn(savingsTag);
        ViewDataBinding.executeBindingsOn(cashBackActivatedSection);
        ViewDataBinding.executeBindingsOn(detailsLoadingSkeleton);
        ViewDataBinding.executeBindingsOn(sectionBinding0);
        ViewDataBinding.executeBindingsOn(detailsItem);
        ViewDataBinding.executeBindingsOn(sectionBinding1);
        ViewDataBinding.executeBindingsOn(expirationItem);
        ViewDataBinding.executeBindingsOn(sectionBinding2);
        ViewDataBinding.executeBindingsOn(exclusionsItem);
        ViewDataBinding.executeBindingsOn(sectionBinding3);
        ViewDataBinding.executeBindingsOn(moreFromItem);
        ViewDataBinding.executeBindingsOn(sectionBinding4);
        ViewDataBinding.executeBindingsOn(restrictionsItem);
        ViewDataBinding.executeBindingsOn(sectionBinding5);
        ViewDataBinding.executeBindingsOn(cashBackTermsItem);
        ViewDataBinding.executeBindingsOn(sectionBinding6);
        ViewDataBinding.executeBindingsOn(needHelpItem);
    }
    /**
     * Reports pending work if this binding has any dirty bit or any nested binding does. It checks
     * in the same order the flushes run and stops at the first hit.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (noConnectivityView.hasPendingBindings()) {
            return true;
        }
        if (errorView.hasPendingBindings()) {
            return true;
        }
        if (headerLoadingSkeleton.hasPendingBindings()) {
            return true;
        }
        if (printableImage.hasPendingBindings()) {
            return true;
        }
        if (savingsTag.hasPendingBindings()) {
            return true;
        }
        if (cashBackActivatedSection.hasPendingBindings()) {
            return true;
        }
        if (detailsLoadingSkeleton.hasPendingBindings()) {
            return true;
        }
        if (sectionBinding0.hasPendingBindings()) {
            return true;
        }
        if (detailsItem.hasPendingBindings()) {
            return true;
        }
        if (sectionBinding1.hasPendingBindings()) {
            return true;
        }
        if (expirationItem.hasPendingBindings()) {
            return true;
        }
        if (sectionBinding2.hasPendingBindings()) {
            return true;
        }
        if (exclusionsItem.hasPendingBindings()) {
            return true;
        }
        if (sectionBinding3.hasPendingBindings()) {
            return true;
        }
        if (moreFromItem.hasPendingBindings()) {
            return true;
        }
        if (sectionBinding4.hasPendingBindings()) {
            return true;
        }
        if (restrictionsItem.hasPendingBindings()) {
            return true;
        }
        if (sectionBinding5.hasPendingBindings()) {
            return true;
        }
        if (cashBackTermsItem.hasPendingBindings()) {
            return true;
        }
        if (sectionBinding6.hasPendingBindings()) {
            return true;
        }
        if (needHelpItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: all earlier bits, including the -1L start value, give way
            // to the single bit that every variable mask includes. The derived bits are rebuilt
            // during the pass.
            mDirtyFlags = 0x20000L;
        }
        // Nested bindings are invalidated too, so each one recomputes fully on its own flush.
        noConnectivityView.invalidateAll();
        errorView.invalidateAll();
        headerLoadingSkeleton.invalidateAll();
        printableImage.invalidateAll();
        savingsTag.invalidateAll();
        cashBackActivatedSection.invalidateAll();
        detailsLoadingSkeleton.invalidateAll();
        sectionBinding0.invalidateAll();
        detailsItem.invalidateAll();
        sectionBinding1.invalidateAll();
        expirationItem.invalidateAll();
        sectionBinding2.invalidateAll();
        exclusionsItem.invalidateAll();
        sectionBinding3.invalidateAll();
        moreFromItem.invalidateAll();
        sectionBinding4.invalidateAll();
        restrictionsItem.invalidateAll();
        sectionBinding5.invalidateAll();
        cashBackTermsItem.invalidateAll();
        sectionBinding6.invalidateAll();
        needHelpItem.invalidateAll();
        // Schedules the pass; nothing reaches the views until executeBindings runs.
        requestRebind();
    }

    /**
     * Receives the array from mapBindings and casts each slot to the type its field expects. A
     * layout whose slots hold other view types fails here with ClassCastException.
     */
    private OfferDetailsBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // 14 is the number of observed nested bindings, local field ids 0 to 13, which
        // onFieldChange handles.
        super(bindingComponent, root, 14
            , (TextView) bindings[7], (AppBarLayout) bindings[43], (ActionTextBindingBase) bindings[33]
            , (CashBackOfferBinding) bindings[20], (TextView) bindings[40], (TextView) bindings[9]
            , (FrameLayout) bindings[37], (RecyclerView) bindings[41], (TitleSubtitleBindingBase) bindings[23]
            , (LinearLayout) bindings[12], (OffersHeaderBinding) bindings[21], (TextView) bindings[42]
            , (TextView) bindings[6], (TextView) bindings[8], (ImageButtonRowBinding) bindings[16]
            , (TitleSubtitleBindingBase) bindings[27], (TitleBaseBinding) bindings[19], (StatusBindingBase) bindings[25]
            , (ActionTextBindingBase) bindings[35], (LinearLayout) bindings[3], (FrameLayout) bindings[2]
            , (StoreLogoBinding) bindings[17], (ImageView) bindings[14], (FrameLayout) bindings[1]
            , (ImageTitleBinding) bindings[29], (TextView) bindings[10], (LinearLayout) bindings[38]
            , (MaterialButtonBinding) bindings[15], (ExpandableImageBinding) bindings[18], (CoordinatorLayout) bindings[0]
            , (ScrollView) bindings[36], (ShimmerFrameLayout) bindings[39], (CircleCardImageView) bindings[5]
            , (CenteredTitleToolbar) bindings[13], (ActionTextBindingBase) bindings[31]);
        // Clears the tag that mapBindings used to find this view, leaving the tag free for other
        // uses.
        anchorText.setTag(null);
        // setContainedBinding links a nested binding to this one, so a rebind request from the
        // nested binding is forwarded here rather than run on its own.
        setContainedBinding(cashBackTermsItem);
        setContainedBinding(cashBackActivatedSection);
        printableOrNavigationText.setTag(null);
        setContainedBinding(detailsItem);
        detailsSection.setTag(null);
        setContainedBinding(detailsLoadingSkeleton);
        redemptionText.setTag(null);
        displayTitleText.setTag(null);
        setContainedBinding(errorView);
        setContainedBinding(exclusionsItem);
        setContainedBinding(savingsTag);
        setContainedBinding(expirationItem);
        setContainedBinding(needHelpItem);
        savingsContainer.setTag(null);
        headerSkeletonContainer.setTag(null);
        setContainedBinding(headerLoadingSkeleton);
        cashBackIcon.setTag(null);
        statusContainer.setTag(null);
        // These fields are declared only in this class, so they are assigned here from the same
        // array rather than through the super constructor.
        headerContainer = (FrameLayout) bindings[11];
        headerContainer.setTag(null);
        sectionBinding0 = (BooleanBinding) bindings[22];
        setContainedBinding(sectionBinding0);
        sectionBinding1 = (BooleanBinding) bindings[24];
        setContainedBinding(sectionBinding1);
        sectionBinding2 = (BooleanBinding) bindings[26];
        setContainedBinding(sectionBinding2);
        sectionBinding3 = (BooleanBinding) bindings[28];
        setContainedBinding(sectionBinding3);
        sectionBinding4 = (BooleanBinding) bindings[30];
        setContainedBinding(sectionBinding4);
        sectionBinding5 = (BooleanBinding) bindings[32];
        setContainedBinding(sectionBinding5);
        sectionBinding6 = (BooleanBinding) bindings[34];
        setContainedBinding(sectionBinding6);
        printableImageCard = (FrameLayout) bindings[4];
        printableImageCard.setTag(null);
        setContainedBinding(moreFromItem);
        outclickNavigationText.setTag(null);
        setContainedBinding(noConnectivityView);
        setContainedBinding(printableImage);
        coordinatorLayout.setTag(null);
        merchantLogo.setTag(null);
        toolbar.setTag(null);
        setContainedBinding(restrictionsItem);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Starts from a full invalidation, so the first executeBindings pass computes every value,
        // including the fixed labels under 0x20000.
        invalidateAll();
    }
}
