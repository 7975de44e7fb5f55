/*
 * Binding for a two-line status header: two text views inside a container whose visibility follows
 * a status code. Three setters each mark a dirty bit, notify their property and schedule a rebind.
 * executeBindings copies and clears the bits, then updates only the views whose own bit or the
 * full-refresh bit 0x8 is set. No ids, includes or observed fields are involved.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.databinding2.TextViewBindings;

public class SearchHeaderBinding extends StatusBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout container;
    private long dirtyFlags = -1;
    public SearchHeaderBinding(DataBindingComponent bindingComponent, View view) {
        // Three slots: the root container at 0 and the two text views at 1 and 2.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }
    private SearchHeaderBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0
                , (TextView) objects[1]
                , (TextView) objects[2]
                );
        this.primaryView.setTag(null);
        this.container = (LinearLayout) objects[0];
        this.container.setTag(null);
        this.secondaryView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // setVariable handles ids 59, 35 and 61; other ids return false. A null for id 61 fails
        // when it is unboxed into setStatusCode's int parameter.
        if (59 == variableId) {
            setSecondaryText((String) variable);
        }
        else if (35 == variableId) {
            setPrimaryText((String) variable);
        }
        else if (61 == variableId) {
            setStatusCode((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPrimaryText(@Nullable String PrimaryText) {
        this.secondaryText = PrimaryText;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setSecondaryText(@Nullable String SecondaryText) {
        // Sets bit 0x1 and property 59; the value is kept in the primaryText field, which
        // executeBindings writes to secondaryView.
        this.primaryText = SecondaryText;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    @Override
    public void setStatusCode(int StatusCode) {
        this.statusCode = StatusCode;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String PrimaryTextValue = primaryText;
        java.lang.String PrimaryText = secondaryText;
        int StatusCode = statusCode;
        // Each mask pairs a setter's bit with the full-refresh bit 0x8: 0x9 for secondaryView, 0xc
        // for visibility and 0xa for primaryView. For example, after setStatusCode alone the dirty
        // value is 0x4, so only the visibility line runs.
        long dirtyFlagsFor3 = dirtyFlags & 0x9L;
        long dirtyFlagsFor4 = dirtyFlags & 0xcL;
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.primaryView, PrimaryText);
        }
        if (dirtyFlagsFor4 != 0) {
            // statusCode goes straight to setVisibility, so it is read as a View visibility
            // constant such as View.GONE.
            this.container.setVisibility(StatusCode);
        }
        if (dirtyFlagsFor3 != 0) {
            TextViewBindingAdapter.setText(this.secondaryView, PrimaryTextValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Runs only on a full refresh and after secondaryView's setText, so on that pass
            // bindText with the literal "..." comes last.
            TextViewBindings.bindText(this.secondaryView, "...");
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
            // 0x8 alone stands for every binding, and it is the only bit that triggers the
            // bindText call.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
