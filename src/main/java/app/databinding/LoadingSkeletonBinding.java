/*
 * Abstract base for loading-skeleton bindings that adds nothing and only passes construction
 * through to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LoadingSkeletonBinding extends ViewDataBinding{
    
    protected LoadingSkeletonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
