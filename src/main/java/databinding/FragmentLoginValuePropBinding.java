/*
 * Holds typed references to the login value-prop layout's views: inflate() creates the view tree
 * and hands it to bind(), which looks up each required view by id and either builds the binding or
 * throws, naming the first view it could not find. Callers use getRoot() as the screen's view and
 * the public fields for its icon, its two texts and its two buttons.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.zenviren.fenrevio.R;

/** View binding for fragment_login_value_prop. */
public final class FragmentLoginValuePropBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  private FragmentLoginValuePropBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconView,
      @NonNull TextView titleView, @NonNull TextView subtitleView,
      @NonNull MaterialButton primaryButton, @NonNull MaterialButton secondaryButton) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginValuePropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching still gives the root layout params from that
    // parent; attaching happens separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_login_value_prop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginValuePropBinding bind(@NonNull View rootView) {
    // Each lookup sets id before searching, so when a view is missing, id still holds that view's
    // id: with no subtitleView the error names R.id.subtitleView, and the buttons are never
    // searched.
    int id = R.id.iconView;
    ImageView iconView = rootView.findViewById(id);
    if (iconView != null) {
      id = R.id.titleView;
      TextView titleView = rootView.findViewById(id);
      if (titleView != null) {
        id = R.id.subtitleView;
        TextView subtitleView = rootView.findViewById(id);
        if (subtitleView != null) {
          id = R.id.primaryButton;
          MaterialButton primaryButton = rootView.findViewById(id);
          if (primaryButton != null) {
            id = R.id.secondaryButton;
            MaterialButton secondaryButton = rootView.findViewById(id);
            if (secondaryButton != null) {
              // The root must be the LinearLayout that the layout declares; any other root view
              // fails this cast.
              return new FragmentLoginValuePropBinding((LinearLayout) rootView, iconView, titleView,
                  subtitleView, primaryButton, secondaryButton);
            }
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
