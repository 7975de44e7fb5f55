/*
 * Binds a label string and a nullable boolean to a label view and a switch, and writes the views
 * only on a rebind. Each setter stores its value, sets its dirty bit under the object's lock,
 * notifies property observers and requests a rebind. executeBindings later snapshots and clears
 * the bits, then writes only the views whose own bit or the full-refresh bit is set. The
 * constructor maps the three views and then forces a full refresh, so the first pass writes both.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.switchmaterial.SwitchMaterial;

import app.BindingIds;
import app.ViewIds;

/**
 * Binds a key to its label and checked to the switch. Bits: 0x1 key, 0x2 checked, 0x4 full refresh.
 */
public class SwitchBinding extends SwitchBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Places the switch at index 2 of the array that mapBindings fills. The root (index 0) and
        // the label (index 1) are found by their layout tags instead, which is why only those two
        // have their tags cleared in the constructor.
        sViewsWithIds.put(ViewIds.switch_view, 2);
    }
    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public SwitchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SwitchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (SwitchMaterial) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.keyView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingIds.key == variableId) {
            setKey((String) variable);
        }
        else if (BindingIds.checked == variableId) {
            setChecked((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setKey(@Nullable String key) {
        this.key = key;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.key);
        super.requestRebind();
    }

    @Override
    public void setChecked(@Nullable Boolean checked) {
        this.checked = checked;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.checked);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshots and clears the flags under the lock. A setter that runs during the view
            // writes then sets a fresh bit and requests another pass, so its change is not lost.
            this.dirtyFlags = 0;
        }
        String key = this.key;
        Boolean checked = this.checked;
        // Mask 0x5 takes the key bit or the full-refresh bit. After setChecked alone the flags are
        // 0x2: 0x2 & 0x5 is 0, so the label is left untouched, while 0x2 & 0x6 is 2, so the switch
        // updates. A null checked unboxes to false.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.keyView, key);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.switchView, ViewDataBinding.safeUnbox(checked));
        }
    }
}
