/*
 * Binds the homepage layout, which holds four included layouts and a set of plain views found by
 * id. It declares no variables of its own. Its only direct bindings, a search hint string and a
 * colour resource, are written on a full refresh. Any other pass just runs the pending bindings of
 * the four includes. Change callbacks from the includes set bits 0x1 to 0x8, which only make
 * another pass run; bit 0x10 marks a full refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.ImageButtonRowBinding;
import app.databinding2.IntegerBinding;
import app.databinding2.MaterialButtonBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.chip.ChipGroup;
import com.zenviren.fenrevio.R;

public class HomepageBindingImpl extends HomepageBinding {
  private static final ViewDataBinding.IncludedLayouts includes;

  private static final SparseIntArray viewsIdMap;

  private final LinearLayout contentContainer;

  private final FrameLayout headerContainer;

  private final FrameLayout loadingContainer;

  private final CollapsingToolbarLayout toolbarLayout;

  private long dirtyFlags = -1L;

  static {
    // 18 slots cover every tagged view, every include and every id-mapped view in the layout.
    includes = new ViewDataBinding.IncludedLayouts(18);
    // The view in slot 1 holds the error_view_w_icon and no_connectivity_view_w_icon includes, in
    // slots 9 and 10.
    includes.setIncludes(1, new String[] {"error_view_w_icon", "no_connectivity_view_w_icon"}, new int[] {9, 10}, new int[] {R.layout.error_view_w_icon, R.layout.no_connectivity_view_w_icon});
    // The view in slot 5 holds the searchbar and separator includes, in slots 11 and 12.
    includes.setIncludes(5, new String[] {"searchbar", "separator"}, new int[] {11, 12}, new int[] {R.layout.searchbar, R.layout.separator});
    viewsIdMap = new SparseIntArray();
    // These views have ids but no expressions, so they are found by id; slots 6 to 8 are then
    // wrapped in their own view bindings.
    viewsIdMap.put(R.id.homepage_header_loading_skeleton, 6);
    viewsIdMap.put(R.id.homepage_carousels_loading_skeleton, 7);
    viewsIdMap.put(R.id.homepage_greeting, 8);
    viewsIdMap.put(R.id.homepage_loading_skeleton, 13);
    viewsIdMap.put(R.id.recommender_list_recycler, 14);
    viewsIdMap.put(R.id.homepage_appbar_layout, 15);
    viewsIdMap.put(R.id.categories_scrollview, 16);
    viewsIdMap.put(R.id.categories_chip_group, 17);
  }

  public HomepageBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills each include slot with the child binding it creates for that include.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, includes, viewsIdMap));
  }

  private HomepageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 4 matches the four cases handled in onFieldChange.
    super(bindingComponent, root, 4
        , (ChipGroup) bindings[17]
        , (HorizontalScrollView) bindings[16]
        , (ImageButtonRowBinding) bindings[9]
        , (AppBarLayout) bindings[15]
        , bindings[7] != null ? ShimmerLayoutBinding.bind((View) bindings[7]) : null
        , bindings[8] != null ? HomepageGreetingBinding.bind((View) bindings[8]) : null
        , bindings[6] != null ? SkeletonBinding.bind((View) bindings[6]) : null
        , (NestedScrollView) bindings[13]
        , (CoordinatorLayout) bindings[0]
        , (AbstractSearchBarBinding) bindings[11]
        , (LinearLayout) bindings[5]
        , (MaterialButtonBinding) bindings[10]
        , (RecyclerView) bindings[14]
        , (IntegerBinding) bindings[12]
        );
    // Registers each include as a child of this binding, so the include's rebinds go through this
    // parent.
    setContainedBinding(this.errorView);
    this.coordinator.setTag(null);
    setContainedBinding(this.search);
    this.container.setTag(null);
    // The four wrapper views are kept privately; the only thing done to them is clearing their
    // binding tags.
    this.headerContainer = (FrameLayout) bindings[1];
    this.headerContainer.setTag(null);
    this.contentContainer = (LinearLayout) bindings[2];
    this.contentContainer.setTag(null);
    this.loadingContainer = (FrameLayout) bindings[3];
    this.loadingContainer.setTag(null);
    this.toolbarLayout = (CollapsingToolbarLayout) bindings[4];
    this.toolbarLayout.setTag(null);
    setContainedBinding(this.noConnectivityView);
    setContainedBinding(this.loadingView);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Own dirty bits are checked first, under the lock; after that each include is asked in
      // turn, and the first one with pending work returns true.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (errorView.hasPendingBindings()) {
      return true;
    }
    if (noConnectivityView.hasPendingBindings()) {
      return true;
    }
    if (search.hasPendingBindings()) {
      return true;
    }
    if (loadingView.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x10 is the only bit that executeBindings tests itself.
      dirtyFlags = 0x10L;
    }
    // Each include is invalidated too, so a full refresh also rewrites every child layout.
    errorView.invalidateAll();
    noConnectivityView.invalidateAll();
    search.invalidateAll();
    loadingView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variable ids are matched; this returns true for every id without storing anything.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int ffb) {
    // Ids 0 to 3 go to the no-connectivity, search bar, error and separator handlers. For field 0
    // these set bits 0x1, 0x2, 0x4 and 0x8 and return true, and any other id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeNoConnectivityView((MaterialButtonBinding) object, ffb);
      case 1 :
        return onChangeSearchBar((AbstractSearchBarBinding) object, ffb);
      case 2 :
        return onChangeErrorView((ImageButtonRowBinding) object, ffb);
      case 3 :
        return onChangeSeparator((IntegerBinding) object, ffb);
    }
    return false;
  }
  private boolean onChangeErrorView(ImageButtonRowBinding ErrorView, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeSearchBar(AbstractSearchBarBinding SearchBar, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeNoConnectivityView(MaterialButtonBinding NoConnectivityView, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeSeparator(IntegerBinding Separator, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x8L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Set only by invalidateAll, so the hint and colour below are written after construction and
    // on full refreshes, not after include changes.
    if ((dirtyFlags & 0x10L) != 0) {
      // The string is looked up through the root view's resources on every full refresh.
      this.search.setQuery(getRoot().getResources().getString(R.string.search_hint_home));
      // The colour is resolved against the root view's context.
      this.loadingView.setValue(ViewDataBinding.getColorFromResource(getRoot(), R.color.silver));
    }
    // Runs the child bindings after the parent's own writes, and does so on every pass, whatever
    // the dirty bits were.
    ViewDataBinding.executeBindingsOn(this.errorView);
    ViewDataBinding.executeBindingsOn(this.noConnectivityView);
    ViewDataBinding.executeBindingsOn(this.search);
    ViewDataBinding.executeBindingsOn(this.loadingView);
  }
}
