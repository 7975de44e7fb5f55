/*
 * Colors a single view's background from a nullable Integer. setValue stores the value in
 * IntegerHolderBinding's field, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets
 * bit 0x2. executeBindings runs when either bit is set. It picks the given color, or a default
 * color resource when the value is null, and applies it as a color drawable background.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.BindingIds;
import app.ColorResources;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

public class IndicatorViewBinding extends IntegerHolderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There are no children, so mapBindings returns only the root view in a one-slot array.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final android.view.View indicatorView;
    private long mDirtyFlags = -1L;

    public IndicatorViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the value id is handled; any other id returns false to tell the caller it was not
        // consumed.
        if (BindingIds.value == variableId) {
            // A variable that is not an Integer throws ClassCastException here.
            setValue((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setValue(Integer value) {
        this.value = value;

        synchronized (this) {
            // Bit 0x1 means the value changed; it falls inside the 3 mask that executeBindings
            // tests.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.value);

        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a setValue that arrives during the
            // pass sets fresh bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer value = this.value;
        boolean valueNull = false;

        long dirtyFlags2 = dirtyFlags & 3;
        if (dirtyFlags2 != 0) {

            // This holds true when value is not null; the choice is recorded as bit 0x8, otherwise
            // as 0x4.
            valueNull = (value) != (null);

            if ((dirtyFlags2) != 0) {
                dirtyFlags |= valueNull ? 0x8L : 0x4L;
            }
        }

        java.lang.Integer valueJavaLangObjectRGoogleAndroidMaterialRCvalueNull = null;
        if ((dirtyFlags & 3) != 0) {

            // Example: setValue(0xFF00FF00) leaves the flags at 0x1, so the color is 0xFF00FF00.
            // After invalidateAll with no value set, the flags become 0x2 | 0x4 = 0x6, and the
            // color comes from ColorResources.defaultIndicatorColor resolved through
            // indicatorView.
            valueJavaLangObjectRGoogleAndroidMaterialRCvalueNull = valueNull ? (value).intValue() : ViewDataBinding.getColorFromResource(indicatorView, ColorResources.defaultIndicatorColor);
        }

        if ((dirtyFlags2) != 0) {
            // convertColorToDrawable wraps the int in a ColorDrawable, so the whole background is
            // replaced rather than tinted.
            ViewBindingAdapter.setBackground(indicatorView, Converters.convertColorToDrawable(valueJavaLangObjectRGoogleAndroidMaterialRCvalueNull));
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
            // 0x2 lies within the 3 mask, so the next pass reapplies the background even if
            // setValue was never called.
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private IndicatorViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object contentView[]) {
        super(bindingComponent, root, 0
        );
        this.indicatorView = (android.view.View) contentView[0];
        // Clears the tag mapBindings used to find the root view; setRootTag then ties that view to
        // this binding.
        this.indicatorView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
