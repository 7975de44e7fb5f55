/*
 * Abstract binding that holds one nullable Integer value and leaves setValue to subclasses.
 * IntegerBindingImpl implements it: it stores the value and turns it into a background color.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class IntegerBinding extends ViewDataBinding {

    @Nullable
    protected Integer value;

    public abstract void setValue(@Nullable Integer value);

    protected IntegerBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
