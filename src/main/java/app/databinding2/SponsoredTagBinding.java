/*
 * Abstract base binding that carries one bindable Boolean flag and no view references; a subclass
 * supplies the views and any setter.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.Bindable;

public abstract class SponsoredTagBinding extends androidx.databinding.ViewDataBinding
{
  @Bindable
  protected Boolean flag;
  protected SponsoredTagBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
