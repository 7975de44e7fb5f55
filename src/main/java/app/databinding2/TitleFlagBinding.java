/*
 * Base binding holding a title string and a boxed hasSavings flag, which may be null as well as
 * true or false. Subclasses implement both setters to store the value and request a rebind.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TitleFlagBinding extends ViewDataBinding {
    // fields
    @Bindable
    protected String title;
    @Bindable
    protected Boolean hasSavings;

    protected TitleFlagBinding(Object bindingComponent, @NonNull View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setTitle(@Nullable String title);

    public abstract void setHasSavings(@Nullable Boolean hasSavings);
}
