/*
 * Binds an offer CTA model to a single button. setButtonModel stores the model, marks it dirty and
 * calls requestRebind, which schedules executeBindings; executeBindings then copies the model's
 * text resource and visibility onto the button. A long bit mask, guarded by synchronized(this),
 * carries pending changes from the setter and invalidateAll into the binding pass, where it is
 * read and cleared in one step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.injection.viewmodels.OfferCtaViewModel;

import com.google.android.material.button.MaterialButton;
import com.zenviren.fenrevio.R;

public class CtaRevealedBinding extends ButtonRevealBinding  {

    @Nullable
    private static final IncludedLayouts bindingsHolder = null;

    /**
     * Maps the revealed button's view id to slot 2 of the three-slot array that mapBindings fills;
     * slot 0 is the root frame and slot 1 is found by its binding tag.
     */
    @Nullable
    private static final SparseIntArray sparseViewIds = new SparseIntArray();
    static {
        sparseViewIds.put(R.id.cta_btn_revealed, 2);
    }


    @NonNull
    private final FrameLayout revealedContainer;

    /**
     * Bit 0x1 means the model changed and 0x2 means a full rebind was requested; starting at -1
     * keeps hasPendingBindings true until the first binding pass.
     */
    private long dirtyFlags = -1;

    public CtaRevealedBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, bindingsHolder, sparseViewIds));
    }
    private CtaRevealedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[1]
            , (MaterialButton) bindings[2]
            );
        // Clearing the tags removes the binding markers mapBindings used to find these views.
        this.revealButton.setTag(null);
        this.revealedContainer = (FrameLayout) bindings[0];
        this.revealedContainer.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (38 == variableId) {
            setButtonModel((OfferCtaViewModel.OfferCtaUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setButtonModel(@Nullable OfferCtaViewModel.OfferCtaUiModel buttonModel) {
        this.buttonModel = buttonModel;
        // The bit is set under the same lock that executeBindings uses to read and clear the mask,
        // so a change cannot fall between that read and the reset.
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("deprecation")
    protected void executeBindings() {
        // Snapshot and clear the shared mask first, so a setter called during this pass marks a
        // new pass instead of being wiped by this one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OfferCtaViewModel.OfferCtaUiModel buttonModel = this.buttonModel;
        int buttonModelCtaTextRes = 0;
        int buttonModelHasCtaVisibleGone = 0;
        boolean buttonModelHasCta = false;

        if ((dirtyFlags & 0x3L) != 0) {



                if (buttonModel != null) {
                    // read buttonModel.ctaTextRes
                    buttonModelCtaTextRes = buttonModel.getCtaText();
                    // read buttonModel.hasCta
                    buttonModelHasCta = buttonModel.getHasCta();
                }

            // Bits 0x4 and 0x8 record which hasCta branch was taken, but only in the local copy,
            // since the field was cleared above.
            if((dirtyFlags & 0x3L) != 0) {
                if(buttonModelHasCta) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read buttonModel.hasCta ? View.VISIBLE : View.GONE
                buttonModelHasCtaVisibleGone = buttonModelHasCta ? View.VISIBLE : View.GONE;
        }
        // Either the model bit or the invalidate bit triggers the update; for example,
        // setButtonModel on a bound view leaves 0x1, 0x1 & 0x3 = 1, so text and visibility are
        // reapplied.
        if ((dirtyFlags & 0x3L) != 0) {

            this.revealButton.setText(buttonModelCtaTextRes);
            this.revealButton.setVisibility(buttonModelHasCtaVisibleGone);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending means some bit is still set in the shared mask.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Assigns instead of ORing: 0x2 alone is enough, because executeBindings treats it like a
        // model change.
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
