/*
 * Base binding for a layout whose only exposed view is one MaterialButton; the root view and
 * binding component go straight to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonBinding extends ViewDataBinding {
  // views
  @NonNull
  public final MaterialButton button;

  protected ButtonBinding(Object bindingComponent, @NonNull View root, int localFieldCount,
      @NonNull MaterialButton button) {
    super(bindingComponent, root, localFieldCount);
    this.button = button;
  }
}
