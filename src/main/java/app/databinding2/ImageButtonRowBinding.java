/*
 * Abstract base for a row with an icon, title, subtitle and action button that keeps only the
 * button and the subtitle as public fields. The static bind methods attach a binding to a view
 * already inflated from the imageButtonRow layout. The one-argument form supplies the default
 * DataBindingComponent.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.LayoutIds;

public abstract class ImageButtonRowBinding extends ViewDataBinding {

    public final com.google.android.material.button.MaterialButton actionButton;
    public final android.widget.TextView subtitle;

    protected ImageButtonRowBinding(Object _bindingComponent, View _root, int localFieldCount,
                                    android.widget.ImageView icon,
                                    android.widget.TextView title,
                                    com.google.android.material.button.MaterialButton actionButton,
                                    android.widget.TextView subtitle) {
        super(_bindingComponent, _root, localFieldCount);

        this.actionButton = actionButton;
        this.subtitle = subtitle;
    }

    public static ImageButtonRowBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ImageButtonRowBinding bind(View view, Object component) {
        // The layout id selects which binding class the library builds for the view, and the cast
        // expects that class to be an ImageButtonRowBinding.
        return (ImageButtonRowBinding) ViewDataBinding.bind(component, view, LayoutIds.imageButtonRow);
    }
}
