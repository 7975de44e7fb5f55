/*
 * Holds direct references to the views of the notification center screen and builds them from an
 * inflated layout without data binding variables. inflate always inflates detached, optionally
 * adds the root to the parent itself, and then delegates to bind. bind looks up each required
 * child by id in a fixed order and wraps the two included layouts in their own binding classes. It
 * constructs the holder only when every lookup succeeds; otherwise it reports the first missing
 * id, and the holder's fields never change after construction.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.databinding2.ImageButtonRowBinding;
import app.databinding2.MaterialButtonBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zenviren.fenrevio.R;

public final class FragmentNotificationCenterBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Binding of the included generic error layout, created by ImageButtonRowBinding.bind on the
   * found view.
   */
  @NonNull
  public final ImageButtonRowBinding genericError;

  /**
   * Binding of the included no-connectivity layout, created by MaterialButtonBinding.bind on the
   * found view.
   */
  @NonNull
  public final MaterialButtonBinding noConnectivity;

  @NonNull
  public final TextView noMessages;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  private FragmentNotificationCenterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull ImageButtonRowBinding genericError,
      @NonNull MaterialButtonBinding noConnectivity, @NonNull TextView noMessages,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recycler,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull Toolbar toolbar,
      @NonNull CollapsingToolbarLayout toolbarLayout) {
    this.rootView = rootView;
    this.genericError = genericError;
    this.noConnectivity = noConnectivity;
    this.noMessages = noMessages;
    this.progressBar = progressBar;
    this.recycler = recycler;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout's own root rather than
    // the parent, which is what bind needs. When attachToParent is true, parent must not be null,
    // because the root is added to it directly.
    View root = inflater.inflate(R.layout.fragment_notification_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationCenterBinding bind(@NonNull View rootView) {
    // id holds the view id currently looked up, so a missing view can be reported by name
    int id;
    // A failed lookup jumps past the return to the throw below. The ids are checked in this order,
    // so when several views are missing only the first one, starting with appbar_layout, is named.
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.generic_error;
      View genericError = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (genericError == null) {
        break missingId;
      }
      // Included layouts are first found as plain Views and then wrapped, so a missing include
      // fails before its bind call runs.
      ImageButtonRowBinding binding_genericError = ImageButtonRowBinding.bind(genericError);

      id = R.id.no_connectivity;
      View noConnectivity = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (noConnectivity == null) {
        break missingId;
      }
      MaterialButtonBinding binding_noConnectivity = MaterialButtonBinding.bind(noConnectivity);

      id = R.id.no_messages;
      TextView noMessages = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (noMessages == null) {
        break missingId;
      }

      id = com.facebook.login.R.id.progress_bar;
      ProgressBar progressBar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CoordinatorLayout; any other root type fails
      // here with a ClassCastException.
      return new FragmentNotificationCenterBinding((CoordinatorLayout) rootView, appbarLayout,
          binding_genericError, binding_noConnectivity, noMessages, progressBar, recycler,
          swipeRefresh, toolbar, toolbarLayout);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
