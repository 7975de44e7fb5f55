/*
 * Abstract data-binding base for a layout with a base text and a content text. Its constructor
 * accepts both TextViews but stores neither.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding extends ViewDataBinding {

  protected BaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView baseText, TextView contentText) {
    super(_bindingComponent, _root, _localFieldCount
    );
  }
}
