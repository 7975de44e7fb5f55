/*
 * Binds a row with a text label, a MaterialButton found by id and a container holding an included
 * separator layout, and exposes one String variable shown in the label. setText records dirty bit
 * 0x1 and schedules a rebind, while invalidateAll sets bit 0x2 and cascades to the separator.
 * executeBindings takes the flags under the lock, writes the label when either bit is set, and
 * then runs the separator's bindings, so the include always rebinds after this row.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding2.IntegerBinding;
import com.google.android.material.button.MaterialButton;
import com.zenviren.fenrevio.R;

public class DeleteAllBinding extends SeparatorButtonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    static {
        // There are five mapped slots: slot 2 is the container holding the separator include,
        // which fills slot 3, and the button is located by its id into slot 4.
        INCLUDES = new ViewDataBinding.IncludedLayouts(5);
        INCLUDES.setIncludes(2, 
            new String[] {"separator"},
            new int[] {3},
            new int[] {R.layout.separator});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.delete_all, 4);
    }

    private long mDirtyFlags = -1;
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    private final FrameLayout container;
    @NonNull
    private final IntegerBinding separator;

    public DeleteAllBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, INCLUDES, VIEW_IDS));
    }
    private DeleteAllBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] bindings) {
        super(bindingComponent, view, 0, (MaterialButton) bindings[4], (AppCompatTextView) bindings[1]);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.container = (FrameLayout) bindings[2];
        this.container.setTag(null);
        this.separator = (IntegerBinding) bindings[3];
        setContainedBinding(separator);
        this.label.setTag(null);
        
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, so a full invalidation replaces a pending
                // text bit; that is harmless because 0x2 alone already triggers the label update.
                mDirtyFlags = 0x2L;
        }
        separator.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (separator.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 56 is recognised; any other id returns false, so the caller learns the
        // value was not applied.
        if (56 == variableId) {
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setText(@Nullable String Text) {
        this.text = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags inside the lock means a setter that runs during this
            // pass marks a fresh rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String text = this.text;
        // 0x3 covers both the text bit and the invalidate bit. For example, after setText alone
        // dirtyFlags is 0x1, 0x1 & 0x3 is nonzero, and the label receives the new text.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, text);
        }
        ViewDataBinding.executeBindingsOn(separator);
    }
}
