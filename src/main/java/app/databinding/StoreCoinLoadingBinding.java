/*
 * Loading skeleton made of three included store coin placeholders inside a constraint layout root.
 * onFieldChange maps local field ids 0 to 2 to three handlers, and each handler reacts to field id
 * 0 by setting one card's dirty bit. The lifecycle calls pass on to the children: executeBindings
 * runs each card's bindings, hasPendingBindings asks each card, and invalidateAll invalidates all
 * three cards before a parent rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.databinding2.SimpleBaseBinding;

import com.zenviren.fenrevio.R;

public class StoreCoinLoadingBinding extends TripleCardBinding {
    /**
     * Four slots: 0 is the root layout that hosts the includes, and 1 to 3 receive the three coin
     * skeleton bindings.
     */
    private static final IncludedLayouts INCLUDES = new IncludedLayouts(4);
    static {
        INCLUDES.setIncludes(0,
            new String[] {"store_coin_loading_skeleton", "store_coin_loading_skeleton", "store_coin_loading_skeleton"},
            new int[] {1, 2, 3},
            new int[] {R.layout.store_coin_loading_skeleton, R.layout.store_coin_loading_skeleton, R.layout.store_coin_loading_skeleton});
    }
    /**
     * No views are looked up by id; every slot is filled from the include table or the root tag.
     */
    private static final SparseIntArray SPARSE_VIEW_IDS = null;

    /**
     * Bits 1, 2 and 4 mark cards one, two and three as changed, and 8 marks a full invalidate; -1
     * keeps the binding pending before the first pass.
     */
    private long dirtyFlags = -1;


    public StoreCoinLoadingBinding(DataBindingComponent bindableComponent, View root) {
        this(bindableComponent, root, mapBindings(bindableComponent, root, 4, INCLUDES, SPARSE_VIEW_IDS));
    }
    /**
     * Only field id 0 is handled; returning true tells the base binding that the change matters
     * and a rebind should follow, while false ignores it.
     */
    private boolean onSkeletonTwoChanged(SimpleBaseBinding Binding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 2;
                    }
                return true;
            }
        }
        return false;
    }
    private boolean onSkeletonOneChanged(SimpleBaseBinding Binding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 1;
                    }
                return true;
            }
        }
        return false;
    }
    private boolean onSkeletonThreeChanged(SimpleBaseBinding Binding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 4;
                    }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSkeletonOneChanged((SimpleBaseBinding) object, fieldId);
            case 1 :
                return onSkeletonTwoChanged((SimpleBaseBinding) object, fieldId);
            case 2 :
                return onSkeletonThreeChanged((SimpleBaseBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        // The whole mask, including the per-card bits, is cleared before the children run their
        // own bindings.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(cardOne);
        executeBindingsOn(cardTwo);
        executeBindingsOn(cardThree);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (cardOne.hasPendingBindings()) {
            return true;
        }
        if (cardTwo.hasPendingBindings()) {
            return true;
        }
        if (cardThree.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Assigning 0x8 drops any per-card bits, and each card is then invalidated on its own.
        synchronized(this) {
            dirtyFlags = 0x8L;
        }
        cardOne.invalidateAll();
        cardTwo.invalidateAll();
        cardThree.invalidateAll();
        requestRebind();
    }

    private final ConstraintLayout rootLayout;
    private StoreCoinLoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 3 as the local field count, matching the three ids onFieldChange handles; slots 1
        // to 3 become cardOne, cardTwo and cardThree.
        super(bindingComponent, root, 3
            , (SimpleBaseBinding) bindings[1]
            , (SimpleBaseBinding) bindings[2]
            , (SimpleBaseBinding) bindings[3]
            );
        // Each card is linked as a contained binding so it follows this binding's lifecycle owner;
        // this can only happen after the base constructor has stored the cards.
        this.setContainedBinding(cardOne);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setContainedBinding(cardTwo);
        this.setContainedBinding(cardThree);

        setRootTag(root);
        // Runs last so all three cards are stored and linked before they are invalidated.
        invalidateAll();
    }
}
