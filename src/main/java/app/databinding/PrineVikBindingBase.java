/*
 * Abstract data-binding base for the fragment_instore_page layout. It exposes the page's views and
 * child bindings as public final fields, and keeps two bound strings that subclasses set through
 * abstract setters. Several fields are second names for the same object: errorView holds the
 * separator argument, offlineView holds the errorView argument, emptyView holds searchBar,
 * prineVikLoadingSkeleton holds scrollView, and recyclerView and recommenderList hold the same
 * list. The static inflate methods inflate the layout through ViewDataBinding.inflateInternal and
 * return the binding for it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.ImageButtonRowBinding;
import app.databinding2.ImageTextBaseBinding;
import app.databinding2.IntegerHolderBinding;
import app.databinding2.MaterialButtonBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.zenviren.fenrevio.R;

public abstract class PrineVikBindingBase extends ViewDataBinding {
  public final LinearLayout contentLayout;

  /**
   * Written by the subclass's setSearchHint; this class never reads it.
   */
  protected String searchHint;

  public final ImageTextBaseBinding searchBar;

  public final ImageButtonRowBinding separator;

  public final IntegerHolderBinding noConnectivityView;

  public final ChipGroup categoriesChipGroup;

  public final AppBarLayout appBarLayout;

  public final LoadingSkeletonBinding loadingSkeleton;

  public final NestedScrollView scrollView;

  public final CoordinatorLayout rootCoordinator;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final Chip greetingChip;

  public final ImageButtonRowBinding errorView;

  public final RecyclerView recommenderList;

  public final Toolbar toolbar;

  public final TextView headerText;

  /**
   * Returned by getHeaderTitle; null until a subclass assigns it.
   */
  protected String headerTitle;

  // The in-store page's names for the views above: its error view is the error_view_w_icon include
  // (slot 10), its offline view the no_connectivity_view_w_icon include (slot 9) and its empty view
  // the empty_offers include (slot 11).
  public final MaterialButtonBinding offlineView;

  public final ImageTextBaseBinding emptyView;

  public final NestedScrollView prineVikLoadingSkeleton;

  public final RecyclerView recyclerView;

  public final HorizontalScrollView chipFiltersContainer;

  public final ChipGroup filtersChipGroup;

  protected PrineVikBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout, HorizontalScrollView categoriesScrollView,
      ImageTextBaseBinding searchBar, ImageButtonRowBinding separator,
      IntegerHolderBinding noConnectivityView, ChipGroup categoriesChipGroup,
      AppBarLayout appBarLayout, LoadingSkeletonBinding loadingSkeleton, NestedScrollView scrollView,
      CoordinatorLayout rootCoordinator, CollapsingToolbarLayout collapsingToolbar,
      Chip greetingChip, MaterialButtonBinding errorView, RecyclerView recommenderList,
      Toolbar toolbar, TextView headerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.searchBar = searchBar;
    this.separator = separator;
    this.noConnectivityView = noConnectivityView;
    this.categoriesChipGroup = categoriesChipGroup;
    this.appBarLayout = appBarLayout;
    this.loadingSkeleton = loadingSkeleton;
    this.scrollView = scrollView;
    this.rootCoordinator = rootCoordinator;
    this.collapsingToolbar = collapsingToolbar;
    this.greetingChip = greetingChip;
    // This field and the separator field refer to the same child binding.
    this.errorView = separator;
    // The errorView constructor argument ends up only here; no field named errorView holds it.
    this.offlineView = errorView;
    this.emptyView = searchBar;
    this.prineVikLoadingSkeleton = scrollView;
    this.recyclerView = recommenderList;
    // The categoriesScrollView argument is kept only under this name.
    this.chipFiltersContainer = categoriesScrollView;
    this.filtersChipGroup = categoriesChipGroup;
    // Same object as recyclerView, set a few lines above.
    this.recommenderList = recommenderList;
    this.toolbar = toolbar;
    this.headerText = headerText;
  }

  public abstract void setSearchHint(String searchHint);

  public abstract void setHeaderTitle(String headerTitle);

  /**
   * Returns the headerTitle field, which is null until a subclass assigns it.
   */
  public String getHeaderTitle() {
    return headerTitle;
  }

  /**
   * Uses the default DataBindingComponent from DataBindingUtil; attachToRoot is passed on to the
   * layout inflater.
   */
  public static PrineVikBindingBase inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrineVikBindingBase inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The generic result of inflateInternal is inferred as this class; if the layout's generated
    // binding is not a subclass of it, this throws ClassCastException.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_instore_page, root, attachToRoot, component);
  }
}
