/*
 * Finds the data-binding class for seven store-page layouts. getLayoutId turns a root tag such as
 * "layout/store_offer_list_0" into its LayoutIds value. getDataBinder converts that value to a
 * local index from 1 to 7, confirms that the view's tag names the same layout and returns a new
 * binding for it. Layouts outside the table return null, leaving them to the two mappers listed by
 * collectDependencies. convertBrIdToString maps the eight binding variable ids, such as offer or
 * viewState, back to their names.
 */
package com.fenrevio.store;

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

import app.LayoutIds;

import app.storepage.ui.StoreBindingImpl;
import app.storepage.ui.OfferCardBinding;
import app.storepage.ui.ShimmerOfferBinding;
import app.storepage.ui.ListContentBinding;
import app.storepage.ui.OfferDetailBinding;
import app.storepage.ui.SingleLinearBinding;
import app.storepage.ui.ShimmerListBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource ids to the local binding index used below
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_store, 1);

        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.instore_deals_nav_item, 2);

        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.store_header_loading_skeleton, 3);

        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.store_offer_list, 4);

        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.store_offer_list_item, 5);

        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.storepage_offer_card_loading_skeleton, 6);

        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.storepage_offers_loading_skeleton, 7);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Lists the base adapters mapper and the core module mapper, which handle layouts and
        // variables that this class does not list.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.fenrevio.core.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // A missing key comes back as 0, and no layout is stored under 0, so the check below
        // separates these seven layouts from all others. For example,
        // LayoutIds.store_offer_list_item gives 5.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only views of known layouts must carry a tag, and an untagged one throws
            // RuntimeException.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case tests the tag against its one expected string and throws
            // IllegalArgumentException with the received tag on a mismatch. For example, a view
            // tagged "layout/store_offer_list_0" passed with the fragment_store id fails in case
            // 1.
            switch (localizedLayoutId) {
                case 1: {
                    if ("layout/fragment_store_0".equals(tag)) {
                        return new StoreBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_store is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/instore_deals_nav_item_0".equals(tag)) {
                        return new OfferCardBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for instore_deals_nav_item is invalid. Received: " + tag);
                }
                case 3: {
                    if ("layout/store_header_loading_skeleton_0".equals(tag)) {
                        return new ShimmerOfferBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for store_header_loading_skeleton is invalid. Received: " + tag);
                }
                case 4: {
                    if ("layout/store_offer_list_0".equals(tag)) {
                        return new ListContentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for store_offer_list is invalid. Received: " + tag);
                }
                case 5: {
                    if ("layout/store_offer_list_item_0".equals(tag)) {
                        return new OfferDetailBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for store_offer_list_item is invalid. Received: " + tag);
                }
                case 6: {
                    if ("layout/storepage_offer_card_loading_skeleton_0".equals(tag)) {
                        return new SingleLinearBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for storepage_offer_card_loading_skeleton is invalid. Received: " + tag);
                }
                case 7: {
                    if ("layout/storepage_offers_loading_skeleton_0".equals(tag)) {
                        return new ShimmerListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for storepage_offers_loading_skeleton is invalid. Received: " + tag);
                }
            }
        }
        // Returned only when the layout id is not in the table, because each case 1 to 7 either
        // returns or throws.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Guards views[0] below: null or empty input yields null before any lookup.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Checks only the first view's tag, and the method then returns null whatever the layout
        // id.
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Null and unknown tags both map to 0, which getDataBinder also reads as not found. For
        // example, "layout/fragment_store_0" returns LayoutIds.fragment_store.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Gives null for any id not put into InnerBrLookup.
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * As a static nested holder, its table is built the first time sKeys is read through
     * convertBrIdToString, not when the mapper class loads.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(8);

        static {
            sKeys.put(BindingIds._all, "_all");
            sKeys.put(BindingIds.viewState, "viewState");
            sKeys.put(BindingIds.anchorOffer, "anchorOffer");
            sKeys.put(BindingIds.cardState, "cardState");
            sKeys.put(BindingIds.image, "image");
            sKeys.put(BindingIds.offer, "offer");
            sKeys.put(BindingIds.primaryStatus, "primaryStatus");
            sKeys.put(BindingIds.secondaryStatus, "secondaryStatus");
        }
    }

    /**
     * Built on first use by getLayoutId. Each key pairs a "layout/<name>_0" tag with the same
     * layout id that INTERNAL_LAYOUT_ID_LOOKUP maps to an index.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

        static {
            sKeys.put("layout/fragment_store_0", LayoutIds.fragment_store);
            sKeys.put("layout/instore_deals_nav_item_0", LayoutIds.instore_deals_nav_item);
            sKeys.put("layout/store_header_loading_skeleton_0", LayoutIds.store_header_loading_skeleton);
            sKeys.put("layout/store_offer_list_0", LayoutIds.store_offer_list);
            sKeys.put("layout/store_offer_list_item_0", LayoutIds.store_offer_list_item);
            sKeys.put("layout/storepage_offer_card_loading_skeleton_0", LayoutIds.storepage_offer_card_loading_skeleton);
            sKeys.put("layout/storepage_offers_loading_skeleton_0", LayoutIds.storepage_offers_loading_skeleton);
        }
    }
}
