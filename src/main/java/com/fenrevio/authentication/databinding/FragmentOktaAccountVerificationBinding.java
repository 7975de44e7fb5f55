/*
 * Binds the account-verification layout: an app bar and its toolbar, a title, a success-message
 * container and three buttons, plus an optional ActivationViewModel. inflate builds the layout and
 * passes its root to bind, which finds each view by id in a fixed order and throws
 * NullPointerException on the first one absent; the private constructor only stores what bind
 * found. The view model is held apart from the views, so setting it leaves every view unchanged.
 */
package com.fenrevio.authentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.zenviren.fenrevio.R;
import app.factory.ActivationViewModel;

/** View binding for fragment_okta_account_verification. */
public final class FragmentOktaAccountVerificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The app bar and the toolbar are bound as separate fields; findViewById searches the whole
   * tree, so the toolbar is found wherever it is nested.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView title;

  /**
   * A container rather than a TextView, so its message content is reached through its children.
   */
  @NonNull
  public final LinearLayout successMessage;

  @NonNull
  public final MaterialButton positiveButton;

  @NonNull
  public final MaterialButton negativeButton;

  @NonNull
  public final MaterialButton actionButton;

  /**
   * Not tied to any view; holds only what setViewModel last stored, and null before that.
   */
  @Nullable
  private ActivationViewModel viewModel;

  /**
   * Private so instances come only from bind, after every argument has been checked for null.
   */
  private FragmentOktaAccountVerificationBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar, @NonNull Toolbar toolbar, @NonNull TextView title, @NonNull LinearLayout successMessage, @NonNull MaterialButton positiveButton, @NonNull MaterialButton negativeButton, @NonNull MaterialButton actionButton) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.toolbar = toolbar;
    this.title = title;
    this.successMessage = successMessage;
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** The activation's view model. */
  public void setViewModel(@Nullable ActivationViewModel viewModel) {
    // Only stores the reference; no view is updated, and null clears it.
    this.viewModel = viewModel;
  }

  /**
   * Returns the last value given to setViewModel, or null if none was given.
   */
  @Nullable
  public ActivationViewModel getViewModel() {
    return viewModel;
  }

  /**
   * attachToRoot is false so parent only supplies layout params; attachToParent true requires a
   * non-null parent because addView is called on it.
   */
  @NonNull
  public static FragmentOktaAccountVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_okta_account_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOktaAccountVerificationBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so the exception names the missing view; a layout
    // lacking negativeButton fails with that id's resource name after the first five lookups pass.
    int id;
    id = R.id.appBar;
    AppBarLayout appBar = rootView.findViewById(id);
    if (appBar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.toolbar;
    Toolbar toolbar = rootView.findViewById(id);
    if (toolbar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.title;
    TextView title = rootView.findViewById(id);
    if (title == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.successMessage;
    LinearLayout successMessage = rootView.findViewById(id);
    if (successMessage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.positiveButton;
    MaterialButton positiveButton = rootView.findViewById(id);
    if (positiveButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.negativeButton;
    MaterialButton negativeButton = rootView.findViewById(id);
    if (negativeButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.actionButton;
    MaterialButton actionButton = rootView.findViewById(id);
    if (actionButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // Reached only when all seven lookups succeed; the root cast to LinearLayout throws
    // ClassCastException for any other root type.
    return new FragmentOktaAccountVerificationBinding((LinearLayout) rootView, appBar, toolbar, title, successMessage, positiveButton, negativeButton, actionButton);
  }
}
