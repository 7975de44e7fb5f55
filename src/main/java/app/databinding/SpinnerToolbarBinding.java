/*
 * Abstract binding for a toolbar with a spinner, a close button and a title, exposing one String
 * variable, selectedValue, through an abstract setter and a concrete getter.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class SpinnerToolbarBinding extends ViewDataBinding {

    public final AppCompatSpinner spinner;
    public final AppCompatImageButton closeButton;
    public final AppCompatTextView titleView;
    protected String mSelectedValue;

    protected SpinnerToolbarBinding(Object bindingComponent, View root, int localFieldCount,
                                    AppCompatSpinner spinner, AppCompatImageButton closeButton, AppCompatTextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.spinner = spinner;
        this.closeButton = closeButton;
        this.titleView = titleView;
    }

    public abstract void setSelectedValue(String selectedValue);

    // Getters of the bound variables, as the data binding compiler writes them.
    public String getSelectedValue() {
        // Returns null until a subclass assigns mSelectedValue, since the base class never writes
        // it.
        return mSelectedValue;
    }
}
