/*
 * Abstract data binding base with no variables or views; the constructor just forwards to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SkeletonBindingBase extends ViewDataBinding {

    protected SkeletonBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
