/*
 * Resolves data-binding classes for five search layouts. getLayoutId turns a root tag such as
 * "layout/fragment_search_0" into a layout resource id. getDataBinder maps that id to a local
 * index through INTERNAL_LAYOUT_ID_LOOKUP, checks the view's tag and constructs the matching
 * binding class. Layouts not listed here get null from this class, and collectDependencies names
 * two other mappers. convertBrIdToString turns binding variable ids back into their names.
 */
package com.fenrevio.search;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.BindingIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.resources.ids.LayoutRes;

import app.ui.binding.ActivityBindingImpl;
import app.ui.binding.ItemBinding;
import app.ui.binding.LoadingSkeletonBinding;
import app.ui.binding.LoadingRowBinding;
import app.ui.binding.OfferPreviewBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  
  // Maps layout resource ids to the local binding index used below
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.empty_search, 1);

    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.fragment_search, 2);

    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.search_fragment_top_cbo_loading_skeleton, 3);

    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.top_cbo_search_item, 4);

    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.top_cbo_search_item_loading_skeleton, 5);

  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fenrevio.core.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, and the indexes start at 1, so 0 means the
    // layout is not in this table. For example, LayoutRes.top_cbo_search_item gives 4.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout whose view has no tag throws here instead of falling through to null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag must be the exact string for this layout. Any other tag, even one from this
          // table, throws IllegalArgumentException with the received value.
          if ("layout/empty_search_0".equals(tag)) {
            return new ItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for empty_search is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new ActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/search_fragment_top_cbo_loading_skeleton_0".equals(tag)) {
            return new LoadingSkeletonBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for search_fragment_top_cbo_loading_skeleton is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/top_cbo_search_item_0".equals(tag)) {
            return new OfferPreviewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for top_cbo_search_item is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/top_cbo_search_item_loading_skeleton_0".equals(tag)) {
            return new LoadingRowBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for top_cbo_search_item_loading_skeleton is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids not in the table, because each case 1 to 5 either returns or
    // throws.
    return null;
  }

  @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Null or empty input returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
          return null;
        }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
          // Only the first view's tag is checked. After that, the method returns null for every
          // layout id, including known ones.
          final Object tag = views[0].getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
        }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and a tag missing from InnerLayoutIdLookup both give 0, the same value
    // getDataBinder treats as not found.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids not put into InnerBrLookup.
    return InnerBrLookup.sKeys.get(localId);
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(BindingIds._all, "_all");
      sKeys.put(BindingIds.preview, "preview");
    }
  }

  /**
   * Each "layout/<name>_0" key maps to the same layout id that INTERNAL_LAYOUT_ID_LOOKUP turns
   * into an index.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/empty_search_0", LayoutRes.empty_search);
      sKeys.put("layout/fragment_search_0", LayoutRes.fragment_search);
      sKeys.put("layout/search_fragment_top_cbo_loading_skeleton_0", LayoutRes.search_fragment_top_cbo_loading_skeleton);
      sKeys.put("layout/top_cbo_search_item_0", LayoutRes.top_cbo_search_item);
      sKeys.put("layout/top_cbo_search_item_loading_skeleton_0", LayoutRes.top_cbo_search_item_loading_skeleton);
    }
  }
}
