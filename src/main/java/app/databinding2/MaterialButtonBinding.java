/*
 * Abstract binding that exposes one MaterialButton as a public field, filled by subclasses such as
 * ButtonContainerBinding. The static bind methods attach a binding to a view inflated from the
 * materialButton layout. The one-argument form supplies the default DataBindingComponent.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.LayoutIds;

public abstract class MaterialButtonBinding extends ViewDataBinding {

  public final com.google.android.material.button.MaterialButton button;

  protected MaterialButtonBinding(Object _bindingComponent, View _root, int localFieldCount,
      com.google.android.material.button.MaterialButton button) {
    super(_bindingComponent, _root, localFieldCount);

    this.button = button;
  }

  public static MaterialButtonBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MaterialButtonBinding bind(View view, Object component) {
    return (MaterialButtonBinding) ViewDataBinding.bind(component, view, LayoutIds.materialButton);
  }
}
