/*
 * Concrete binding for the activity layout. Its constructor takes the 24-slot array from
 * mapBindings, passes the slots to ActivityBinding's fields, keeps a few more views privately,
 * registers the nine included child bindings and ends with invalidateAll(). Dirty state is a bit
 * mask guarded by synchronizing on this: invalidateAll() sets bit 0x20, and the onChange handlers
 * OR in one bit per observed child. executeBindings() takes and clears the mask, applies the
 * header texts and colours when 0x20 is set, and then runs each child's pending bindings.
 * hasPendingBindings() is true while the mask is nonzero or any child is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.LayoutIds;
import app.databinding2.ButtonBinding;
import app.databinding2.ButtonPillBinding;
import app.databinding2.ButtonRowBinding2;
import app.databinding2.CountBinding;
import app.resources.ids.LayoutRes;
import app.resources.ids.ResourceIds;
import app.resources.ids.SingleResourceIds;
import app.resources.ids.Strings;
import app.resources.ids.ValueConstants;

import com.google.android.material.button.MaterialButton;

public class ActivityBindingImpl extends ActivityBinding {
    /**
     * Tells mapBindings which slots hold included layouts and where their child bindings go. It is
     * filled in the static block.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the resource ids of plain id'd views to their slot in the bindings array.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set. The constructor's invalidateAll() call then replaces this with 0x20.
     */
    private long dirtyFlags = -1L;

    private final CoordinatorLayout coordinator;
    /**
     * Slot 9, the separator_w_activity_margin include inside slot 2.
     */
    private final CountBinding countBinding;
    private final LinearLayout listContainer;
    /**
     * titleText, subtitleText and ctaText are the item_medium_header includes in slots 8, 10 and
     * 13.
     */
    private final ButtonPillBinding titleText;
    private final ButtonPillBinding subtitleText;
    private final ButtonPillBinding ctaText;

    public ActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and fills a 24-slot array using sIncludes and sViewsWithIds, and
        // the private constructor then reads that array.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 24, ActivityBindingImpl.sIncludes, ActivityBindingImpl.sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long flags;
        // The mask is taken and cleared under the lock. A change reported while this method runs
        // therefore sets a fresh bit for the next pass instead of being erased.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Static values of the included layouts are applied only on the first bind.
        if ((flags & 0x20L) != 0L) {
            View view = getRoot();
            // One colour resource feeds both countBinding and errorView, so both receive the same
            // colour.
            int resId = SingleResourceIds.resourceId;
            countBinding.setCount(ViewDataBinding.getColorFromResource(view, resId));

            this.titleText.setEnabled(true);
            // Texts are looked up from the root view's resources at bind time.
            this.titleText.setTitle(getRoot().getResources().getString(Strings.title_header_primary));
            this.titleText.setSecondaryText(getRoot().getResources().getString(Strings.title_header_secondary));

            this.subtitleText.setEnabled(true);
            this.subtitleText.setTitle(getRoot().getResources().getString(Strings.subtitle_header_primary));
            this.subtitleText.setSecondaryText(getRoot().getResources().getString(Strings.subtitle_header_secondary));

            // ctaText gets a title only; its secondary text is not set here.
            this.ctaText.setEnabled(true);
            this.ctaText.setTitle(getRoot().getResources().getString(Strings.cta_header_primary));

            this.errorView.setCount(ViewDataBinding.getColorFromResource(getRoot(), resId));
        }


        // Children run their own pending bindings on every pass, whether or not any bit was set.
        // Bits 1 to 16 from the onChange handlers mark this binding pending, but only 0x20 selects
        // the extra work above.
        ViewDataBinding.executeBindingsOn(this.titleText);
        ViewDataBinding.executeBindingsOn(this.countBinding);
        ViewDataBinding.executeBindingsOn(this.subtitleText);
        ViewDataBinding.executeBindingsOn(this.footer);
        ViewDataBinding.executeBindingsOn(this.errorView);
        ViewDataBinding.executeBindingsOn(this.ctaText);
        ViewDataBinding.executeBindingsOn(this.includedBinding);
        ViewDataBinding.executeBindingsOn(this.emptyState);
        ViewDataBinding.executeBindingsOn(this.header);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The binding's own mask is read under the lock. Children are asked afterwards,
            // outside the lock, and the first pending child ends the check.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        if (this.titleText.hasPendingBindings()) {
            return true;
        }

        if (this.countBinding.hasPendingBindings()) {
            return true;
        }

        if (this.subtitleText.hasPendingBindings()) {
            return true;
        }

        if (this.footer.hasPendingBindings()) {
            return true;
        }

        if (this.errorView.hasPendingBindings()) {
            return true;
        }

        if (this.ctaText.hasPendingBindings()) {
            return true;
        }

        if (this.includedBinding.hasPendingBindings()) {
            return true;
        }

        if (this.emptyState.hasPendingBindings()) {
            return true;
        }

        if (this.header.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Only 0x20, the bit executeBindings() tests for the one-time static
            // values, remains set.
            this.dirtyFlags = 32L;
        }

        // Every child is marked dirty before this binding schedules its own pass.
        this.titleText.invalidateAll();
        this.countBinding.invalidateAll();
        this.subtitleText.invalidateAll();
        this.footer.invalidateAll();
        this.errorView.invalidateAll();
        this.ctaText.invalidateAll();
        this.includedBinding.invalidateAll();
        this.emptyState.invalidateAll();
        this.header.invalidateAll();

        // requestRebind() schedules executeBindings() for later rather than running it now.
        this.requestRebind();
    }

    /**
     * Each onChange handler follows one pattern. Only a change whose field id equals
     * ValueConstants.defaultValue ORs the child's bit into the mask and reports the change as
     * handled. Other ids return false and leave the mask alone. Here header uses bit 2.
     */
    private boolean onChangeHeader(ButtonRowBinding2 header, int localFieldId) {
        if (localFieldId == ValueConstants.defaultValue) {
            synchronized (this) {
                dirtyFlags |= 2L;
                return true;
            }
        }

        return false;
    }

    /**
     * includedBinding uses bit 16.
     */
    private boolean onChangeIncluded(BaseBinding includedBinding, int localFieldId) {
        if (localFieldId == ValueConstants.defaultValue) {
            synchronized (this) {
                dirtyFlags |= 16L;
                return true;
            }
        }

        return false;
    }

    /**
     * emptyState uses bit 8.
     */
    private boolean onChangeEmptyState(ButtonBinding emptyState, int localFieldId) {
        if (localFieldId == ValueConstants.defaultValue) {
            synchronized (this) {
                dirtyFlags |= 8L;
                return true;
            }
        }

        return false;
    }

    /**
     * footer uses bit 4.
     */
    private boolean onChangeFooter(FooterBinding footer, int localFieldId) {
        if (localFieldId == ValueConstants.defaultValue) {
            synchronized (this) {
                dirtyFlags |= 4L;
                return true;
            }
        }

        return false;
    }

    /**
     * errorView uses bit 1.
     */
    private boolean onChangeErrorView(CountBinding errorView, int localFieldId) {
        if (localFieldId == ValueConstants.defaultValue) {
            synchronized (this) {
                dirtyFlags |= 1L;
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 4 match the five observed children, the count 5 passed to super.
        // For example, id 2 casts the object to FooterBinding and sets bit 4, and any other id
        // returns false.
        switch (localFieldId) {
            case 0:
                return onChangeErrorView((CountBinding) object, fieldId);
            case 1:
                return onChangeHeader((ButtonRowBinding2) object, fieldId);
            case 2:
                return onChangeFooter((FooterBinding) object, fieldId);
            case 3:
                return onChangeEmptyState((ButtonBinding) object, fieldId);
            case 4:
                return onChangeIncluded((BaseBinding) object, fieldId);
        }

        return false;
    }

    private ActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow ActivityBinding's parameter order, not slot order. Slot 7 goes through
        // CardViewBinding.bind only when it is present, so card can be null.
        super(bindingComponent, root, 5,
                (LinearLayout) bindings[5],
                (MaterialButton) bindings[19],
                (ButtonRowBinding2) bindings[16],
                bindings[7] != null ? CardViewBinding.bind((View) bindings[7]) : null,
                (BaseBinding) bindings[14],
                (ButtonBinding) bindings[15],
                (ProgressBar) bindings[20],
                (LinearLayout) bindings[3],
                (LinearLayout) bindings[2],
                (EditText) bindings[18],
                (FooterBinding) bindings[11],
                (FrameLayout) bindings[6],
                (RecyclerView) bindings[23],
                (ScrollView) bindings[21],
                (Toolbar) bindings[17],
                (GridLayout) bindings[22],
                (LinearLayout) bindings[4],
                (CountBinding) bindings[12]);

        // Clears the tag that mapBindings read to find this view.
        this.bottomContainer.setTag(null);
        // setContainedBinding registers the child under this binding, so the child's rebind
        // requests go through this one.
        setContainedBinding(this.header);

        // Slot 0 is the root CoordinatorLayout.
        this.coordinator = (CoordinatorLayout) bindings[0];
        this.coordinator.setTag(null);

        // Slot 1 is a LinearLayout that is kept only so its tag can be cleared.
        this.listContainer = (LinearLayout) bindings[1];
        this.listContainer.setTag(null);

        this.countBinding = (CountBinding) bindings[9];
        setContainedBinding(this.countBinding);

        this.titleText = (ButtonPillBinding) bindings[8];
        setContainedBinding(this.titleText);

        this.subtitleText = (ButtonPillBinding) bindings[10];
        setContainedBinding(this.subtitleText);

        this.ctaText = (ButtonPillBinding) bindings[13];
        setContainedBinding(this.ctaText);

        setContainedBinding(this.includedBinding);
        setContainedBinding(this.emptyState);

        this.loadingContainer.setTag(null);
        this.contentContainer.setTag(null);

        setContainedBinding(this.footer);

        this.frame.setTag(null);
        this.container.setTag(null);

        setContainedBinding(this.errorView);

        // invalidateAll() runs last because it calls invalidateAll() on every child, so all fields must be assigned first.
        setRootTag(root);
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // 24 matches the slot count given to mapBindings.
        sIncludes = new IncludedLayouts(24);
        // setIncludes takes the parent slot, the included layout names, their slots and their
        // layout ids. Slot 2 hosts one include, in slot 9.
        sIncludes.setIncludes(2, new String[]{"separator_w_activity_margin"}, new int[]{9}, new int[]{LayoutIds.separator_w_activity_margin});
        sIncludes.setIncludes(3, new String[]{"item_medium_header"}, new int[]{8}, new int[]{LayoutIds.item_medium_header});
        // Slot 4 hosts three includes, in slots 10, 11 and 12, which become subtitleText, footer
        // and errorView.
        sIncludes.setIncludes(4, new String[]{"item_medium_header", "search_fragment_top_cbo_loading_skeleton", "separator_w_activity_margin"}, new int[]{10, 11, 12}, new int[]{LayoutIds.item_medium_header, LayoutRes.search_fragment_top_cbo_loading_skeleton, LayoutIds.separator_w_activity_margin});
        sIncludes.setIncludes(5, new String[]{"item_medium_header"}, new int[]{13}, new int[]{LayoutIds.item_medium_header});

        // Slot 6, the frame, hosts the includes in slots 14, 15 and 16, which become
        // includedBinding, emptyState and header.
        sIncludes.setIncludes(6, new String[]{"empty_search", "offline_view", "error_view"}, new int[]{14, 15, 16}, new int[]{LayoutRes.empty_search, LayoutIds.offline_view, LayoutIds.error_view});

        // These views are reached by id only, in slot 7 and slots 17 to 23, with no binding
        // expressions of their own.
        sViewsWithIds.put(ResourceIds.card, 7);
        sViewsWithIds.put(ResourceIds.toolbar, 17);
        sViewsWithIds.put(ResourceIds.search_field, 18);
        sViewsWithIds.put(ResourceIds.action_button, 19);
        sViewsWithIds.put(ResourceIds.progress_bar, 20);
        sViewsWithIds.put(ResourceIds.scroll_view, 21);
        sViewsWithIds.put(ResourceIds.grid, 22);
        sViewsWithIds.put(ResourceIds.recycler_view, 23);
    }
}
