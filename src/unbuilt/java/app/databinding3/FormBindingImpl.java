/*
 * Concrete binding for the form layout. Its five bound views (infoText, labelText, saveButton,
 * hintText and errorText) switch between two sets of strings and a label visibility according to
 * the model's isSignUp flag. setModel stores the SignInViewModel, marks bit 0 dirty and requests a
 * rebind; invalidateAll sets bit 1. executeBindings copies and clears the flags under the lock
 * and, when either bit is set, reads isSignUp once and pushes all five results to the views
 * together. The remaining views are located through mapBindings and held only as references.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.factory.SignInViewModel;
import app.ids.IdRes;
import app.ids.LayoutValues;
import app.ids.StringRes;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class FormBindingImpl extends FormBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        // Maps view ids to slots 6 to 19 of a 20-slot array; slot 0 is the CoordinatorLayout root,
        // and slots 1 to 5 are the bound views, which have no id entry.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(IdRes.scrollView, 6);
        viewsWithIds.put(IdRes.secondRow, 7);
        viewsWithIds.put(IdRes.nameInput, 8);
        viewsWithIds.put(IdRes.thirdRow, 9);
        viewsWithIds.put(IdRes.firstRow, 10);
        viewsWithIds.put(IdRes.formTitle, 11);
        viewsWithIds.put(IdRes.emailLayout, 12);
        viewsWithIds.put(IdRes.emailInput, 13);
        viewsWithIds.put(IdRes.actionRow, 14);
        viewsWithIds.put(IdRes.formFooter, 15);
        viewsWithIds.put(IdRes.fourthRow, 16);
        viewsWithIds.put(IdRes.fifthRow, 17);
        viewsWithIds.put(IdRes.formAppBar, 18);
        viewsWithIds.put(IdRes.toolbar, 19);
    }

    private final CoordinatorLayout rootLayout;
    // Bit 0: model changed, bit 1: full rebind requested.
    private long dirtyFlags = -1L;

    public FormBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, includes, viewsWithIds));
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (LayoutValues.model == variableId) {
            // The cast throws ClassCastException if the model variable is given an object of
            // another type.
            setModel((SignInViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable SignInViewModel model) {
        this.model = model;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Listeners hear about the model property before the rebind is scheduled; the views change
        // only when executeBindings runs.
        notifyPropertyChanged(LayoutValues.model);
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
            this.dirtyFlags = 0L;
        }
        SignInViewModel viewModel = model;
        // Defaults to false, so a null model binds the same strings as a model whose isSignUp
        // returns false. isSignUp is read only once per pass.
        boolean androidRandomResBool = false;

        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                androidRandomResBool = viewModel.isSignUp();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (androidRandomResBool) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;

                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                }

                if (androidRandomResBool) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
        }

        String localizedButtonValue = null;
        String localizedHintText = null;
        String localizedErrorText = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // Each string is chosen by the same flag and looked up through the resources of the
            // view it will be set on.
            localizedButtonValue = this.saveButton.getResources().getString(androidRandomResBool
                    ? StringRes.saveButtonSignUp : StringRes.saveButtonSignIn);
            localizedHintText = this.hintText.getResources().getString(androidRandomResBool
                    ? StringRes.hintSignUp : StringRes.hintSignIn);
            localizedErrorText = this.errorText.getResources().getString(androidRandomResBool
                    ? StringRes.errorSignUp : StringRes.errorSignIn);
        }

        boolean androidRandomResBool1 = false;
        String localizedTextViewText = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // The label is shown exactly when isSignUp is false.
            androidRandomResBool1 = !androidRandomResBool;
            localizedTextViewText = androidRandomResBool
                    ? this.infoText.getResources().getString(StringRes.infoSignUp)
                    : this.infoText.getResources().getString(StringRes.infoSignIn);
        }

        boolean labelVisible = false;
        if ((dirtyFlags & 0x3L) != 0) {
            labelVisible = androidRandomResBool1;
            if ((dirtyFlags & 0x3L) != 0) {
                if (labelVisible) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
        }

        // 8 is View.GONE, 0 is View.VISIBLE.
        int localizedRandomResSignUp = 0;
        if ((dirtyFlags & 0x3L) != 0) {
            // With isSignUp true, labelVisible is false and the value is 8, so the label is gone.
            // With false or a null model the value is 0 and the label shows.
            localizedRandomResSignUp = labelVisible ? 0 : 8;
        }

        // All five view updates share one condition, so they always change together in the same
        // pass.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.infoText, localizedTextViewText);
            this.labelText.setVisibility(localizedRandomResSignUp);
            TextViewBindingAdapter.setText(this.saveButton, localizedButtonValue);
            TextViewBindingAdapter.setText(this.hintText, localizedHintText);
            TextViewBindingAdapter.setText(this.errorText, localizedErrorText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included bindings, so only this binding's flags decide.
            if (dirtyFlags != 0L) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites any pending bit 0 with bit 1; both fall under the 0x3 mask, so the model
            // change is still rebound.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    private FormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[11],
                (LinearLayout) bindings[10],
                (AppBarLayout) bindings[18],
                (LinearLayout) bindings[7],
                (TextView) bindings[2],
                (AppCompatEditText) bindings[8],
                (LinearLayout) bindings[9],
                (TextView) bindings[4],
                (Button) bindings[5],
                (LinearLayout) bindings[16],
                (TextView) bindings[1],
                (LinearLayout) bindings[17],
                (TextInputEditText) bindings[13],
                (TextInputLayout) bindings[12],
                (TextView) bindings[3],
                (LinearLayout) bindings[14],
                (TextView) bindings[15],
                (NestedScrollView) bindings[6],
                (Toolbar) bindings[19]);
        // Clears the tags that marked the five bound views, and below that the root's tag.
        // setRootTag then attaches this binding to the root, and invalidateAll queues the first
        // full bind.
        this.infoText.setTag(null);
        this.labelText.setTag(null);
        this.saveButton.setTag(null);
        this.hintText.setTag(null);
        rootLayout = (CoordinatorLayout) bindings[0];
        rootLayout.setTag(null);
        this.errorText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
