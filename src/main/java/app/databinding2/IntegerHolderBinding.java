/*
 * Abstract base holding one nullable Integer. IndicatorViewBinding's setValue writes this field
 * and its binding pass reads it.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class IntegerHolderBinding extends ViewDataBinding {

    protected IntegerHolderBinding(Object _bindingComponent, View _root, int localFieldCount) {
        super(_bindingComponent, _root, localFieldCount);
    }
    protected Integer value;
}
