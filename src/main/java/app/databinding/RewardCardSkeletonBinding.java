/*
 * Abstract data binding base with no variables or views; the constructor only forwards its
 * arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RewardCardSkeletonBinding extends ViewDataBinding {

    protected RewardCardSkeletonBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
