/*
 * Abstract data-binding base that adds no views or variables and only forwards its component, root
 * view and local field count to ViewDataBinding.
 */
package app.storepage.ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseLayoutBinding extends ViewDataBinding {

    // ~ constructors/destructors ======================================================================================

    protected BaseLayoutBinding(final Object component, final View root, final int localFieldCount) {
        super(component, root, localFieldCount);
    }
}
