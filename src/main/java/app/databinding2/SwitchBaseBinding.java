/*
 * Declares the views and bindable values of a row that pairs a text label with a material switch.
 * A concrete subclass supplies the setters, which store key and checked and schedule the view
 * update.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Base of a key shown beside a switch, as the debug lists show a boolean entry.
 */
public abstract class SwitchBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView keyView;
    @NonNull
    public final SwitchMaterial switchView;

    @Bindable
    protected String key;
    /**
     * Boxed, so it can be null before the first setChecked. SwitchBinding unboxes a null as false.
     */
    @Bindable
    protected Boolean checked;

    protected SwitchBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView keyView, SwitchMaterial switchView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.keyView = keyView;
        this.switchView = switchView;
    }

    public abstract void setKey(@Nullable String key);

    public abstract void setChecked(@Nullable Boolean checked);
}
