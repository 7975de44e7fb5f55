/*
 * Binds the login layout's eight child views and keeps one flag that drives the fine-print text's
 * visibility. bind looks the views up from one id array into a parallel View array, then casts
 * each by position into the constructor, so the array order and the constructor's parameter order
 * must stay in step. setExpanded is the only method here that changes finePrint's visibility.
 */
package com.fenrevio.authentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.zenviren.fenrevio.R;

/** View binding for fragment_login, with its one variable: whether the sign-up form is expanded. */
public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, assigned from it in the constructor, so callers reach the root
   * either through this field or through getRoot.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView loginSubHeader;

  @NonNull
  public final MaterialButton acceptButton;

  @NonNull
  public final MaterialButton declineButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final TextView bodyView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final TextView finePrint;

  /**
   * Starts false and is never read from the view, so until setExpanded is first called it says
   * nothing about finePrint's inflated visibility.
   */
  private boolean expanded;

  private FragmentLoginBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleView,
      @NonNull TextView loginSubHeader, @NonNull MaterialButton acceptButton,
      @NonNull MaterialButton declineButton, @NonNull MaterialButton secondaryButton,
      @NonNull TextView bodyView, @NonNull MaterialButton actionButton, @NonNull TextView finePrint) {
    this.rootView = rootView;
    this.rootLayout = rootView;
    this.titleView = titleView;
    this.loginSubHeader = loginSubHeader;
    this.acceptButton = acceptButton;
    this.declineButton = declineButton;
    this.secondaryButton = secondaryButton;
    this.bodyView = bodyView;
    this.actionButton = actionButton;
    this.finePrint = finePrint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public boolean isExpanded() {
    return expanded;
  }

  /** The sign-up form shows its fine print. */
  public void setExpanded(boolean expanded) {
    this.expanded = expanded;
    // GONE rather than INVISIBLE, so the collapsed fine print takes no space in the
    // ConstraintLayout's layout.
    finePrint.setVisibility(expanded ? View.VISIBLE : View.GONE);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Positions are fixed: index 0 is titleView and index 7 is finePrint, in constructor order;
    // reordering this array without the casts below either throws ClassCastException or puts a
    // view in the wrong field.
    int[] ids = {R.id.titleView, R.id.loginSubHeader, R.id.acceptButton, R.id.declineButton,
        R.id.secondaryButton, R.id.bodyView, R.id.actionButton, R.id.finePrint};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = rootView.findViewById(ids[i]);
      // The loop stops at the first missing id, so later ids are never looked up and only that one
      // is named in the message.
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: "
            .concat(rootView.getResources().getResourceName(ids[i])));
      }
    }
    return new FragmentLoginBinding((ConstraintLayout) rootView, (TextView) views[0], (TextView) views[1],
        (MaterialButton) views[2], (MaterialButton) views[3], (MaterialButton) views[4],
        (TextView) views[5], (MaterialButton) views[6], (TextView) views[7]);
  }
}
