/*
 * Binds the favorites management screen by looking up its views by id, with no observable state or
 * rebinding. inflate creates the layout and hands it to bind, which finds each required view in a
 * fixed order, wraps the included layouts in their own bindings and builds the holder, or throws
 * naming the first id it could not find. The resulting fields are final and set once.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zenviren.fenrevio.R;

import app.databinding2.ImageButtonRowBinding;
import app.databinding2.MaterialButtonBinding;

public final class FavoritesManagementBinding {
  /**
   * The root is private and exposed through getRoot, typed as the CoordinatorLayout that bind
   * casts it to.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final NestedScrollView errorStates;

  /**
   * Included layouts such as this one are held as their own bindings, built from the view found at
   * the include's id.
   */
  @NonNull
  public final ImageButtonRowBinding errorView;

  @NonNull
  public final LinearLayout favoritesMerchantMgmt;

  @NonNull
  public final NestedScrollView favoritesMgmtContent;

  @NonNull
  public final FavoritesEmptyStateBinding favoritesMgmtEmptyState;

  /**
   * bind only requires that the skeleton and the empty state both exist; which of them is visible
   * is not decided here.
   */
  @NonNull
  public final SkeletonBaseBinding favoritesMgmtLoadingSkeleton;

  @NonNull
  public final RecyclerView favoritesRecycler;

  @NonNull
  public final MaterialButtonBinding offlineView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  private FavoritesManagementBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull NestedScrollView errorStates,
      @NonNull ImageButtonRowBinding errorView, @NonNull LinearLayout favoritesMerchantMgmt,
      @NonNull NestedScrollView favoritesMgmtContent,
      @NonNull FavoritesEmptyStateBinding favoritesMgmtEmptyState,
      @NonNull SkeletonBaseBinding favoritesMgmtLoadingSkeleton,
      @NonNull RecyclerView favoritesRecycler, @NonNull AppCompatTextView manageFavoritesTitle,
      @NonNull MaterialButtonBinding offlineView, @NonNull Toolbar toolbar,
      @NonNull CollapsingToolbarLayout toolbarLayout) {
    this.rootView = rootView;
    this.errorStates = errorStates;
    this.errorView = errorView;
    this.favoritesMerchantMgmt = favoritesMerchantMgmt;
    this.favoritesMgmtContent = favoritesMgmtContent;
    this.favoritesMgmtEmptyState = favoritesMgmtEmptyState;
    this.favoritesMgmtLoadingSkeleton = favoritesMgmtLoadingSkeleton;
    this.favoritesRecycler = favoritesRecycler;
    this.offlineView = offlineView;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoritesManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still applies the parent's layout params, and adding the
    // view afterwards keeps the new root as the bound view, which inflating attached would not
    // return; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_favorites_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoritesManagementBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor to the error
    // below, with id still holding the id that failed.
    missingId: {
      id = R.id.appbar_layout;
      // findChildViewById searches the views below rootView, so an id carried only by rootView
      // itself is not found.
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.error_states;
      NestedScrollView errorStates = ViewBindings.findChildViewById(rootView, id);
      if (errorStates == null) {
        break missingId;
      }

      id = R.id.error_view;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // Binding the include here resolves its own views before the remaining lookups continue.
      ImageButtonRowBinding errorViewBinding = ImageButtonRowBinding.bind(errorView);

      id = R.id.favorites_merchant_mgmt;
      LinearLayout favoritesMerchantMgmt = ViewBindings.findChildViewById(rootView, id);
      if (favoritesMerchantMgmt == null) {
        break missingId;
      }

      id = R.id.favorites_mgmt_content;
      NestedScrollView favoritesMgmtContent = ViewBindings.findChildViewById(rootView, id);
      if (favoritesMgmtContent == null) {
        break missingId;
      }

      id = R.id.favorites_mgmt_empty_state;
      View favoritesMgmtEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (favoritesMgmtEmptyState == null) {
        break missingId;
      }
      FavoritesEmptyStateBinding favoritesMgmtEmptyStateBinding = FavoritesEmptyStateBinding.bind(favoritesMgmtEmptyState);

      id = R.id.favorites_mgmt_loading_skeleton;
      View favoritesMgmtLoadingSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (favoritesMgmtLoadingSkeleton == null) {
        break missingId;
      }
      SkeletonBaseBinding favoritesMgmtLoadingSkeletonBinding = SkeletonBaseBinding.bind(favoritesMgmtLoadingSkeleton);

      id = R.id.favorites_recycler;
      RecyclerView favoritesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (favoritesRecycler == null) {
        break missingId;
      }

      id = R.id.manage_favorites_title;
      AppCompatTextView manageFavoritesTitle = ViewBindings.findChildViewById(rootView, id);
      if (manageFavoritesTitle == null) {
        break missingId;
      }

      id = R.id.offline_view;
      View offlineView = ViewBindings.findChildViewById(rootView, id);
      if (offlineView == null) {
        break missingId;
      }
      MaterialButtonBinding offlineViewBinding = MaterialButtonBinding.bind(offlineView);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a CoordinatorLayout; any other view type raises
      // ClassCastException instead of the missing-view error.
      return new FavoritesManagementBinding((CoordinatorLayout) rootView, appbarLayout, errorStates,
          errorViewBinding, favoritesMerchantMgmt, favoritesMgmtContent,
          favoritesMgmtEmptyStateBinding, favoritesMgmtLoadingSkeletonBinding, favoritesRecycler,
          manageFavoritesTitle, offlineViewBinding, toolbar, toolbarLayout);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the view,
    // for example the error_states id if that lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    // Only a failed lookup reaches this line; a complete chain always returns from inside the
    // block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
