/*
 * Abstract data-binding base with no view fields or variables; its constructor only forwards the
 * component, root view and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ShimmerBindingBase2 extends ViewDataBinding {

    protected ShimmerBindingBase2(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
