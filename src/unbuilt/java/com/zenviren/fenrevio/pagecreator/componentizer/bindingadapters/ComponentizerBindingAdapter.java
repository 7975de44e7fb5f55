/*
 * Static helpers that bind a list of models to a RecyclerView or ViewGroup by delegating to the
 * shared ComponentizerFactory.builder. Each helper picks between a ComponentViewFactory variant
 * and a ViewHolderFactory variant, and each ends with setItems on the models. One further helper
 * wires a FilterController into a FilterView.
 */
package com.zenviren.fenrevio.pagecreator.componentizer.bindingadapters;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.fenrevio.adapters.ViewHolderFactory;
import com.zenviren.fenrevio.fragments.nearby.FilterController;
import com.zenviren.fenrevio.pagecreator.componentizer.ComponentViewFactory;
import com.zenviren.fenrevio.pagecreator.componentizer.ComponentizerFactory;
import com.zenviren.fenrevio.views.nearby.FilterView;

import java.util.List;

/**
 * Contains common binding adapters for setting content hosts
 *
 * As necessary, more methods that delegate to ComponentizerFactory.builder can be added so all options can be accessed.
 */
public class ComponentizerBindingAdapter {
    public static void bindRecyclerView(RecyclerView recyclerView, List<?> models, ComponentViewFactory componentViewFactory) {
        // The ComponentViewFactory is passed together with the RecyclerView here, whereas
        // bindRecyclerViewWithFactory attaches a ViewHolderFactory through withFactory instead.
        ComponentizerFactory.builder.forRecyclerView(recyclerView, componentViewFactory).setItems(models);
    }

    public static void bindRecyclerViewWithFactory(RecyclerView recyclerView, List<?> models, ViewHolderFactory componentViewFactory) {
        ComponentizerFactory.builder.forRecyclerView(recyclerView).withFactory(componentViewFactory).setItems(models);
    }

    public static void bindViewGroup(ViewGroup viewGroup, List<?> models) {
        // No factory is given, so this relies on whatever factory forViewGroup uses by default.
        ComponentizerFactory.builder.forViewGroup(viewGroup).setItems(models);
    }

    public static void bindViewGroupWithFactory(ViewGroup viewGroup, List<?> models, ComponentViewFactory componentViewFactory) {
        ComponentizerFactory.builder.forViewGroup(viewGroup, componentViewFactory).setItems(models);
    }

    public static void bindFilterView(FilterView view, FilterController controller) {
        // The same controller serves as the option-selected listener and as the view's filter
        // controller, so it must fill both roles.
        view.setOnOptionSelected(controller);
        view.setFilterController(controller);
    }
}
