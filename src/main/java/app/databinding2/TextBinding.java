/*
 * Binds a single TextView to a title string and a nullable savings flag: the title sets the text,
 * and the flag decides whether the view is shown at all. setTitle marks bit 0x1, setHasSavings
 * marks 0x2 and invalidateAll marks 0x4. executeBindings copies and clears the bits under the
 * lock, then updates the text for mask 0x5 and the visibility for mask 0x6.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.BindingIds;

public class TextBinding extends TitleFlagBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final TextView titleView;

    // Bits of the bindings that still have to be executed
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public TextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are no includes or id lookups; the root TextView is the only slot, so it serves as
        // both root and title view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private TextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.titleView = (TextView) bindings[0];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR, so the starting -1 becomes just 0x4, which both masks below
            // include.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false; a non-String title or a non-Boolean flag fails at the cast.
        if (BindingIds.title == variableId) {
            setTitle((java.lang.String) variable);
        } else if (BindingIds.hasSavings == variableId) {
            setHasSavings((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.title);
        super.requestRebind();
    }

    @Override
    public void setHasSavings(@Nullable java.lang.Boolean hasSavings) {
        this.hasSavings = hasSavings;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.hasSavings);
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = this.title;
        java.lang.Boolean hasSavings = this.hasSavings;
        int hasSavingsVisibility = 0;
        boolean hasSavingsUnboxed = false;

        // Mask 0x6 is a flag change or a full invalidate.
        if ((dirtyFlags & 0x6L) != 0) {

            // read androidx.databinding.ViewDataBinding.safeUnbox(hasSavings)
            hasSavingsUnboxed = ViewDataBinding.safeUnbox(hasSavings);
            if ((dirtyFlags & 0x6L) != 0) {
                if (hasSavingsUnboxed) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(hasSavings) ? View.VISIBLE : View.GONE
            hasSavingsVisibility = ((hasSavingsUnboxed) ? (View.VISIBLE) : (View.GONE));
        }

        // The text is set for a title change or a full invalidate; a flag-only change leaves it
        // alone, since 0x2 & 0x5 = 0.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // GONE rather than INVISIBLE, so a hidden title takes no layout space.
            this.titleView.setVisibility(hasSavingsVisibility);
        }
    }
}
