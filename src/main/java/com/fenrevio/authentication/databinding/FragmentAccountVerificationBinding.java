/*
 * Ties the fragment_account_verification layout to typed references for its eleven named views,
 * and holds a sign-up view model that a caller sets. inflate creates the layout from resources,
 * adds it to a parent only when asked, and hands the root to bind. bind finds each view by id in a
 * fixed order and stops with an exception at the first one that is missing. The root is kept as a
 * LinearLayout and returned by getRoot; the model is only stored and returned by its accessors.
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
import com.google.android.material.textfield.TextInputEditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.zenviren.fenrevio.R;
import app.factory.SignUpViewModel;

/** View binding for fragment_account_verification. */
public final class FragmentAccountVerificationBinding implements ViewBinding {
  /**
   * The layout's top view; bind casts it to LinearLayout before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextInputEditText codeEt;

  @NonNull
  public final TextView verificationRequirementsMessage;

  @NonNull
  public final LinearLayout errorMessage;

  @NonNull
  public final LinearLayout successMessage;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  /**
   * Null until setModel is called; nothing in this class reads it except getModel.
   */
  @Nullable
  private SignUpViewModel model;

  /**
   * Only bind calls this, and only after it has found every view, so each view field is non-null.
   */
  private FragmentAccountVerificationBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar, @NonNull Toolbar toolbar, @NonNull TextView subtitleText, @NonNull TextView captionText, @NonNull TextInputEditText codeEt, @NonNull TextView verificationRequirementsMessage, @NonNull LinearLayout errorMessage, @NonNull LinearLayout successMessage, @NonNull MaterialButton closeButton, @NonNull MaterialButton primaryButton, @NonNull MaterialButton secondaryButton) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.toolbar = toolbar;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.codeEt = codeEt;
    this.verificationRequirementsMessage = verificationRequirementsMessage;
    this.errorMessage = errorMessage;
    this.successMessage = successMessage;
    this.closeButton = closeButton;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view bind received, typed as LinearLayout.
    return rootView;
  }

  /** The verification's view model. */
  public void setModel(@Nullable SignUpViewModel model) {
    // Only stores the reference; nothing in this class passes it on to the views.
    this.model = model;
  }

  @Nullable
  public SignUpViewModel getModel() {
    return model;
  }

  @NonNull
  public static FragmentAccountVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with the attach flag false, so the inflater returns the layout's own root
    // rather than the parent. Attaching, when wanted, is done on the next lines.
    View root = inflater.inflate(R.layout.fragment_account_verification, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountVerificationBinding bind(@NonNull View rootView) {
    // Reused for each lookup so that the error message can name the id that failed.
    int id;
    id = R.id.appBar;
    AppBarLayout appBar = rootView.findViewById(id);
    if (appBar == null) {
      // The first missing view stops the binding, and ids after it are not checked.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.toolbar;
    Toolbar toolbar = rootView.findViewById(id);
    if (toolbar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.subtitleText;
    TextView subtitleText = rootView.findViewById(id);
    if (subtitleText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.captionText;
    TextView captionText = rootView.findViewById(id);
    if (captionText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.codeEt;
    TextInputEditText codeEt = rootView.findViewById(id);
    if (codeEt == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.verificationRequirementsMessage;
    TextView verificationRequirementsMessage = rootView.findViewById(id);
    if (verificationRequirementsMessage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.errorMessage;
    LinearLayout errorMessage = rootView.findViewById(id);
    if (errorMessage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.successMessage;
    LinearLayout successMessage = rootView.findViewById(id);
    if (successMessage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.closeButton;
    MaterialButton closeButton = rootView.findViewById(id);
    if (closeButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.primaryButton;
    MaterialButton primaryButton = rootView.findViewById(id);
    if (primaryButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.secondaryButton;
    MaterialButton secondaryButton = rootView.findViewById(id);
    if (secondaryButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The cast throws ClassCastException if the root is not a LinearLayout, even when all eleven
    // views were found.
    return new FragmentAccountVerificationBinding((LinearLayout) rootView, appBar, toolbar, subtitleText, captionText, codeEt, verificationRequirementsMessage, errorMessage, successMessage, closeButton, primaryButton, secondaryButton);
  }
}
