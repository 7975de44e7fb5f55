/*
 * Abstract base for ButtonLayoutBinding that receives the four row views from its subclass. Only
 * the LinearLayout container and the action button are kept as public fields; the title and
 * subtitle parameters are accepted but not stored.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonRowBinding2 extends ViewDataBinding {

    public final android.widget.LinearLayout container;
    public final com.google.android.material.button.MaterialButton actionButton;

    protected ButtonRowBinding2(Object _bindingComponent, View _root, int localFieldCount,
                                android.widget.LinearLayout container,
                                android.widget.TextView subtitle,
                                com.google.android.material.button.MaterialButton actionButton,
                                android.widget.TextView title) {
        // localFieldCount is the number of observable fields the library tracks;
        // ButtonLayoutBinding passes 0.
        super(_bindingComponent, _root, localFieldCount);

        this.container = container;
        this.actionButton = actionButton;
    }
}
