/*
 * Binding for a page with a collapsing toolbar, a chip filter row, a recycler view and six
 * included layouts: no-connectivity, error, empty-offers, two separators and a blocks skeleton.
 * Two string variables drive it. setSearchHint and setHeaderTitle each set a dirty bit, notify and
 * schedule a rebind, and executeBindings pushes the changed value into the toolbar title or the
 * header text before running every included binding. Five observed local fields map to the low
 * dirty bits through onFieldChange, and lifecycle, pending checks and invalidation are forwarded
 * to the six included bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.zenviren.fenrevio.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.databinding2.ImageButtonRowBinding;
import app.databinding2.ImageTextBaseBinding;
import app.databinding2.IntegerBinding;
import app.databinding2.IntegerHolderBinding;
import app.databinding2.MaterialButtonBinding;

public class PrineVikBinding extends PrineVikBindingBase {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    
    static {
        // Eighteen slots: views 0 to 5 from the layout tree, included bindings 6 to 11, and id'd
        // views 12 to 17.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // The root at slot 0 includes three state layouts, which land at slots 9, 10 and 11.
        sIncludes.setIncludes(0, new String[]{"no_connectivity_view_w_icon", "error_view_w_icon", "empty_offers"}, new int[]{9, 10, 11}, new int[]{R.layout.no_connectivity_view_w_icon, R.layout.error_view_w_icon, R.layout.empty_offers});
        // Each wrapper slot (3, 4, 5) holds one include, at slots 7, 6 and 8 in that order.
        sIncludes.setIncludes(3, new String[]{"separator"}, new int[]{7}, new int[]{R.layout.separator});
        sIncludes.setIncludes(4, new String[]{"vertical_separator"}, new int[]{6}, new int[]{R.layout.vertical_separator});
        sIncludes.setIncludes(5, new String[]{"modular_page_blocks_loading_skeleton"}, new int[]{8}, new int[]{R.layout.modular_page_blocks_loading_skeleton});
        // These views carry ids but no binding expressions; they are mapped so the base
        // constructor receives them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.instore_page_appbar, 12);
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(R.id.chips_scroll_view, 14);
        sViewsWithIds.put(R.id.near_me_chip, 15);
        sViewsWithIds.put(R.id.filters_chip_group, 16);
        sViewsWithIds.put(R.id.recycler_view, 17);
    }
    private final ConstraintLayout rootLayout;
    /**
     * The separator include at slot 7 is held here rather than in the base class, so this class
     * forwards lifecycle, rebinds and invalidation to it itself.
     */
    private final IntegerBinding skeletonLayout;
    /**
     * Bits 0x1 to 0x10 belong to the five observed local fields, 0x20 to searchHint, 0x40 to
     * headerTitle and 0x80 to a full refresh; -1 keeps all of them set until invalidateAll.
     */
    private long dirtyFlags = -1;
    public PrineVikBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 18, sIncludes, sViewsWithIds));
    }
    private PrineVikBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // The local field count of 5 matches the five cases onFieldChange handles. Slots are
        // passed in the base constructor's parameter order, not slot order.
        super(bindingComponent, view, 5, (LinearLayout) objects[4], (HorizontalScrollView) objects[14], (ImageTextBaseBinding) objects[11], (ImageButtonRowBinding) objects[10], (IntegerHolderBinding) objects[6], (ChipGroup) objects[16], (AppBarLayout) objects[12], (LoadingSkeletonBinding) objects[8], (NestedScrollView) objects[5], (CoordinatorLayout) objects[0], (CollapsingToolbarLayout) objects[1], (Chip) objects[15], (MaterialButtonBinding) objects[9], (RecyclerView) objects[17], (Toolbar) objects[13], (TextView) objects[2]);
        this.contentLayout.setTag(null);
        // Each include is registered as contained, so its rebind requests go through this binding.
        setContainedBinding(this.separator);
        setContainedBinding(this.searchBar);
        setContainedBinding(this.noConnectivityView);
        setContainedBinding(this.loadingSkeleton);
        this.scrollView.setTag(null);
        this.rootCoordinator.setTag(null);
        this.collapsingToolbar.setTag(null);
        this.rootLayout = (ConstraintLayout) objects[3];
        this.rootLayout.setTag(null);
        this.skeletonLayout = (IntegerBinding) objects[7];
        setContainedBinding(this.skeletonLayout);
        setContainedBinding(this.errorView);
        this.headerText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is handed to all six included bindings.
        super.setLifecycleOwner(lifecycleOwner);
        this.noConnectivityView.setLifecycleOwner(lifecycleOwner);
        this.skeletonLayout.setLifecycleOwner(lifecycleOwner);
        this.loadingSkeleton.setLifecycleOwner(lifecycleOwner);
        this.errorView.setLifecycleOwner(lifecycleOwner);
        this.searchBar.setLifecycleOwner(lifecycleOwner);
        this.separator.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 4 map to dirty bits 0x1 to 0x10; any other id is ignored and
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeNoConnectivity((IntegerHolderBinding) object, fieldId);
            case 1 :
                return onChangeErrorView((MaterialButtonBinding) object, fieldId);
            case 2 :
                return onChangeLoadingSkeleton((LoadingSkeletonBinding) object, fieldId);
            case 3 :
                return onChangeSeparator((ImageTextBaseBinding) object, fieldId);
            case 4 :
                return onChangeEmptyOffers((ImageButtonRowBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNoConnectivity(IntegerHolderBinding NoConnectivity, int fieldId) {
        // fieldId 0 means the whole object changed. Only then is the bit set and true returned to
        // ask for a rebind; a single-property change is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorView(MaterialButtonBinding ErrorView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingSkeleton(LoadingSkeletonBinding LoadingSkeleton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSeparator(ImageTextBaseBinding Separator, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyOffers(ImageButtonRowBinding EmptyOffers, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // setVariable accepts only ids 52 and 56; a value that is not a String fails the cast, and
        // any other id returns false.
        if (52 == variableId) {
            setHeaderTitle((String) variable);
        }
        else if (56 == variableId) {
            setSearchHint((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHeaderTitle(@Nullable String HeaderTitle) {
        this.headerTitle = HeaderTitle;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Override
    public void setSearchHint(@Nullable String SearchHint) {
        this.searchHint = SearchHint;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a setter that runs during the pass marks bits
        // for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String SearchHint = headerTitle;
        java.lang.String HeaderTitle = searchHint;
        // Bit 0x20 from setSearchHint or 0x80 from invalidateAll sends the searchHint field, read
        // into the local named HeaderTitle, to the toolbar title. For example, after only
        // setSearchHint the dirty value is 0x20: 0x20 & 0xa0 is nonzero, while 0x20 & 0xc0 is
        // zero, so the header text is left alone.
        if ((dirtyFlags & 0xa0L) != 0) {
            this.collapsingToolbar.setTitle(HeaderTitle);
        }
        // Bit 0x40 or 0x80 sends the headerTitle field, read into the local named SearchHint, to
        // headerText.
        if ((dirtyFlags & 0xc0L) != 0) {
            TextViewBindingAdapter.setText(this.headerText, SearchHint);
        }
        // Included bindings run after this binding's own views, and each does work only if it has
        // something pending.
        ViewDataBinding.executeBindingsOn(this.noConnectivityView);
        ViewDataBinding.executeBindingsOn(this.skeletonLayout);
        ViewDataBinding.executeBindingsOn(this.loadingSkeleton);
        ViewDataBinding.executeBindingsOn(this.errorView);
        ViewDataBinding.executeBindingsOn(this.searchBar);
        ViewDataBinding.executeBindingsOn(this.separator);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending if any own bit is set or any of the six children reports pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (noConnectivityView.hasPendingBindings()) {
            return true;
        }
        if (skeletonLayout.hasPendingBindings()) {
            return true;
        }
        if (loadingSkeleton.hasPendingBindings()) {
            return true;
        }
        if (errorView.hasPendingBindings()) {
            return true;
        }
        if (searchBar.hasPendingBindings()) {
            return true;
        }
        if (separator.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: 0x80 alone stands for everything, and each mask in
            // executeBindings includes it.
            dirtyFlags = 0x80L;
        }
        // Children are invalidated before requestRebind, so the coming pass redraws them too.
        this.noConnectivityView.invalidateAll();
        this.skeletonLayout.invalidateAll();
        this.loadingSkeleton.invalidateAll();
        this.errorView.invalidateAll();
        this.searchBar.invalidateAll();
        this.separator.invalidateAll();
        requestRebind();
    }
}
