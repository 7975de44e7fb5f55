/*
 * Shows a Pair of strings as two labels in a LinearLayout row: the first in titleView and the
 * second in subtitleView. setEntries stores the pair in the field inherited from
 * EntryListBaseBinding, sets bit 0x1 and requests a rebind; invalidateAll sets bit 0x2.
 * executeBindings applies both texts whenever either bit is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.BindingIds;
import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlin.Pair;

public class TwoLabelRowBinding extends EntryListBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id lookups: the root and both labels are all found by binding tag.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final android.widget.LinearLayout container;
    private final TextView titleView;
    private final TextView subtitleView;
    private long mDirtyFlags = -1L;

    public TwoLabelRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the container, 1 is titleView, 2 is subtitleView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingIds.entries == variableId) {
            // A value that is not a Pair throws ClassCastException here; the type arguments are
            // only checked when executeBindings assigns the parts to Strings.
            setEntries((Pair<String, String>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEntries(Pair<String, String> entries) {
        this.entries = entries;

        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.entries);

        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock lets a setEntries during the pass mark bits for
            // a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String entriesValue = null;
        Pair<String, String> entries = this.entries;
        String entriesKey = null;

        // A null pair leaves both strings null.
        if (((dirtyFlags & 3) != 0) && (entries) != (null)) {

            entriesKey = entries.getFirst();
            entriesValue = entries.getSecond();
        }

        // This also runs for a null pair, so both labels are cleared. Example: Pair("Size", "XL")
        // shows Size in titleView and XL in subtitleView.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.titleView, entriesKey);
            TextViewBindingAdapter.setText(this.subtitleView, entriesValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 passes the 3 mask, so the labels are written even before any setEntries call.
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private TwoLabelRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object contentView[]) {
        super(bindingComponent, root, 0);
        this.container = (android.widget.LinearLayout) contentView[0];
        // Tags are cleared after mapBindings has used them to fill slots 0 to 2.
        this.container.setTag(null);
        this.titleView = (android.widget.TextView) contentView[1];
        this.titleView.setTag(null);
        this.subtitleView = (android.widget.TextView) contentView[2];
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
