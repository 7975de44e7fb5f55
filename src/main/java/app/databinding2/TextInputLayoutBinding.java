/*
 * Binds two nullable strings: text goes to the label above the field, and hint goes to the input
 * field's hint. The views are written only on a rebind. Setters store the value, set a dirty bit
 * under the lock, notify property observers and request a rebind. executeBindings takes and clears
 * the bits, then writes each view whose own bit or the full-refresh bit is set. Construction maps
 * three views and ends with a full refresh.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.BindingIds;
import app.ViewIds;

/**
 * Binds text to the key label and hint to the input field. Bits: 0x1 text, 0x2 hint, 0x4 full refresh.
 */
public class TextInputLayoutBinding extends TextInputBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Places the input field at index 2 of the mapped array. The root and the label come from
        // layout tags at indexes 0 and 1, and the constructor clears those tags after mapping.
        sViewsWithIds.put(ViewIds.input_field, 2);
    }
    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public TextInputLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TextInputLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (EditText) bindings[2]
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
        if (BindingIds.text == variableId) {
            setText((String) variable);
        }
        else if (BindingIds.hint == variableId) {
            setHint((String) variable);
        }
        else {
            // Unknown ids return false, so the caller can tell this binding has no such variable.
            // A non-String value for either id throws ClassCastException at the cast.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setText(@Nullable String text) {
        this.text = text;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.text);
        super.requestRebind();
    }

    @Override
    public void setHint(@Nullable String hint) {
        this.hint = hint;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.hint);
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
            this.dirtyFlags = 0;
        }
        String text = this.text;
        String hint = this.hint;
        // Mask 0x5 is text or full refresh. After setHint alone the flags are 0x2, so only the
        // hint branch runs (0x2 & 0x6 is 2) and the label keeps its current text.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.keyView, text);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.inputField.setHint(hint);
        }
    }
}
