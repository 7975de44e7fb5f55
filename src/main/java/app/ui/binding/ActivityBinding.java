/*
 * Abstract data binding for the activity layout that exposes its views and included child bindings
 * as public final fields. ActivityBindingImpl maps the inflated view tree into slots and passes
 * them through the constructor. That constructor's parameter order differs from the field order,
 * and its parameter names do not always match the field they fill. inflate() inflates
 * LayoutRes.activity_layout through ViewDataBinding.inflateInternal and casts the result to this
 * type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.ButtonBinding;
import app.databinding2.ButtonRowBinding2;
import app.databinding2.CountBinding;
import app.resources.ids.LayoutRes;

import com.google.android.material.button.MaterialButton;

public abstract class ActivityBinding extends ViewDataBinding {
  public final LinearLayout bottomContainer;

  public final MaterialButton actionButton;

  public final LinearLayout container;

  /**
   * Filled from the constructor's view parameter. It is null when the inflated layout has nothing
   * in the card slot.
   */
  public final CardViewBinding card;

  public final LinearLayout contentContainer;

  /**
   * Filled from the constructor's baseBinding2 parameter.
   */
  public final BaseBinding includedBinding;

  public final EditText searchField;

  public final FooterBinding footer;

  public final GridLayout grid;

  public final FrameLayout frame;

  /**
   * Filled from the constructor's includedBinding2 parameter.
   */
  public final ButtonBinding emptyState;

  public final ProgressBar progressBar;

  public final LinearLayout loadingContainer;

  public final RecyclerView recyclerView;

  public final ScrollView scrollView;

  public final Toolbar toolbar;

  public final ButtonRowBinding2 header;

  public final CountBinding errorView;

  /**
   * Subclasses pass arguments positionally in this parameter order, not the field order above.
   * _localFieldCount tells the base class how many observable local fields to track.
   */
  protected ActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomContainer, MaterialButton actionButton, ButtonRowBinding2 header,
      CardViewBinding view, BaseBinding baseBinding2,
      ButtonBinding includedBinding2,
      ProgressBar progressBar, LinearLayout loadingContainer, LinearLayout contentContainer,
      EditText searchField, FooterBinding footer, FrameLayout frame, RecyclerView recyclerView,
      ScrollView scrollView, Toolbar toolbar, GridLayout grid, LinearLayout container,
      CountBinding errorView) {
    super(_bindingComponent, _root, _localFieldCount
    );
    this.actionButton = actionButton;
    this.container = container;
    this.card = view;
    this.contentContainer = contentContainer;
    this.includedBinding = baseBinding2;
    this.header = header;
    this.searchField = searchField;
    this.footer = footer;
    this.grid = grid;
    this.frame = frame;
    this.emptyState = includedBinding2;
    this.progressBar = progressBar;
    this.loadingContainer = loadingContainer;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.bottomContainer = bottomContainer;
    this.errorView = errorView;
  }

  /**
   * attachToRoot controls whether the inflated view is added to root, as with LayoutInflater.
   */
  public static ActivityBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Passes the component from androidx.databinding.DataBindingUtil.getDefaultComponent() to the four-argument overload.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (ActivityBinding) inflateInternal(inflater, LayoutRes.activity_layout, root, attachToRoot, component);
  }

}
