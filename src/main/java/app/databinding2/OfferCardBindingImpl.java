/*
 * Binds an offer article, a promo and a loading flag to a card with an image, three texts and an
 * included homepage_pill binding. Each setter stores its value in the CouponCardBaseBinding
 * parent, sets its own bit and requests a rebind: article 0x2, promo 0x4, isLoading 0x8.
 * invalidateAll sets 0x10, and a whole-object change reported by the pill sets 0x1.
 * executeBindings takes and clears the flags under the lock, then updates each group of views only
 * when that group's bit or 0x10 is set. On every pass the pill is run last.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.BindingIds;
import app.LayoutIds;
import app.database.di.OfferAdUiModel;
import decoration.RedemptionPillTextDecoration;

public class OfferCardBindingImpl extends CouponCardBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Seven view slots; the homepage_pill include sits under the view at index 1 and fills
        // index 6.
        sIncludes.setIncludes(1, new String[] {"homepage_pill"}, new int[] {6}, new int[] {LayoutIds.homepage_pill});
        sViewsWithIds = null;
    }
    private long dirtyFlags = -1L;

    public OfferCardBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }
    private OfferCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one local field, 0, which onFieldChange treats as the
        // pill binding. The views go to the parent in its parameter order, so index 2 becomes
        // image and index 0 becomes the card.
        super(bindingComponent, root, 1
            , (ImageView) bindings[2]
            , (MaterialCardView) bindings[0]
            , (TextView) bindings[4]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (HomepagePillBinding) bindings[6]
            );
        this.image.setTag(null);
        this.card.setTag(null);
        this.label.setTag(null);
        this.root.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        // Registers the pill as a contained binding of this one.
        setContainedBinding(this.separator);
        setRootTag(root);
        invalidateAll();
    }

    /** Flags the corresponding dirty bit when the observed field changes. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the only local field, and it holds the pill binding.
        if (localFieldId != 0) {
            return false;
        }
        return markDirtyOnField((HomepagePillBinding) object, fieldId);
    }
    private boolean markDirtyOnField(HomepagePillBinding promoCardBaseBinding, int fieldId) {
        // Only a whole-object change of the pill counts; any other field id returns false and adds
        // no bit.
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /** Routes a binding variable to its setter. */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BindingIds.article == variableId) {
            // Each variable accepts null; a value of the wrong type fails its cast.
            setArticle((OfferAdUiModel) variable);
        } else if (BindingIds.promo == variableId) {
            setPromo((RedemptionPillTextDecoration) variable);
        } else if (BindingIds.isLoading == variableId) {
            setIsLoading((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    /** Stores the incoming binding value and marks the associated dirty flag. */
    @Override
    public void setArticle(@Nullable OfferAdUiModel article) {
        this.mArticle = article;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.article);
        super.requestRebind();
    }

    /** Stores the incoming binding value and marks the associated dirty flag. */
    @Override
    public void setIsLoading(@Nullable Boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.isLoading);
        super.requestRebind();
    }

    /** Stores the incoming binding value and marks the associated dirty flag. */
    @Override
    public void setPromo(@Nullable RedemptionPillTextDecoration promo) {
        this.mPromo = promo;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.promo);
        super.requestRebind();
    }

    /** Repaints every bound view using the latest field values. */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and zeroing under the lock keeps a setter call made during this pass
            // for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OfferAdUiModel article = this.mArticle;
        RedemptionPillTextDecoration promo = this.mPromo;
        Boolean isLoading = this.mIsLoading;
        boolean isLoadingBoolean = false;
        int isLoadingViewVISIBLEViewINVISIBLE = 0;
        String articleLabel = null;
        String articleLifestyleImageUrl = null;
        String articleHeadline = null;
        String articleMerchantName = null;

        // Mask 0x12 covers an article change or a full refresh. With a null article, all four
        // strings stay null and the views below get null text.
        if ((dirtyFlags & 0x12L) != 0) {
                if (article != null) {
                    // The label shows the headline, the title the merchant name, and the subtitle
                    // the redemption channel.
                    articleLabel = article.getHeadline();
                    articleMerchantName = article.getMerchantName();
                    articleLifestyleImageUrl = article.getLifestyleImageUrl();
                    articleHeadline = article.getRedemptionChannel();
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {
                // A null isLoading unboxes to false.
                isLoadingBoolean = ViewDataBinding.safeUnbox(isLoading);
            if((dirtyFlags & 0x18L) != 0) {
                if(isLoadingBoolean) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // Example: isLoading true gives VISIBLE for the root layout, while false or null
                // gives INVISIBLE, which still keeps its space in the layout.
                isLoadingViewVISIBLEViewINVISIBLE = ((isLoadingBoolean) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // The lifestyle URL goes in as the fallback image, with no primary image, no drawables
            // and a radius of 0, so no corner rounding is applied.
            ImageLoadingAdapters.loadSizedImage(this.image, null, articleLifestyleImageUrl, null, null, null, 0.0F, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, articleLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, articleMerchantName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, articleHeadline);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.root.setVisibility(isLoadingViewVISIBLEViewINVISIBLE);
        }
        // Mask 0x14 covers a promo change or a full refresh.
        if ((dirtyFlags & 0x14L) != 0) {
            this.separator.setPromo(promo);
        }
        // Runs the pill's pending bindings within this same pass.
        ViewDataBinding.executeBindingsOn(this.separator);
    }

    /** Indicates whether any update is queued for processing. */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A change still pending in the pill counts as pending here too.
        if (this.separator.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /** Marks all bindings dirty so the next layout pass refreshes them. */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces pending bits with 0x10, which every block in executeBindings() tests, and then refreshes
            // the pill as well.
            dirtyFlags = 0x10L;
        }
        this.separator.invalidateAll();
        super.requestRebind();
    }

}
