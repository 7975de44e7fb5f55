/*
 * Binds a string-set preference row: a label, a value text and a clear button inside a constraint
 * root. Each setter stores its value, sets one dirty bit and requests a rebind. executeBindings
 * later takes and clears the bits under the lock and refreshes only the views whose mask matches,
 * so several setter calls made before a pass are applied together. invalidateAll sets the
 * full-refresh bit, which every mask includes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zenviren.fenrevio.BR;
import com.zenviren.fenrevio.R;

/**
 * A string set preference of the debug lists: its key, its value or else its default, and a clear
 * button hidden while it is empty. Bits: 0x1 defaultText, 0x2 empty, 0x4 text, 0x8 title, 0x10
 * full refresh.
 */
public class PreferenceItemStringSetBinding extends SearchFieldBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The view with id delete is mapped by id into slot 3. Slot 0 is the root, and slots 1 and
        // 2 are the views whose tags the constructor clears.
        sViewsWithIds.put(R.id.delete, 3);
    }
    @NonNull
    private final ConstraintLayout container;
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces this with the
     * full-refresh bit alone.
     */
    private long dirtyFlags = -1L;

    public PreferenceItemStringSetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PreferenceItemStringSetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observed local fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (AppCompatImageButton) bindings[3]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[2]
            );
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.label.setTag(null);
        this.value.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * An id other than the four known ones returns false and changes nothing. A value of the wrong
     * type fails with a ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.defaultText == variableId) {
            setDefaultText((String) variable);
        }
        else if (BR.empty == variableId) {
            setEmpty((Boolean) variable);
        }
        else if (BR.text == variableId) {
            setText((String) variable);
        }
        else if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDefaultText(@Nullable String defaultText) {
        // The field is written before the bit is set, and the pass only reads fields, so the
        // latest value wins if setters run several times before a rebind.
        this.defaultText = defaultText;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.defaultText);
        super.requestRebind();
    }

    @Override
    public void setEmpty(@Nullable Boolean empty) {
        this.isEmpty = empty;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.empty);
        super.requestRebind();
    }

    @Override
    public void setText(@Nullable String text) {
        this.text = text;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.title);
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
        // 0x14 is text or full refresh, and the label shows text.
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.label, text);
        }
        // 0x19 is defaultText, title or full refresh. The value shows title and falls back to
        // defaultText only when title is null, so an empty title still wins over the default.
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.value, title != null ? title : defaultText);
        }
        // 0x12 is empty or full refresh. safeUnbox turns a null empty into false, so the button is
        // visible unless empty is exactly true; for example, setEmpty(null) shows it.
        if ((dirtyFlags & 0x12L) != 0) {
            this.clear.setVisibility(ViewDataBinding.safeUnbox(isEmpty) ? View.GONE : View.VISIBLE);
        }
    }
}
