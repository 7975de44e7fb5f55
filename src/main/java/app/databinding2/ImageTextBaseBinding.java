/*
 * Abstract base for an image-and-text binding. Its constructor takes title, image and subtitle
 * views, and passes only the component, root and field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBaseBinding extends ViewDataBinding  {

    protected ImageTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
, TextView titleView, ImageView imageView, TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }

}
