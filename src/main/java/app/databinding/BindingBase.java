/*
 * Abstract ViewDataBinding base that adds nothing of its own: its constructor forwards the
 * component, root view and local field count unchanged.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BindingBase extends ViewDataBinding  {

    protected BindingBase(Object _bindingComponent, View _root, int _localFieldCount
 ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
