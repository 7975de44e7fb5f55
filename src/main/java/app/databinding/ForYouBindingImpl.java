/*
 * Connects the "for you" layout by mapping eleven views, four of them included layouts with their
 * own bindings, and drives the title from the query. setQuery and changes reported by the included
 * bindings set bits in dirtyFlags. executeBindings clears those bits, sets the title when the
 * query or a full invalidation is pending, then runs each included binding's own pass.
 * invalidateAll and hasPendingBindings also reach the same four included bindings, so the screen
 * counts as settled only when all of them are.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.ImageButtonRowBinding;
import app.databinding2.MaterialButtonBinding;

import com.zenviren.fenrevio.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ForYouBindingImpl extends ForYouBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        // The eleven slots are: 0 the coordinator root, 1 the motion layout, 2 the title, 3 the
        // scroll view, 4 to 7 the included layouts, and 8 to 10 the views found by id.
        includes = new ViewDataBinding.IncludedLayouts(11);
        // Slot 1 holds three included layouts, bound into slots 4, 6 and 7. The parallel arrays
        // give each include's tag name, slot and layout resource.
        includes.setIncludes(1, new String[]{"for_you_subheader", "no_connectivity_view_w_icon", "error_view_w_icon"}, new int[]{4, 6, 7}, new int[]{R.layout.for_you_subheader, R.layout.no_connectivity_view_w_icon, R.layout.error_view_w_icon});
        // The loading skeleton is included inside the scroll view at slot 3 and bound into slot 5.
        includes.setIncludes(3, new String[]{"for_you_loading_skeleton"}, new int[]{5}, new int[]{R.layout.for_you_loading_skeleton});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar_background, 8);
        viewsWithIds.put(R.id.toolbar, 9);
        viewsWithIds.put(R.id.recycler, 10);
    }
    // views
    private final CoordinatorLayout coordinator;

    public ForYouBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }
    private ForYouBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 4 reserves one watched slot per included binding, numbered 0 to
        // 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (ImageButtonRowBinding) bindings[7]
            , (ShimmerBinding) bindings[5]
            , (NestedScrollView) bindings[3]
            , (MotionLayout) bindings[1]
            , (MaterialButtonBinding) bindings[6]
            , (RecyclerView) bindings[10]
            , (NotificationToggleBinding) bindings[4]
            , (TextView) bindings[2]
            , (Toolbar) bindings[9]
            , (ImageView) bindings[8]
            );
        // setContainedBinding links each included binding to this one as its parent.
        setContainedBinding(this.errorView);
        setContainedBinding(this.loadingSkeleton);
        this.scrollView.setTag(null);
        this.coordinator = (CoordinatorLayout) bindings[0];
        this.coordinator.setTag(null);
        this.motionLayout.setTag(null);
        setContainedBinding(this.noConnectivityView);
        setContainedBinding(this.subheader);
        this.title.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, because invalidateAll also invalidates each included
        // binding.
        invalidateAll();
    }

    private boolean onChangeNoConnectivity(MaterialButtonBinding NoConnectivity, int fieldId) {
        // fieldId 0 stands for a change to the whole included binding. Only that case dirties this
        // screen.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorView(ImageButtonRowBinding ErrorView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingSkeleton(ShimmerBinding LoadingSkeleton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubheader(NotificationToggleBinding Subheader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the flag mapping: 0 no connectivity (0x1), 1 error (0x2), 2 skeleton
        // (0x4), 3 subheader (0x8). Unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeNoConnectivity((MaterialButtonBinding) object, fieldId);
            case 1 :
                return onChangeErrorView((ImageButtonRowBinding) object, fieldId);
            case 2 :
                return onChangeLoadingSkeleton((ShimmerBinding) object, fieldId);
            case 3 :
                return onChangeSubheader((NotificationToggleBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String query = this.mQuery;

        // batch finished
        if ((dirtyFlags & 0x30L) != 0) {
            TextViewBindingAdapter.setText(this.title, query);
        }
        // The included bindings run after the title is set, each applying its own pending changes.
        ViewDataBinding.executeBindingsOn(this.subheader);
        ViewDataBinding.executeBindingsOn(this.loadingSkeleton);
        ViewDataBinding.executeBindingsOn(this.noConnectivityView);
        ViewDataBinding.executeBindingsOn(this.errorView);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Matches the id that setQuery passes to notifyPropertyChanged. Any other id is rejected
        // with false.
        if (41 == variableId) {
            setQuery((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQuery(String Query) {
        this.mQuery = Query;
        synchronized(this) {
            // ORs in the query bit, so pending flags from the included bindings are kept.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checks its own flags first, then each included binding in turn, returning at the first
        // one with work left.
        if (this.subheader.hasPendingBindings()) {
            return true;
        }
        if (this.loadingSkeleton.hasPendingBindings()) {
            return true;
        }
        if (this.noConnectivityView.hasPendingBindings()) {
            return true;
        }
        if (this.errorView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned, not ORed, so earlier query and child bits are replaced by the one bit that
            // the 0x30 mask in executeBindings already covers.
            dirtyFlags = 0x20L;
        }
        this.subheader.invalidateAll();
        this.loadingSkeleton.invalidateAll();
        this.noConnectivityView.invalidateAll();
        this.errorView.invalidateAll();
        requestRebind();
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): noConnectivityView
        flag 1 (0x2L): errorView
        flag 2 (0x4L): loadingSkeleton
        flag 3 (0x8L): subheader
        flag 4 (0x10L): query
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
