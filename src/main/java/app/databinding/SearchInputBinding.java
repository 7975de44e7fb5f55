/*
 * Binding for a labelled text input whose hint and text are derived from four variables: hint,
 * label, enabled and value. Each setter marks its own dirty bit (hint 0x1, label 0x2, enabled 0x4,
 * value 0x8; 0x10 is a full refresh), notifies its property and schedules a rebind.
 * executeBindings copies and clears the bits and adds extra bits for which side of the enabled and
 * null-hint choices applies. It then sets the label text, the input hint and the input text only
 * when their inputs changed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenviren.fenrevio.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class SearchInputBinding extends SearchFieldBindingBase {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sViewsWithIds = new SparseIntArray();
        // The delete button has an id but no expression, so it is mapped to slot 3.
        sViewsWithIds.put(R.id.delete, 3);
    }
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1;
    public SearchInputBinding(DataBindingComponent bindingComponent, View view) {
        // Four slots: root 0, label 1, input 2 and delete button 3.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }
    private SearchInputBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0
                , (AppCompatImageButton) objects[3]
                , (AppCompatTextView) objects[1]
                , (EditText) objects[2]
                );
        this.labelView.setTag(null);
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        this.inputField.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // setVariable handles ids 59, 35, 32 and 14; other ids return false, and a value of the
        // wrong type fails the cast.
        if (59 == variableId) {
            setHint((String) variable);
        }
        else if (35 == variableId) {
            setLabel((String) variable);
        }
        else if (32 == variableId) {
            setEnabled((Boolean) variable);
        }
        else if (14 == variableId) {
            setValue((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setValue(@Nullable String Value) {
        this.value = Value;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setEnabled(@Nullable Boolean Enabled) {
        this.enabled = Enabled;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public void setLabel(@Nullable String Label) {
        this.label = Label;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setHint(@Nullable String Hint) {
        this.hint = Hint;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String Hint = hint;
        java.lang.String Label = label;
        java.lang.Boolean Enabled = enabled;
        java.lang.String Value = value;
        // 0x1d is every bit except the label's, because the derived hint depends on enabled, hint
        // and value.
        long tmpDirtyFlags = (dirtyFlags & 0x1dL);
        boolean AttemptEnabled;
        if (tmpDirtyFlags != 0) {
            // safeUnbox turns a null enabled into false, so an unset enabled takes the disabled
            // branches.
            AttemptEnabled = ViewDataBinding.safeUnbox(Enabled);
            // extra flag bits record which branch of the derived values must be evaluated
            if (tmpDirtyFlags != 0) {
                if (AttemptEnabled) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // 0x15 covers what the input text needs (hint, enabled or a full refresh); 0x100 then
            // marks enabled and 0x80 marks disabled.
            if ((dirtyFlags & 0x15L) != 0) {
                if (AttemptEnabled) {
                    dirtyFlags |= 256;
                } else {
                    dirtyFlags |= 128;
                }
            }
        } else {
            AttemptEnabled = false;
        }
        boolean HintIsNull;
        long tmpDirtyFlags2;
        // The hint is checked for null only on the disabled branch (0x20); 0x400 marks a null hint
        // and 0x200 a non-null one.
        if ((dirtyFlags & 0x120L) != 0 && (tmpDirtyFlags2 = dirtyFlags & 0x20L) != 0) {
            HintIsNull = (Hint) == null;
            if (tmpDirtyFlags2 != 0) {
                if (HintIsNull) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        } else {
            HintIsNull = false;
        }
        long tmpDirtyFlags3 = (dirtyFlags & 0x15L);
        java.lang.String AttemptHint = null;
        if (tmpDirtyFlags3 != 0) {
            // The input text is the hint when enabled and null otherwise.
            AttemptHint = AttemptEnabled ? Hint : null;
        }
        // With a non-null hint on the disabled branch, the hint text quotes value: value "abc"
        // gives Default: "abc", and a null value gives Default: "null" through String.format.
        java.lang.String AttemptHintString = (dirtyFlags & 0x200L) != 0 ? String.format("Default: \"%s\"", Value) : null;
        if ((dirtyFlags & 0x20L) != 0) {
            // A null hint replaces that with Default: null; outside the disabled branch the string
            // is null.
            if (HintIsNull) {
                AttemptHintString = "Default: null";
            }
        } else {
            AttemptHintString = null;
        }
        long tmpDirtyFlags6 = (dirtyFlags & 0x1dL);
        java.lang.String AttemptHintValue = null;
        if (tmpDirtyFlags6 != 0) {
            // When enabled, the input shows the fixed hint Empty String; when disabled, it shows
            // the Default text. For example, enabled false, hint "h" and value "v" give the hint
            // Default: "v" and a null input text.
            AttemptHintValue = AttemptEnabled ? "Empty String" : AttemptHintString;
        }
        // 0x12 is the label bit or a full refresh.
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.labelView, Label);
        }
        if (tmpDirtyFlags6 != 0) {
            this.inputField.setHint(AttemptHintValue);
        }
        if (tmpDirtyFlags3 != 0) {
            // Runs after setHint. With enabled true and hint "h", the input holds "h" while its
            // hint reads Empty String.
            TextViewBindingAdapter.setText(this.inputField, AttemptHint);
        }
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
            // 0x10 alone marks a full refresh; each mask in executeBindings includes it, so every
            // view is set on the first pass.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
