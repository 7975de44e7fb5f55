package com.fenrevio.authentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.zenviren.fenrevio.R;
import views.LinkTextView;
import java.lang.Boolean;

/** View binding for fragment_login. */
public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView loginSubHeader;

  @NonNull
  public final MaterialButton declineButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final MaterialButton acceptButton;

  @NonNull
  public final TextView bodyView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final LinkTextView finePrint;

  @Nullable
  private Boolean isExpanded;

  private FragmentLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rootLayout, @NonNull TextView titleView, @NonNull TextView loginSubHeader, @NonNull MaterialButton declineButton, @NonNull MaterialButton secondaryButton, @NonNull MaterialButton acceptButton, @NonNull TextView bodyView, @NonNull MaterialButton actionButton, @NonNull LinkTextView finePrint) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.titleView = titleView;
    this.loginSubHeader = loginSubHeader;
    this.declineButton = declineButton;
    this.secondaryButton = secondaryButton;
    this.acceptButton = acceptButton;
    this.bodyView = bodyView;
    this.actionButton = actionButton;
    this.finePrint = finePrint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** Whether the step shows the sign-up form. */
  public void setIsExpanded(@Nullable Boolean isExpanded) {
    this.isExpanded = isExpanded;
  }

  @Nullable
  public Boolean getIsExpanded() {
    return isExpanded;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.rootLayout;
    ConstraintLayout rootLayout = rootView.findViewById(id);
    if (rootLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.titleView;
    TextView titleView = rootView.findViewById(id);
    if (titleView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.loginSubHeader;
    TextView loginSubHeader = rootView.findViewById(id);
    if (loginSubHeader == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.declineButton;
    MaterialButton declineButton = rootView.findViewById(id);
    if (declineButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.secondaryButton;
    MaterialButton secondaryButton = rootView.findViewById(id);
    if (secondaryButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.acceptButton;
    MaterialButton acceptButton = rootView.findViewById(id);
    if (acceptButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.bodyView;
    TextView bodyView = rootView.findViewById(id);
    if (bodyView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.actionButton;
    MaterialButton actionButton = rootView.findViewById(id);
    if (actionButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.finePrint;
    LinkTextView finePrint = rootView.findViewById(id);
    if (finePrint == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new FragmentLoginBinding((ConstraintLayout) rootView, rootLayout, titleView, loginSubHeader, declineButton, secondaryButton, acceptButton, bodyView, actionButton, finePrint);
  }
}
