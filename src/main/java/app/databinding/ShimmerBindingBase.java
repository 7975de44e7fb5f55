/*
 * Abstract ViewDataBinding base with no views or variables; ModularPageBinding receives one of its
 * included bindings as this type.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ShimmerBindingBase extends ViewDataBinding  {

    protected ShimmerBindingBase(Object _bindingComponent, View _root, int _localFieldCount
 ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
