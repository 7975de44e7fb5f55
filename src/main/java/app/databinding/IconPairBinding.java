/*
 * Abstract base binding for a layout with two icons and two text views. Its constructor accepts
 * those views but passes only the root and field count to ViewDataBinding, and it keeps no view
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconPairBinding extends ViewDataBinding {

    protected IconPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView mailInStatusLabel, TextView rightHandText, ImageView leftIcon,
        ImageView rightIcon) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
