/*
 * Abstract data binding whose one public field holds a View handed in by the subclass constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractLoadingRowBinding extends ViewDataBinding {
    public final View root;

  protected AbstractLoadingRowBinding(Object _bindingComponent, View _root, int _localFieldCount
      , View root
   ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
  }
}
