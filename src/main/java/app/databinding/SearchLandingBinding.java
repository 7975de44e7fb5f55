/*
 * Declares the views and five included bindings of the search landing layout, together with two
 * nullable variables, an ad placement model and a title. A concrete subclass implements their
 * setters, and the getters return the protected fields mModel and mTitle. inflate with the default
 * component forwards to the deprecated overload. That overload inflates
 * R.layout.fragment_search_landing and casts the result of ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.zenviren.fenrevio.R;

import ads.DalsaVioViewModel;
import app.databinding2.ActionBinding;
import app.databinding2.AdPreviewBaseBinding;
import app.databinding2.ShimmerBaseBinding2;
import app.databinding2.ShimmerBaseBinding3;

public abstract class SearchLandingBinding extends ViewDataBinding {
  /**
   * Fields of binding types refer to included layouts; their views are reached through each
   * binding's own fields.
   */
  @NonNull
  public final ActionBinding actionBinding;

  @NonNull
  public final AdPreviewBaseBinding adPreviewBinding;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView secondRecyclerView;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final ShimmerBaseBinding2 shimmerBinding2;

  @NonNull
  public final ShimmerBaseBinding3 shimmerBinding;

  @NonNull
  public final AbstractSearchBarBinding searchBinding;

  @NonNull
  public final LinearLayout thirdLayout;

  /**
   * Holds whatever the subclass's setModel stored; getModel returns it unchanged, and it is null
   * unless set.
   */
  @Nullable
  protected DalsaVioViewModel.AdPlacementUiModel mModel;

  /**
   * Holds the value the subclass's setTitle stored, and is null unless set.
   */
  @Nullable
  protected String mTitle;

  /**
   * The thirteen views and bindings are stored by name, so assigning them in a different order
   * from the parameters has no effect.
   */
  protected SearchLandingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBinding actionBinding, AppBarLayout appBarLayout, RecyclerView recyclerView,
      LinearLayout firstLayout, LinearLayout secondLayout, NestedScrollView nestedScrollView,
      CoordinatorLayout coordinatorLayout, AdPreviewBaseBinding adPreviewBinding,
      LinearLayout thirdLayout, RecyclerView secondRecyclerView,
      ShimmerBaseBinding2 shimmerBinding2, ShimmerBaseBinding3 shimmerBinding,
      AbstractSearchBarBinding searchBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBinding = actionBinding;
    this.adPreviewBinding = adPreviewBinding;
    this.appBarLayout = appBarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.firstLayout = firstLayout;
    this.nestedScrollView = nestedScrollView;
    this.recyclerView = recyclerView;
    this.secondRecyclerView = secondRecyclerView;
    this.secondLayout = secondLayout;
    this.shimmerBinding2 = shimmerBinding2;
    this.shimmerBinding = shimmerBinding;
    this.searchBinding = searchBinding;
    this.thirdLayout = thirdLayout;
  }

  public abstract void setModel(@Nullable DalsaVioViewModel.AdPlacementUiModel model);

  @Nullable
  public DalsaVioViewModel.AdPlacementUiModel getModel() {
    return mModel;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static SearchLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default DataBindingComponent is null unless the app registered one with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast depends on the binding registered for this layout extending SearchLandingBinding;
    // otherwise it throws ClassCastException.
    return (SearchLandingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_landing, root, attachToRoot, component);
  }
}
