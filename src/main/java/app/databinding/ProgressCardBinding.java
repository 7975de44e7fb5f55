/*
 * Concrete binding for a card that holds a progress view. The constructor takes the card and
 * progress view from the mapped array, clears the card's tag and requests a first rebind, and
 * setVariable accepts a rewards model under one variable id. Its binding pass only resets the
 * shared dirty mask under synchronized(this), so hasPendingBindings turns false after the first
 * executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.di.factories.RewardsBalanceViewModel;

import com.google.android.material.card.MaterialCardView;
import com.fenrevio.core.views.MarchingSquaresProgressView;
import com.zenviren.fenrevio.R;

public class ProgressCardBinding extends ProgressBinding  {

    @Nullable
    private static final IncludedLayouts bindingsHolder = null;

    @Nullable
    private static final SparseIntArray sparseViewIds = new SparseIntArray();
    static {
        // The progress view is found by id into slot 1 of a two-slot array; slot 0 is the card
        // root, found by its tag.
        sparseViewIds.put(R.id.progress, 1);
    }


    @NonNull
    private final MaterialCardView cardView;

    /**
     * Stays -1 until invalidateAll sets 0x2, and each binding pass clears it to 0.
     */
    private long dirtyFlags = -1;

    public ProgressCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, bindingsHolder, sparseViewIds));
    }
    private ProgressCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MarchingSquaresProgressView) bindings[1]
            );
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);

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
        if (43 == variableId) {
            setProgressModel((RewardsBalanceViewModel.RewardAmountsUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProgressModel(@Nullable RewardsBalanceViewModel.RewardAmountsUiModel progressModel) {
    }

    @Override
    @SuppressWarnings("deprecation")
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the flag and schedules executeBindings, which clears it.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
