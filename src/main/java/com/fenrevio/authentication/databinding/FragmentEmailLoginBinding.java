/*
 * Gives typed access to the seventeen child views of the email login layout plus an optional
 * SignInViewModel. inflate builds the layout and passes its root to bind, which looks up each
 * child by id in a fixed order and throws NullPointerException naming the first id it cannot find.
 * Only after every lookup succeeds does the private constructor store the views, so a built
 * binding never holds a null view field. The view model is kept apart from the views: storing it
 * changes no view, and it stays null until setViewModel is called.
 */
package com.fenrevio.authentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.zenviren.fenrevio.R;
import app.factory.SignInViewModel;

/** View binding for fragment_email_login. */
public final class FragmentEmailLoginBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; bind casts whatever view it receives to
   * LinearLayout, so a root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final LinearLayout formContainer;

  @NonNull
  public final TextView emailLabel;

  /**
   * Like every public view field here it is final and set once in the constructor, so callers can
   * read and change the view's state but cannot replace the view.
   */
  @NonNull
  public final TextInputEditText emailEt;

  @NonNull
  public final TextView emailReqMsg;

  @NonNull
  public final TextView passwordLabel;

  /**
   * The wrapping layout and the inner edit field below are bound as two separate fields;
   * findViewById searches the whole tree, so the inner field is found however deeply it is nested.
   */
  @NonNull
  public final TextInputLayout passwordTil;

  @NonNull
  public final TextInputEditText passwordEt;

  @NonNull
  public final TextView passwordReqMsg;

  @NonNull
  public final TextView passwordReqErrorMsg;

  @NonNull
  public final TextView loginErrorMsg;

  @NonNull
  public final TextView passwordErrorMsg;

  /**
   * A container rather than a single TextView, so any text or button inside it is reached through
   * its children, not through this field directly.
   */
  @NonNull
  public final LinearLayout accountExistsErrorMsg;

  @NonNull
  public final MaterialButton loginInsteadBtn;

  @NonNull
  public final MaterialButton loginBtn;

  @NonNull
  public final MaterialButton forgotPasswordBtn;

  /**
   * Not final and not tied to any view; it holds only what setViewModel last stored.
   */
  @Nullable
  private SignInViewModel viewModel;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null;
   * the parameter order must match bind's final constructor call exactly.
   */
  private FragmentEmailLoginBinding(@NonNull LinearLayout rootView, @NonNull ScrollView scrollView, @NonNull LinearLayout header, @NonNull LinearLayout formContainer, @NonNull TextView emailLabel, @NonNull TextInputEditText emailEt, @NonNull TextView emailReqMsg, @NonNull TextView passwordLabel, @NonNull TextInputLayout passwordTil, @NonNull TextInputEditText passwordEt, @NonNull TextView passwordReqMsg, @NonNull TextView passwordReqErrorMsg, @NonNull TextView loginErrorMsg, @NonNull TextView passwordErrorMsg, @NonNull LinearLayout accountExistsErrorMsg, @NonNull MaterialButton loginInsteadBtn, @NonNull MaterialButton loginBtn, @NonNull MaterialButton forgotPasswordBtn) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.header = header;
    this.formContainer = formContainer;
    this.emailLabel = emailLabel;
    this.emailEt = emailEt;
    this.emailReqMsg = emailReqMsg;
    this.passwordLabel = passwordLabel;
    this.passwordTil = passwordTil;
    this.passwordEt = passwordEt;
    this.passwordReqMsg = passwordReqMsg;
    this.passwordReqErrorMsg = passwordReqErrorMsg;
    this.loginErrorMsg = loginErrorMsg;
    this.passwordErrorMsg = passwordErrorMsg;
    this.accountExistsErrorMsg = accountExistsErrorMsg;
    this.loginInsteadBtn = loginInsteadBtn;
    this.loginBtn = loginBtn;
    this.forgotPasswordBtn = forgotPasswordBtn;
  }

  /**
   * Satisfies ViewBinding with the same LinearLayout that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** The form's view model. */
  public void setViewModel(@Nullable SignInViewModel viewModel) {
    // Only keeps the reference; no view is refreshed, and passing null clears it so getViewModel
    // returns null again.
    this.viewModel = viewModel;
  }

  /**
   * Returns whatever setViewModel last stored, or null if it was never called.
   */
  @Nullable
  public SignInViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Inflates with attachToRoot false so parent only supplies layout params, then attaches by hand
   * when asked; with attachToParent true, parent must be non-null because addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentEmailLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_email_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmailLoginBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so a failure message names the view being sought; a
    // layout lacking emailEt throws with the resource name of R.id.emailEt.
    int id;
    id = R.id.scrollView;
    ScrollView scrollView = rootView.findViewById(id);
    if (scrollView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // Lookups run top to bottom and stop at the first miss: a layout missing both header and
    // loginBtn reports only header.
    id = R.id.header;
    LinearLayout header = rootView.findViewById(id);
    if (header == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.formContainer;
    LinearLayout formContainer = rootView.findViewById(id);
    if (formContainer == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.emailLabel;
    TextView emailLabel = rootView.findViewById(id);
    if (emailLabel == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.emailEt;
    TextInputEditText emailEt = rootView.findViewById(id);
    if (emailEt == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.emailReqMsg;
    TextView emailReqMsg = rootView.findViewById(id);
    if (emailReqMsg == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.passwordLabel;
    TextView passwordLabel = rootView.findViewById(id);
    if (passwordLabel == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.passwordTil;
    TextInputLayout passwordTil = rootView.findViewById(id);
    if (passwordTil == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.passwordEt;
    TextInputEditText passwordEt = rootView.findViewById(id);
    if (passwordEt == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.passwordReqMsg;
    TextView passwordReqMsg = rootView.findViewById(id);
    if (passwordReqMsg == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.passwordReqErrorMsg;
    TextView passwordReqErrorMsg = rootView.findViewById(id);
    if (passwordReqErrorMsg == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.loginErrorMsg;
    TextView loginErrorMsg = rootView.findViewById(id);
    if (loginErrorMsg == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.passwordErrorMsg;
    TextView passwordErrorMsg = rootView.findViewById(id);
    if (passwordErrorMsg == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.accountExistsErrorMsg;
    LinearLayout accountExistsErrorMsg = rootView.findViewById(id);
    if (accountExistsErrorMsg == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.loginInsteadBtn;
    MaterialButton loginInsteadBtn = rootView.findViewById(id);
    if (loginInsteadBtn == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.loginBtn;
    MaterialButton loginBtn = rootView.findViewById(id);
    if (loginBtn == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.forgotPasswordBtn;
    MaterialButton forgotPasswordBtn = rootView.findViewById(id);
    if (forgotPasswordBtn == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // Reached only after all seventeen lookups succeed; the root cast to LinearLayout is the last
    // check that can fail.
    return new FragmentEmailLoginBinding((LinearLayout) rootView, scrollView, header, formContainer, emailLabel, emailEt, emailReqMsg, passwordLabel, passwordTil, passwordEt, passwordReqMsg, passwordReqErrorMsg, loginErrorMsg, passwordErrorMsg, accountExistsErrorMsg, loginInsteadBtn, loginBtn, forgotPasswordBtn);
  }
}
