/*
 * Binds a RedemptionPillTextDecoration to a MaterialCardView and the TextView inside it. setPromo,
 * or setVariable with the promo id, stores the promo in the field inherited from
 * HomepagePillBinding, sets bit 0x1 and requests a rebind. executeBindings takes and clears the
 * flags under the lock. It then sets the card's visibility and elevation and the text view's text
 * and text appearance, all in one block. A null promo, or one whose text is null, hides the card.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.BindingIds;
import decoration.RedemptionPillTextDecoration;

public class CardElevationBindingImpl extends HomepagePillBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final TextView textView;
    /**
     * Bit 0x1 means the promo changed and 0x2 means a full refresh. The invalidateAll() call in the
     * constructor replaces this starting value.
     */
    private long dirtyFlags = -1L;

    public CardElevationBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // Two view slots: the card at index 0 and the text view at index 1.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    /** Routes a binding variable to its setter. */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BindingIds.promo == variableId) {
            // A non-null variable must be a RedemptionPillTextDecoration or the cast fails; null
            // is accepted and clears the promo.
            setPromo(
                    (RedemptionPillTextDecoration) variable
            );
            return true;
        }
        return false;
    }

    /** Stores the incoming binding value and marks the associated dirty flag. */
    @Override
    public void setPromo(
            @Nullable RedemptionPillTextDecoration promo) {
        this.mPromo = promo;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.promo);
        super.requestRebind();
    }

    /** Repaints every bound view using the latest field values. */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and zeroing under the lock keeps a setPromo made during this pass for
            // the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RedemptionPillTextDecoration promo = this.mPromo;
        String promoText = null;
        Integer promoTextAppearance = null;
        boolean promoTextBoolean = false;
        int promoTextAppearanceCalculatedValue = 0;
        Integer promoElevation = null;

        int promoElevationCalculatedValue = 0;
        int androidxDatabindingViewDataBindingSafeUnboxPromoTextAppearanceInt0 = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                if (promo != null) {
                    // read promo.text
                    promoText = promo.getText();
                    // read promo.textAppearance
                    promoTextAppearance = promo.getTextAppearance();
                    // read promo.elevation
                    promoElevation = promo.getElevation();
                }

                // safeUnbox turns a null Integer into 0, so a missing elevation or text appearance
                // becomes 0.
                promoElevationCalculatedValue = ViewDataBinding.safeUnbox(promoElevation);
                androidxDatabindingViewDataBindingSafeUnboxPromoTextAppearanceInt0 = ViewDataBinding.safeUnbox(promoTextAppearance);
            // the card is shown only when there is a text
            promoTextBoolean = promoText != null;
            if((dirtyFlags & 0x3L) != 0) {
                if(promoTextBoolean) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // This value is the card's visibility. Example: text "x" gives VISIBLE, while a
                // null promo or a null text gives GONE.
                promoTextAppearanceCalculatedValue = ((promoTextBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.card.setVisibility(promoTextAppearanceCalculatedValue);
            // The int elevation widens to the float that setCardElevation takes; an elevation of 4
            // gives 4.0.
            this.card.setCardElevation(promoElevationCalculatedValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, promoText);
            // With a null promo or a null text appearance, this passes 0 to setTextAppearance.
            this.textView.setTextAppearance(androidxDatabindingViewDataBindingSafeUnboxPromoTextAppearanceInt0);
        }
    }

    /** Indicates whether any update is queued for processing. */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /** Marks all bindings dirty so the next layout pass refreshes them. */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting also drops a pending 0x1, which is harmless because 0x2 alone
                // repaints every view.
                dirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    private CardElevationBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view,
            @NonNull Object[] bindings) {
        // The card is handed to HomepagePillBinding, which holds it as card. A local field count
        // of 0 means no observable is tracked.
        super(bindingComponent, view, 0
            , (MaterialCardView) bindings[0]
            );
        this.card.setTag(null);
        this.textView = (TextView) bindings[1];
        this.textView.setTag(null);
        setRootTag(view);
        // Schedules the first full paint of the card and its text.
        invalidateAll();
    }

    /** No observable fields are tracked by this binding. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
