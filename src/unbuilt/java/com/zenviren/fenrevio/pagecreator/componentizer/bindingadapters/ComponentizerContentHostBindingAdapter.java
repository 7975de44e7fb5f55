package com.zenviren.fenrevio.pagecreator.componentizer.bindingadapters;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.fenrevio.adapters.ViewHolderFactory;
import com.zenviren.fenrevio.pagecreator.components.models.ComponentListModel;
import com.zenviren.fenrevio.pagecreator.componentizer.ComponentViewFactory;

/**
 * Contains binding adapters necessary to set component view hosts
 *
 * To add new content host methods, just make a corresponding one in the ComponentizerBindingAdapter and then modify it
 * so that it accepts a ComponentListModel instead of a List of models.
 */
public class ComponentizerContentHostBindingAdapter extends ComponentizerBindingAdapter {
    /**
     * Each method unwraps getComponents and delegates to the matching ComponentizerBindingAdapter
     * method. A null componentListModel throws NullPointerException before delegation.
     */
    public static void bindContentHostRecyclerView(RecyclerView recyclerView, ComponentListModel componentListModel, ComponentViewFactory componentViewFactory) {
        bindRecyclerView(recyclerView, componentListModel.getComponents(), componentViewFactory);
    }

    /**
     * Takes a ViewHolderFactory rather than a ComponentViewFactory, matching
     * bindRecyclerViewWithFactory.
     */
    public static void bindContentHostRecyclerViewWithFactory(RecyclerView recyclerView, ComponentListModel componentListModel, ViewHolderFactory viewHolderFactory) {
        bindRecyclerViewWithFactory(recyclerView, componentListModel.getComponents(), viewHolderFactory);
    }

    public static void bindContentHostViewGroup(ViewGroup viewGroup, ComponentListModel componentListModel) {
        bindViewGroup(viewGroup, componentListModel.getComponents());
    }

    public static void bindContentHostViewGroupWithFactory(ViewGroup viewGroup, ComponentListModel componentListModel, ComponentViewFactory componentViewFactory) {
        bindViewGroupWithFactory(viewGroup, componentListModel.getComponents(), componentViewFactory);
    }
}
