/*
 * Binds an input field layout, showing the text variable in the label, the default value as the
 * input's hint and the value as the input's text while enabled. Each setter stores its variable,
 * sets one dirty bit and schedules a rebind; executeBindings then updates only the views whose
 * bits are set. Bits 0x1, 0x2, 0x4 and 0x8 belong to value, text, enabled and defaultValue, and
 * 0x10 to a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zenviren.fenrevio.R;

public class InputFieldBinding extends AbstractInputFieldBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    @NonNull
    private final ConstraintLayout mboundView0;
    
    /**
     * All bits set means pending until the constructor's invalidateAll replaces the value with
     * 0x10.
     */
    private long mDirtyFlags = -1L;
    
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the delete button is found by id; the label and input take slots 1 and 2 through
        // their binding tags, and slot 0 is the root.
        sViewsWithIds.put(R.id.delete, 3);
    }
    
    public InputFieldBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    
    private InputFieldBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageButton) bindings[3]
            , (AppCompatTextView) bindings[1]
            , (EditText) bindings[2]
            );
        this.label.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.input.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    /**
     * Every setter writes its field before flagging and rebinding, so the scheduled pass reads the
     * new value; notifyPropertyChanged uses the same id that setVariable maps to this setter.
     */
    @Override
    public void setDefaultValue(@Nullable Float DefaultValue) {
        this.defaultValue = DefaultValue;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    
    @Override
    public void setEnabled(@Nullable Boolean Enabled) {
        this.enabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    
    @Override
    public void setText(@Nullable String Text) {
        this.text = Text;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    
    @Override
    public void setValue(@Nullable Float Value) {
        this.value = Value;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids not listed return false, telling the caller this binding has no such variable.
        if (59 == variableId) {
            setValue((java.lang.Float) variable);
        }
        else if (35 == variableId) {
            setText((java.lang.String) variable);
        }
        else if (32 == variableId) {
            setEnabled((java.lang.Boolean) variable);
        }
        else if (14 == variableId) {
            setDefaultValue((java.lang.Float) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Float value = this.value;
        java.lang.String formatDefaultValue = null;
        java.lang.String valueToString = null;
        java.lang.String text = this.text;
        boolean enabledSafeUnbox = false;
        java.lang.Boolean enabled = this.enabled;
        java.lang.Float defaultValue = this.defaultValue;
        // 0x15 covers value, enabled and a full invalidation, the inputs of the input's text; a
        // null enabled unboxes to false.
        if ((dirtyFlags & 0x15L) != 0) {
            enabledSafeUnbox = ViewDataBinding.safeUnbox(enabled);
            if ((dirtyFlags & 0x15L) != 0) {
                // The local branch bit 0x40 marks enabled, so the value string below is only built
                // when it will be shown.
                if (enabledSafeUnbox) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // With defaultValue 1.5 the hint reads "Default: 1.500000" under a locale using a dot;
            // a null default gives "Default: null".
            formatDefaultValue = java.lang.String.format("Default: %f", defaultValue);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // A null value stays null, which leaves the input empty.
            valueToString = ((value != null) ? (value.toString()) : (null));
        }
        // 0x12 limits the label update to a text change or a full invalidation.
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.label, text);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.input.setHint(formatDefaultValue);
        }
        // For example setEnabled(false) sets 0x4, the safe unbox yields false, branch bit 0x20 is
        // set and the input is cleared even if a value is stored.
        if ((dirtyFlags & 0x15L) != 0) {
            // The input only shows the value while the field is enabled.
            TextViewBindingAdapter.setText(this.input, ((enabledSafeUnbox) ? (valueToString) : (null)));
        }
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
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidation needs only 0x10, since each mask that reads a variable
                // includes it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
}
