/*
 * Base binding for a screen with a RecyclerView, an optional header binding and a bindable
 * HeaderUiModel named adapter. A subclass implements setAdapter to store the model and schedule a
 * rebind.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.database.di.HeaderUiModel;

public abstract class RecyclerBinding extends ViewDataBinding {
    // fields
    @Bindable
    protected HeaderUiModel adapter;

    // views
    @NonNull
    public final ConstraintLayout container;
    /**
     * Nullable, so callers must check the header for null before they use it.
     */
    @Nullable
    public final ActionBinding header;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The header comes first, then the container and the recycler view, so subclasses must pass
     * them in this order.
     */
    protected RecyclerBinding(Object bindingComponent, @NonNull View root, int localFieldCount, @Nullable ActionBinding header, @NonNull ConstraintLayout container, @NonNull RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.header = header;
        this.container = container;
        this.recyclerView = recyclerView;
    }

    public abstract void setAdapter(@Nullable HeaderUiModel adapter);

    /** The bound variable, as the generated binding gives it. */
    public HeaderUiModel getAdapter() {
        return adapter;
    }
}
