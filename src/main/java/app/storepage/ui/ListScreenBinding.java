package app.storepage.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.LayoutIds;

/**
 * Abstract binding for the list screen: a header include, a RecyclerView and a CoordinatorLayout
 * root. Obtain it through inflate, which returns whichever concrete subclass the layout is bound
 * by.
 */
public abstract class ListScreenBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ItemHeaderBinding headerBinding;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    // ~ constructors/destructors ======================================================================================

    protected ListScreenBinding(
            final Object component,
            final View root,
            final int localFieldCount,
            final ItemHeaderBinding headerBinding,
            final RecyclerView recyclerView,
            final CoordinatorLayout coordinatorLayout
    ) {
        super(component, root, localFieldCount);
        this.headerBinding = headerBinding;
        this.recyclerView = recyclerView;
        this.coordinatorLayout = coordinatorLayout;
    }

    // ~ implementation ================================================================================================
    // bindings

    /**
     * Inflates this binding's layout using {@link DataBindingUtil#getDefaultComponent()} as the binding component.
     *
     * @param inflater     The LayoutInflater used to inflate the binding layout.
     * @param root         The parent ViewGroup for the layout.
     * @param attachToRoot Indicates whether the inflated view should be attached to <code>root</code>.
     * @return The binding for the inflated layout.
     */
    @NonNull
    public static ListScreenBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root,
            final boolean attachToRoot
    ) {
        // Same as the four-argument overload, using the default component set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates this binding's layout using the given binding component.
     *
     * @param inflater         The LayoutInflater used to inflate the binding layout.
     * @param root             The parent ViewGroup for the layout.
     * @param attachToRoot     Indicates whether the inflated view should be attached to <code>root</code>.
     * @param bindingComponent The DataBindingComponent to use, or null.
     * @return The binding for the inflated layout.
     */
    @Deprecated
    @NonNull
    public static ListScreenBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root,
            final boolean attachToRoot,
            @Nullable final Object bindingComponent
    ) {
        // The cast holds only while LayoutIds.list_screen is bound by a ListScreenBinding
        // subclass; otherwise it throws ClassCastException. bindingComponent may be null.
        return (ListScreenBinding) ViewDataBinding.inflateInternal(
                inflater,
                LayoutIds.list_screen,
                root,
                attachToRoot,
                bindingComponent
        );
    }
}
