/*
 * Abstract base with no members of its own, extended by SearchCategoriesLoadingBinding; it passes
 * its constructor arguments straight to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ShimmerBaseBinding3 extends ViewDataBinding {

    protected ShimmerBaseBinding3(Object _bindingComponent, View _root, int localFieldCount) {
        super(_bindingComponent, _root, localFieldCount);
    }
}
