/*
 * Data binding for a shimmering offer card placeholder with no variables. mapBindings locates five
 * child views by ID plus the shimmer root. The private constructor passes the children to
 * OfferCardBaseBinding, and a rebind only clears a dirty flag.
 */
package app.storepage.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ViewIds;

import com.facebook.shimmer.ShimmerFrameLayout;

public class ShimmerOfferBinding extends OfferCardBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final ShimmerFrameLayout shimmerLayout;

    // ~ static initialization block ===================================================================================

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow this table: divider 1, header 2, content 3, badge 4 and icon 5; slot 0 is
        // the root.
        sViewsWithIds.put(ViewIds.shimmer_divider, 1);
        sViewsWithIds.put(ViewIds.shimmer_header, 2);
        sViewsWithIds.put(ViewIds.shimmer_content, 3);
        sViewsWithIds.put(ViewIds.shimmer_badge, 4);
        sViewsWithIds.put(ViewIds.shimmer_icon, 5);
    }

    // ~ constructors/destructors ======================================================================================

    public ShimmerOfferBinding(
            @NonNull final DataBindingComponent component,
            @NonNull final View root
    ) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, sIncludes, sViewsWithIds));
    }

    // ~ implementation ================================================================================================
    // bindings

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // There are no variables; every id reports true and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so a pass only clears the flag.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the mask with 1 so hasPendingBindings reports work until the next pass.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private ShimmerOfferBinding(
            final DataBindingComponent component,
            @NonNull final View root,
            final Object[] bindings
    ) {
        // Argument order differs from slot order: header 2, content 3, divider 1, icon 5 and badge
        // 4, matching the base constructor's parameters.
        super(component, root, 0
                , (View) bindings[2]
                , (LinearLayout) bindings[3]
                , (View) bindings[1]
                , (View) bindings[5]
                , (View) bindings[4]
        );
        // Initialize Fields
        this.shimmerLayout = (ShimmerFrameLayout) bindings[0];
        // Only the root's tag is cleared; the other children were located by ID.
        this.shimmerLayout.setTag(null);
        // Initialize
        setRootTag(root);
        // Schedules the first pass.
        invalidateAll();
    }
}
