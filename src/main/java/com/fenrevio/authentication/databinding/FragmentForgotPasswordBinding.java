/*
 * Gives typed access to the seven child views of the forgot-password layout. inflate builds the
 * layout and passes its root to bind, which looks up each child by id in a fixed order and throws
 * NullPointerException naming the first id it cannot find. Only after every lookup succeeds does
 * the private constructor store the views, so a built binding never holds a null field. No view
 * model or other state is kept.
 */
package com.fenrevio.authentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.zenviren.fenrevio.R;

/** View binding for fragment_forgot_password. */
public final class FragmentForgotPasswordBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextInputEditText inputField;

  /**
   * Both message fields, this one and successMessage, are containers, so their text or icons are
   * reached through their children.
   */
  @NonNull
  public final LinearLayout errorMessage;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final LinearLayout successMessage;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final MaterialButton actionButton;

  /**
   * Private so instances come only from bind; parameter order must match bind's constructor call.
   */
  private FragmentForgotPasswordBinding(@NonNull LinearLayout rootView, @NonNull TextView labelView, @NonNull TextInputEditText inputField, @NonNull LinearLayout errorMessage, @NonNull TextView subtitleView, @NonNull LinearLayout successMessage, @NonNull TextView footerText, @NonNull MaterialButton actionButton) {
    this.rootView = rootView;
    this.labelView = labelView;
    this.inputField = inputField;
    this.errorMessage = errorMessage;
    this.subtitleView = subtitleView;
    this.successMessage = successMessage;
    this.footerText = footerText;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * attachToRoot is false during inflation so parent only provides layout params; attachToParent
   * true requires a non-null parent, since addView is called on it.
   */
  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPasswordBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the exception names the view being sought; a layout without
    // footerText fails with R.id.footerText's resource name, after the first five lookups have
    // passed.
    int id;
    id = R.id.labelView;
    TextView labelView = rootView.findViewById(id);
    if (labelView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.inputField;
    TextInputEditText inputField = rootView.findViewById(id);
    if (inputField == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.errorMessage;
    LinearLayout errorMessage = rootView.findViewById(id);
    if (errorMessage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.subtitleView;
    TextView subtitleView = rootView.findViewById(id);
    if (subtitleView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.successMessage;
    LinearLayout successMessage = rootView.findViewById(id);
    if (successMessage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.footerText;
    TextView footerText = rootView.findViewById(id);
    if (footerText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.actionButton;
    MaterialButton actionButton = rootView.findViewById(id);
    if (actionButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The cast to LinearLayout throws ClassCastException if the root is of another type.
    return new FragmentForgotPasswordBinding((LinearLayout) rootView, labelView, inputField, errorMessage, subtitleView, successMessage, footerText, actionButton);
  }
}
