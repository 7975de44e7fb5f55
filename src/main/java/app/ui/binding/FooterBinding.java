/*
 * Abstract data-binding base for a footer layout. It keeps the layout's GridLayout in a public
 * field that the constructor sets once.
 */
package app.ui.binding;

import android.view.View;
import android.widget.GridLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FooterBinding extends ViewDataBinding {
  public final GridLayout grid;

  protected FooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GridLayout grid) {
    super(_bindingComponent, _root, _localFieldCount
    );
    this.grid = grid;
  }
}
