/*
 * Abstract base for a layout whose root is a progress view; it keeps no view fields and only
 * forwards the component, root and observed field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fenrevio.core.views.MarchingSquaresProgressView;

public abstract class ProgressBinding extends ViewDataBinding {



    protected ProgressBinding(Object bindingComponent, View root, int localFieldCount
        , MarchingSquaresProgressView root2) {
        super(bindingComponent, root, localFieldCount);
    }


}
