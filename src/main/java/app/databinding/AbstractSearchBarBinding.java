/*
 * Base for search bar bindings that exposes the container, search view and frame, and leaves
 * applying the query variable to subclasses through setQuery.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class AbstractSearchBarBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final FrameLayout frame;

  /**
   * The base class never reads this field; a subclass's setQuery decides how the query reaches the
   * views.
   */
  protected String query;

  protected AbstractSearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, MaterialCardView card, SearchView searchView,
      FrameLayout frame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.searchView = searchView;
    this.frame = frame;
  }

  public abstract void setQuery(String query);
}
