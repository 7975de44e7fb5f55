/*
 * Binds a labeled numeric input: text drives the label, defaultValue the input's hint, and count
 * the input's text, but only while enabled is true. Each setter records a dirty bit and asks for a
 * rebind. executeBindings takes and clears those bits under the lock, derives two extra bits from
 * enabled to decide whether the count string is needed, and writes only the outputs whose inputs
 * changed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zenviren.fenrevio.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class InputFieldBindingImpl extends IntInputFieldBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Only the delete button is found by id (slot 3). Slot 0 is the root, and slots 1 and 2, the
     * label and the input, are located by binding tag.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.delete, 3);
    }
    // views
    private final ConstraintLayout root;

    public InputFieldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private InputFieldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageButton) bindings[3]
            , (AppCompatTextView) bindings[1]
            , (EditText) bindings[2]
            );
        this.label.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.input.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Integer count = this.mCount;
        java.lang.String text = this.mText;
        java.lang.Boolean enabled = this.mEnabled;
        java.lang.Integer defaultValue = this.mDefaultValue;
        java.lang.String inputBooleanJavaLangObjectNullInputSetHintJavaLangString = null;
        boolean boolean_enabled = false;

        // 0x15 is count (0x1), enabled (0x4) or invalidate all (0x10), any of which changes what
        // the input should show.
        if ((dirtyFlags & 0x15L) != 0) {

            // read enabled
            boolean_enabled = androidx.databinding.ViewDataBinding.safeUnbox(enabled);
            if ((dirtyFlags & 0x15L) != 0) {
                if (boolean_enabled) {
                        // 0x40 records enabled == true and 0x20 enabled == false for this pass
                        // only. Later steps test the bit instead of reading the Boolean again.
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }

        java.lang.String inputSetHintJavaLangString = null;
        // 0x18 is defaultValue (0x8) or invalidate all. With defaultValue 7 the hint becomes
        // "Default: 7", and a null value formats as "Default: null".
        if ((dirtyFlags & 0x18L) != 0) {
            // read String.format("Default: %d", defaultValue)
            inputSetHintJavaLangString = java.lang.String.format("Default: %d", defaultValue);
        }

        java.lang.String countString = null;
        // The count string is built only when the enabled bit was set above, and stays null when
        // count is null.
        if ((dirtyFlags & 0x40L) != 0) {
            if (count != null) {
                // read count.toString()
                countString = count.toString();
            }
        }

        if ((dirtyFlags & 0x15L) != 0) {
                // read boolean_enabled ? count.toString() : null
                inputBooleanJavaLangObjectNullInputSetHintJavaLangString = ((boolean_enabled) ? (countString) : (null));
        }
        // batch finished
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.label, text);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.input.setHint(inputSetHintJavaLangString);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // Runs whenever count or enabled changes, so switching enabled to false also empties
            // the input.
            TextViewBindingAdapter.setText(this.input, inputBooleanJavaLangObjectNullInputSetHintJavaLangString);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged. Unknown ids return
        // false and change nothing.
        if (59 == variableId) {
            setCount((java.lang.Integer) variable);
        }
        else if (35 == variableId) {
            setText((java.lang.String) variable);
        }
        else if (32 == variableId) {
            setEnabled((java.lang.Boolean) variable);
        }
        else if (14 == variableId) {
            setDefaultValue((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDefaultValue(Integer DefaultValue) {
        // Each setter stores the value first, then sets its own bit under the lock, so a pass that
        // starts afterwards sees both.
        this.mDefaultValue = DefaultValue;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setEnabled(Boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public void setText(String Text) {
        this.mText = Text;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setCount(Integer Count) {
        this.mCount = Count;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags with 0x10, which every mask in executeBindings includes, so the
            // label, the hint and the input text are all rewritten.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so only the setters and invalidateAll mark this
        // binding dirty.
        return false;
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): count
        flag 1 (0x2L): text
        flag 2 (0x4L): enabled
        flag 3 (0x8L): defaultValue
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L): enabled == false
        flag 6 (0x40L): enabled == true
    flag mapping end*/
}
