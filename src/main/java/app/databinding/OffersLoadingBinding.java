/*
 * Drives a loading skeleton for the offers screen that is built almost entirely from included
 * layouts: a separator, a spotlight savings placeholder, three offer cards and two rows of four
 * store coins. The binding has no variables of its own. Its work is to pass every lifecycle call
 * on to the thirteen child bindings: executeBindings runs each child's bindings,
 * hasPendingBindings asks each child, and invalidateAll invalidates each child before scheduling a
 * rebind of the parent. The children and their containers are resolved once in the private
 * constructor from the array that mapBindings fills.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import app.databinding2.BaseBinding2;
import app.databinding2.EmptyBinding;
import app.databinding2.IntegerBinding;
import app.databinding2.SimpleBaseBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zenviren.fenrevio.R;

public class OffersLoadingBinding extends ShimmerBinding  {
    /**
     * 22 slots: 0 is the content block, 1 to 5 are the containers that host includes, 6 to 18 are
     * the thirteen child bindings, and 19 to 21 are views found by id.
     */
    private static final IncludedLayouts bindingsHolder = new IncludedLayouts(22);
    static {
        // Each call gives the parent container slot, the layout tag names, the child slots and the
        // layouts to inflate; container 1 gets the separator in slot 6, and container 3 gets three
        // card skeletons in slots 8, 9 and 10.
        bindingsHolder.setIncludes(1,
            new String[] {"separator"},
            new int[] {6},
            new int[] {R.layout.separator});
        bindingsHolder.setIncludes(2,
            new String[] {"spotlight_savings_loading_skeleton"},
            new int[] {7},
            new int[] {R.layout.spotlight_savings_loading_skeleton});
        bindingsHolder.setIncludes(3,
            new String[] {"offer_card_loading_skeleton", "offer_card_loading_skeleton", "offer_card_loading_skeleton"},
            new int[] {8, 9, 10},
            new int[] {R.layout.offer_card_loading_skeleton, R.layout.offer_card_loading_skeleton, R.layout.offer_card_loading_skeleton});
        // Containers 4 and 5 each host four coin skeletons, in slots 11 to 14 and 15 to 18, which
        // become storeCoinBinding1 to 4 and 5 to 8.
        bindingsHolder.setIncludes(4,
            new String[] {"store_coin_loading_skeleton", "store_coin_loading_skeleton", "store_coin_loading_skeleton", "store_coin_loading_skeleton"},
            new int[] {11, 12, 13, 14},
            new int[] {R.layout.store_coin_loading_skeleton, R.layout.store_coin_loading_skeleton, R.layout.store_coin_loading_skeleton, R.layout.store_coin_loading_skeleton});
        bindingsHolder.setIncludes(5,
            new String[] {"store_coin_loading_skeleton", "store_coin_loading_skeleton", "store_coin_loading_skeleton", "store_coin_loading_skeleton"},
            new int[] {15, 16, 17, 18},
            new int[] {R.layout.store_coin_loading_skeleton, R.layout.store_coin_loading_skeleton, R.layout.store_coin_loading_skeleton, R.layout.store_coin_loading_skeleton});
    }

    /**
     * These ids fill slots 19, 20 and 21, which the constructor passes to the base as divider,
     * shimmerBottom and shimmerTop.
     */
    private static final SparseIntArray sparseViewIds = new SparseIntArray();
    static {
        sparseViewIds.put(R.id.for_you_subheader_skeleton, 19);
        sparseViewIds.put(R.id.spotlight_shimmer_layout, 20);
        sparseViewIds.put(R.id.for_you_blocks_shimmer_layout, 21);
    }

    /**
     * Only bit 0x1 is used, and invalidateAll sets it; -1 keeps the binding pending until the
     * first pass.
     */
    private long dirtyFlags = -1;

    public OffersLoadingBinding(DataBindingComponent bindableComponent, View root) {
        this(bindableComponent, root, mapBindings(bindableComponent, root, 22, bindingsHolder, sparseViewIds));
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        // Clears its own flag first, then makes each child run its own bindings, in the same order
        // as the includes.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(separatorBinding);
        executeBindingsOn(spotlightSavingsBinding);
        executeBindingsOn(offerCardBinding1);
        executeBindingsOn(offerCardBinding2);
        executeBindingsOn(offerCardBinding3);
        executeBindingsOn(storeCoinBinding1);
        executeBindingsOn(storeCoinBinding2);
        executeBindingsOn(storeCoinBinding3);
        executeBindingsOn(storeCoinBinding4);
        executeBindingsOn(storeCoinBinding5);
        executeBindingsOn(storeCoinBinding6);
        executeBindingsOn(storeCoinBinding7);
        executeBindingsOn(storeCoinBinding8);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checking stops at the first child that reports pending work, so the parent counts as
        // pending whenever any include does.
        if (separatorBinding.hasPendingBindings()) {
            return true;
        }
        if (spotlightSavingsBinding.hasPendingBindings()) {
            return true;
        }
        if (offerCardBinding1.hasPendingBindings()) {
            return true;
        }
        if (offerCardBinding2.hasPendingBindings()) {
            return true;
        }
        if (offerCardBinding3.hasPendingBindings()) {
            return true;
        }
        if (storeCoinBinding1.hasPendingBindings()) {
            return true;
        }
        if (storeCoinBinding2.hasPendingBindings()) {
            return true;
        }
        if (storeCoinBinding3.hasPendingBindings()) {
            return true;
        }
        if (storeCoinBinding4.hasPendingBindings()) {
            return true;
        }
        if (storeCoinBinding5.hasPendingBindings()) {
            return true;
        }
        if (storeCoinBinding6.hasPendingBindings()) {
            return true;
        }
        if (storeCoinBinding7.hasPendingBindings()) {
            return true;
        }
        if (storeCoinBinding8.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Marks itself, invalidates every child so each one rebinds fully, then schedules a
            // single rebind of this binding, whose pass in turn runs the children.
            dirtyFlags = 0x1L;
        }
        separatorBinding.invalidateAll();
        spotlightSavingsBinding.invalidateAll();
        offerCardBinding1.invalidateAll();
        offerCardBinding2.invalidateAll();
        offerCardBinding3.invalidateAll();
        storeCoinBinding1.invalidateAll();
        storeCoinBinding2.invalidateAll();
        storeCoinBinding3.invalidateAll();
        storeCoinBinding4.invalidateAll();
        storeCoinBinding5.invalidateAll();
        storeCoinBinding6.invalidateAll();
        storeCoinBinding7.invalidateAll();
        storeCoinBinding8.invalidateAll();
        requestRebind();
    }

    /**
     * The containers only have their binding tags cleared; the child bindings are kept so the
     * lifecycle methods above can reach them.
     */
    private final LinearLayout separatorContainer;
    private final IntegerBinding separatorBinding;
    private final LinearLayout spotlightSavingsContainer;
    private final EmptyBinding spotlightSavingsBinding;
    private final LinearLayout offerCardsContainer;
    private final BaseBinding2 offerCardBinding1;
    private final BaseBinding2 offerCardBinding2;
    private final BaseBinding2 offerCardBinding3;
    private final LinearLayout storeCoinsContainer;
    private final SimpleBaseBinding storeCoinBinding1;
    private final SimpleBaseBinding storeCoinBinding2;
    private final SimpleBaseBinding storeCoinBinding3;
    private final SimpleBaseBinding storeCoinBinding4;
    private final LinearLayout storeCoinsSecondContainer;
    private final SimpleBaseBinding storeCoinBinding5;
    private final SimpleBaseBinding storeCoinBinding6;
    private final SimpleBaseBinding storeCoinBinding7;
    private final SimpleBaseBinding storeCoinBinding8;
    /**
     * mapBindings has already filled all 22 slots, so every cast here depends on the slot layout
     * set up in the static blocks.
     */
    private OffersLoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ShimmerFrameLayout) bindings[21]
            , (View) bindings[19]
            , (LinearLayout) bindings[0]
            , (ShimmerFrameLayout) bindings[20]
            );
        this.contentBlock.setTag(null);
        this.separatorContainer = (LinearLayout) bindings[1];
        this.separatorContainer.setTag(null);
        this.separatorBinding = (IntegerBinding) bindings[6];
        // setContainedBinding links the child to this parent so it follows the parent's lifecycle
        // owner; each include is linked right after it is stored.
        this.setContainedBinding(separatorBinding);
        this.spotlightSavingsContainer = (LinearLayout) bindings[2];
        this.spotlightSavingsContainer.setTag(null);
        this.spotlightSavingsBinding = (EmptyBinding) bindings[7];
        this.setContainedBinding(spotlightSavingsBinding);
        this.offerCardsContainer = (LinearLayout) bindings[3];
        this.offerCardsContainer.setTag(null);
        this.offerCardBinding1 = (BaseBinding2) bindings[8];
        this.setContainedBinding(offerCardBinding1);
        this.offerCardBinding2 = (BaseBinding2) bindings[9];
        this.setContainedBinding(offerCardBinding2);
        this.offerCardBinding3 = (BaseBinding2) bindings[10];
        this.setContainedBinding(offerCardBinding3);
        this.storeCoinsContainer = (LinearLayout) bindings[4];
        this.storeCoinsContainer.setTag(null);
        this.storeCoinBinding1 = (SimpleBaseBinding) bindings[11];
        this.setContainedBinding(storeCoinBinding1);
        this.storeCoinBinding2 = (SimpleBaseBinding) bindings[12];
        this.setContainedBinding(storeCoinBinding2);
        this.storeCoinBinding3 = (SimpleBaseBinding) bindings[13];
        this.setContainedBinding(storeCoinBinding3);
        this.storeCoinBinding4 = (SimpleBaseBinding) bindings[14];
        this.setContainedBinding(storeCoinBinding4);
        this.storeCoinsSecondContainer = (LinearLayout) bindings[5];
        this.storeCoinsSecondContainer.setTag(null);
        this.storeCoinBinding5 = (SimpleBaseBinding) bindings[15];
        this.setContainedBinding(storeCoinBinding5);
        this.storeCoinBinding6 = (SimpleBaseBinding) bindings[16];
        this.setContainedBinding(storeCoinBinding6);
        this.storeCoinBinding7 = (SimpleBaseBinding) bindings[17];
        this.setContainedBinding(storeCoinBinding7);
        this.storeCoinBinding8 = (SimpleBaseBinding) bindings[18];
        this.setContainedBinding(storeCoinBinding8);

        setRootTag(root);
        // Runs last because it touches every child field, and all of them must be assigned first.
        invalidateAll();
    }
}
