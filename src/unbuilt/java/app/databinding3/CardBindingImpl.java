/*
 * Concrete binding for the card layout, managing one included separator layout. The static tables
 * tell mapBindings where each view goes in a 13-slot array: slot 1 is the include's container,
 * slot 2 the included separator binding, and slots 3 to 12 the views found by id. The constructor
 * ends with invalidateAll, which schedules a full rebind; executeBindings then loads the separator
 * text and flushes the included binding. Dirty state is a bit set in a long, read and cleared
 * under the object's monitor.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ids.IdRes;
import app.ids.LayoutValues;
import app.ids.StringRes;
import app.databinding2.TextBindingBase;
import app.LayoutIds;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.fenrevio.core.views.ClickableLinkTextView;

public class CardBindingImpl extends CardBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        // 13 is the total slot count; setIncludes registers, for the view in slot 1, one included
        // layout whose binding goes into slot 2.
        includes = new ViewDataBinding.IncludedLayouts(13);
        includes.setIncludes(1, new String[] {"separator_w_text"}, new int[] {2}, new int[] {LayoutIds.separator_w_text});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(IdRes.cardTitle, 3);
        viewsWithIds.put(IdRes.cardFooter, 4);
        viewsWithIds.put(IdRes.card, 5);
        viewsWithIds.put(IdRes.cardText, 6);
        viewsWithIds.put(IdRes.cardSecondaryButton, 7);
        viewsWithIds.put(IdRes.declineButton, 8);
        viewsWithIds.put(IdRes.acceptButton, 9);
        viewsWithIds.put(IdRes.linkText, 10);
        viewsWithIds.put(IdRes.cardBody, 11);
        viewsWithIds.put(IdRes.cardActionButton, 12);
    }

    private final LinearLayout includeContainer;
    private final TextBindingBase separatorBinding;
    // Bit 1: full rebind requested.
    private long dirtyFlags = -1L;

    @Override
    public void setExpanded(@Nullable java.lang.Boolean expanded) {}

    public CardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and returns the 13-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the expanded variable id is accepted; any other id makes this return false.
        boolean variableSet = true;
        if (LayoutValues.expanded == variableId) {
            setExpanded((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered (the local field count is 0),
        // so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a request arriving during the bind sets fresh
        // flags for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only bit 1 is ever set here, by invalidateAll() or the initial -1, so the separator text loads only
        // on a full rebind.
        final String androidRandomResString = (dirtyFlags & 0x2L) != 0
                ? getRoot().getResources().getString(StringRes.separatorText)
                : null;

        if ((dirtyFlags & 0x2L) != 0) {
            separatorBinding.setText(
                    androidRandomResString);
        }
        // Runs the included binding's own pending updates, including the text just set on it.
        ViewDataBinding.executeBindingsOn(this.separatorBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) return true;
        }
        // Also reports pending work when only the included separator has something queued.
        if (this.separatorBinding.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2L;
        }
        // The included binding is invalidated too, so a full rebind of the card also fully rebinds
        // the separator.
        this.separatorBinding.invalidateAll();
        requestRebind();
    }

    private CardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (MaterialCardView) bindings[5],
                (MaterialButton) bindings[9],
                (MaterialButton) bindings[8],
                (ClickableLinkTextView) bindings[10],
                (MaterialButton) bindings[7],
                (ConstraintLayout) bindings[0],
                (TextView) bindings[3],
                (MaterialButton) bindings[12],
                (TextView) bindings[11],
                (TextView) bindings[4],
                (TextView) bindings[6]);
        // rootLayout holds bindings[0] here; clearing its tag, and the container's below, removes
        // the view tags used to locate views during binding.
        this.rootLayout.setTag(null);
        this.includeContainer = (LinearLayout) bindings[1];
        this.includeContainer.setTag(null);
        this.separatorBinding = (TextBindingBase) bindings[2];
        setContainedBinding(this.separatorBinding);
        setRootTag(root);
        // Starts with a full rebind: dirtyFlags becomes 2 and a rebind is requested.
        invalidateAll();
    }
}
