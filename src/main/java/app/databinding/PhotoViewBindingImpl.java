/*
 * Binds a photo screen whose only variable is a title string, which is passed to
 * ImageLoadingAdapters.loadSizedImage along with the PhotoView. setTitle stores the value, sets
 * dirty bit 0x1 and requests a rebind; invalidateAll sets 0x2 for a full refresh. executeBindings
 * takes and clears the bits and calls the adapter when either bit is set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenviren.fenrevio.R;

public class PhotoViewBindingImpl extends PrintableOfferBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = new android.util.SparseIntArray();
        // Slots 2 and 3 hold the app bar and the toolbar, which are found by id. Slot 0 is the
        // coordinator root and slot 1 is the PhotoView.
        viewsWithIds.put(R.id.appbar_layout, 2);
        viewsWithIds.put(R.id.toolbar, 3);
    }
    private long mDirtyFlags = -1L;

    public PhotoViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four is the slot count: the root, the PhotoView and the two id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private PhotoViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (com.github.chrisbanes.photoview.PhotoView) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[3]);
        // Clears the binding markers on the two views that mapBindings located through their tags.
        this.photoView.setTag(null);
        this.coordinator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending 0x1, which mask 0x3 in executeBindings covers anyway.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 42 is accepted; any other id returns false and nothing is stored.
        if (42 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        // The field is written before the bit is set, so the requested rebind sees the new title.
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock keeps a setTitle made during the bind for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;

        if ((dirtyFlags & 0x3L) != 0) {

            // mTitle is the third argument and the other arguments are null or 0.0f. A null title
            // still reaches the adapter.
            app.databinding2.ImageLoadingAdapters.loadSizedImage(this.photoView, null, title, null, null, null, 0.0f, null, null, null);
        }
    }
}
