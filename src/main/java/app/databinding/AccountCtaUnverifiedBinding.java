/*
 * Data binding for a card layout with two icons and two text views and no bound variables. The
 * constructor maps the layout into a five-slot array, passes slots 1 to 4 to the IconPairBinding
 * superclass, keeps slot 0 as the card, and schedules a first pass. Because nothing is bound, each
 * pass only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.zenviren.fenrevio.R;

public class AccountCtaUnverifiedBinding extends IconPairBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is left for the root card.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ic_account_cta_unverified, 1);
        sViewsWithIds.put(R.id.account_cta_unverified_msg_txt, 2);
        sViewsWithIds.put(R.id.account_cta_unverified_action_txt, 3);
        sViewsWithIds.put(R.id.unverified_chevron, 4);
    }
    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true until the first
     * executeBindings; invalidateAll narrows it to bit 0x1.
     */
    private long mDirtyFlags = -1L;
    private final MaterialCardView cardView;

    public AccountCtaUnverifiedBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AccountCtaUnverifiedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are watched, which is why
        // onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (ImageView) bindings[1]
            , (ImageView) bindings[4]
            );
        this.cardView = (MaterialCardView) bindings[0];
        // Clears the card's tag once mapping has read it; setRootTag then records this binding on
        // the root view.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the dirty bits; there are no views to update.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
