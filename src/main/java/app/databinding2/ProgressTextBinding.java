/*
 * Base binding for a label beside a progress bar. It holds a boxed loading flag and a subtitle as
 * bindable values for a subclass to bind.
 */
package app.databinding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressTextBinding extends ViewDataBinding {
  // fields
  @Bindable
  protected Boolean loading;
  @Bindable
  protected String subtitle;

  // views
  @NonNull
  public final TextView label;
  @NonNull
  public final ProgressBar progressBar;

  /**
   * The label and the progress bar are passed in that order; the loading and subtitle fields stay
   * null until a subclass sets them.
   */
  protected ProgressTextBinding(Object bindingComponent, @NonNull View root, int localFieldCount,
      @NonNull TextView label, @NonNull ProgressBar progressBar) {
    super(bindingComponent, root, localFieldCount);
    this.label = label;
    this.progressBar = progressBar;
  }
}
