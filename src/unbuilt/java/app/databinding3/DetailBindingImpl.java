/*
 * Concrete binding for the detail layout; it fills one text view, bodyText, from the model.
 * setModel stores the SignUpViewModel, marks bit 0 dirty and requests a rebind. executeBindings
 * later copies and clears the flags and, if bit 0 or bit 1 was set, formats the body string with
 * the model's masked email. The other views are found by id through mapBindings and are not
 * updated here.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.factory.SignUpViewModel;
import app.ids.IdRes;
import app.ids.LayoutValues;
import app.ids.StringRes;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class DetailBindingImpl extends DetailBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        // Maps view ids to slots 2 to 13 of a 14-slot array. Slot 0 holds the ConstraintLayout
        // root and slot 1 holds bodyText, which has no id entry here.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(IdRes.detailLabel, 2);
        viewsWithIds.put(IdRes.title, 3);
        viewsWithIds.put(IdRes.detailContainer, 4);
        viewsWithIds.put(IdRes.caption, 5);
        viewsWithIds.put(IdRes.primaryButton, 6);
        viewsWithIds.put(IdRes.detailInput, 7);
        viewsWithIds.put(IdRes.detailFooter, 8);
        viewsWithIds.put(IdRes.details, 9);
        viewsWithIds.put(IdRes.closeButton, 10);
        viewsWithIds.put(IdRes.detailAppBar, 11);
        viewsWithIds.put(IdRes.toolbar, 12);
        viewsWithIds.put(IdRes.secondaryButton, 13);
    }

    private final ConstraintLayout rootLayout;
    // Bit 0: model changed, bit 1: full rebind requested.
    private long dirtyFlags = -1L;

    public DetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includes, viewsWithIds));
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id is rejected with false.
        if (LayoutValues.model == variableId) {
            setModel((SignUpViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable SignUpViewModel model) {
        this.model = model;
        // Locked because executeBindings() reads and clears the flags under the same monitor.
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies listeners of the model property, then schedules executeBindings instead of
        // binding immediately.
        notifyPropertyChanged(LayoutValues.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SignUpViewModel viewModel = model;
        // Mask 0x3 matches either a model change or a full rebind. For example, after setModel on
        // a fully bound view the flags are 1, and 1 & 3 is 1, so the text is rebuilt; with a null
        // model the masked email is null.
        final String androidRandomResError = (dirtyFlags & 0x3L) != 0
                ? (viewModel != null) ? viewModel.getMaskedEmail() : null : null;

        String localizedFormatText = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // The format string is read from bodyText's resources, and the masked email is its
            // only argument.
            localizedFormatText = String.format(
                    bodyText.getResources().getString(StringRes.detailBodyFormat),
                    androidRandomResError);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(bodyText, localizedFormatText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included bindings, so only this binding's own flags matter.
            if (dirtyFlags != 0L) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces all flags with bit 1 alone, so the next executeBindings() recomputes everything.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    private DetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (AppCompatEditText) bindings[7],
                (LinearLayout) bindings[4],
                (TextView) bindings[2],
                (TextView) bindings[9],
                (TextView) bindings[3],
                (MaterialButton) bindings[6],
                (MaterialButton) bindings[13],
                (TextView) bindings[1],
                (Toolbar) bindings[12],
                (AppBarLayout) bindings[11],
                (TextView) bindings[5],
                (TextView) bindings[8],
                (Button) bindings[10]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        // Clears the tag that marked bodyText as a bound view. setRootTag then attaches this
        // binding to the root, and invalidateAll queues the first bind.
        this.bodyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
