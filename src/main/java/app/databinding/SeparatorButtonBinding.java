/*
 * Abstract holder for a button, a label and a text variable, with setText left abstract.
 * DeleteAllBinding implements setText by storing the text, setting a dirty bit and requesting a
 * rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class SeparatorButtonBinding extends ViewDataBinding  {

    @NonNull
    public final MaterialButton button;
    @NonNull
    public final AppCompatTextView label;
    /**
     * Last value passed to setText, which the subclass's executeBindings reads; it is null until
     * set.
     */
    protected String text;

    protected SeparatorButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton button, AppCompatTextView label
 ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.label = label;
    }

    public abstract void setText(@Nullable String Text);

    // Getters of the bound variables, as the data binding compiler writes them.
    public String getText() {
        return text;
    }
}
