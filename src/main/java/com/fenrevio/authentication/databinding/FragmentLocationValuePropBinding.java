/*
 * Binds the three buttons of the location value-prop layout. bind checks them in nested order,
 * primary then secondary then tertiary, and builds the binding only when all three are found; any
 * miss falls through to one shared throw after the nested checks.
 */
package com.fenrevio.authentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.zenviren.fenrevio.R;

/** View binding for fragment_location_value_prop. */
public final class FragmentLocationValuePropBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final MaterialButton tertiaryButton;

  private FragmentLocationValuePropBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton primaryButton, @NonNull MaterialButton secondaryButton,
      @NonNull MaterialButton tertiaryButton) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With attachToParent true, parent must be non-null, because addView is called on it after
   * inflation.
   */
  @NonNull
  public static FragmentLocationValuePropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_location_value_prop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationValuePropBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so the shared throw names the first missing button: with
    // primary found and secondary missing, id is R.id.secondaryButton and tertiary is never
    // searched.
    int id = R.id.primaryButton;
    MaterialButton primaryButton = rootView.findViewById(id);
    if (primaryButton != null) {
      id = R.id.secondaryButton;
      MaterialButton secondaryButton = rootView.findViewById(id);
      if (secondaryButton != null) {
        id = R.id.tertiaryButton;
        MaterialButton tertiaryButton = rootView.findViewById(id);
        if (tertiaryButton != null) {
          return new FragmentLocationValuePropBinding((LinearLayout) rootView, primaryButton,
              secondaryButton, tertiaryButton);
        }
      }
    }
    // Reached only when a lookup returned null; getResourceName turns the stored id into the name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
