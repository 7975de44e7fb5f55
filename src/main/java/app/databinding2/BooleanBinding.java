/*
 * Abstract binding that holds one boolean value and leaves setValue to subclasses.
 * BooleanBindingImpl implements it: it stores the value and schedules a rebind.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class BooleanBinding extends ViewDataBinding {

    protected boolean value;

    public abstract void setValue(boolean value);

    protected BooleanBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
