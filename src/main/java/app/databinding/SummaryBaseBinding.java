/*
 * Base binding that exposes the single summary TextView; a subclass constructor supplies the view
 * and passes it on with the component and local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SummaryBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView summary;

  protected SummaryBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView summary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.summary = summary;
  }
}
