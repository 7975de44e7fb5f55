/*
 * Abstract data-binding base that holds a nullable count and a hidden flag for subclasses,
 * declaring only setCount for them to implement.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CountBinding extends ViewDataBinding {
    protected Integer count;
    protected boolean hidden;

    public abstract void setCount(Integer count);

    protected CountBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
