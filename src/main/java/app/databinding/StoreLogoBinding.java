package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the offer details header loading skeleton: a shimmer standing in for the store logo
 * and title while the offer loads. It holds no views or variables of its own.
 */
public abstract class StoreLogoBinding extends ViewDataBinding {

    protected StoreLogoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
