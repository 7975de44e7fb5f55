/*
 * Base for data bindings whose layout exposes one avatar image view, stored once at construction
 * for subclasses and callers to read.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractAvatarBinding extends ViewDataBinding {
  public final ImageView avatarImage;

  protected AbstractAvatarBinding(Object bindingComponent, View root, int localFieldCount,
      ImageView avatarImage) {
    super(bindingComponent, root, localFieldCount);
    this.avatarImage = avatarImage;
  }
}
