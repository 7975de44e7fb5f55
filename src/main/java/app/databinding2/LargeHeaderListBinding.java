/*
 * Binds a HeaderUiModel onto an included item_large_header layout, held as an ActionBinding, which
 * sits above a RecyclerView found by ID under a ConstraintLayout root. setAdapter stores the model
 * and sets bit 0x2. When 0x2 or the invalidate-all bit 0x4 is set, executeBindings copies the
 * model's flag, see-more text, subtitle and title into the header binding, and hides the header
 * when the title is null. Header notifications handled as local field 0 set bit 0x1, and the
 * header's own pending work is run by executeBindingsOn on every pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.BindingIds;
import app.LayoutIds;
import app.ViewIds;
import app.database.di.HeaderUiModel;

public class LargeHeaderListBinding extends RecyclerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    static {
        // Three slots in total: the layout at slot 0 includes item_large_header, whose binding
        // goes into slot 1.
        includes = new ViewDataBinding.IncludedLayouts(3);
        includes.setIncludes(0
            , new String[] {"item_large_header"}
            , new int[] {1}
            , new int[] {LayoutIds.item_large_header});
        
    }
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // The RecyclerView is found by ID and goes into slot 2.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.recycler_view, 2);
    }

    public LargeHeaderListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean adapterHasSeeMore = null;
        int adapterTitleVisibility = 0;
        java.lang.String adapterSubtitle = null;
        HeaderUiModel adapter1 = adapter;
        java.lang.String adapterSeeMoreText = null;
        java.lang.String adapterTitle = null;
        boolean adapterTitleNull = false;

        // Mask 0x6 covers adapter changes and full invalidation, so a header-only change (0x1)
        // skips these reads. Example: a model whose title is null gives visibility 8 (GONE), and
        // any non-null title gives 0 (VISIBLE).
        if ((dirtyFlags & 0x6L) != 0) {
            if(adapter1 != null) {
                adapterSeeMoreText = adapter1.getSeeMoreText();
                adapterTitle = adapter1.getTitle();
                adapterHasSeeMore = adapter1.getHasSeeMore();
                adapterSubtitle = adapter1.getSubtitle();
            }
            adapterTitleNull = (adapterTitle) == (null);

            if((dirtyFlags & 0x6L) != 0) {
                if(adapterTitleNull) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            adapterTitleVisibility = (adapterTitleNull) ? (8) : (0);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // The header setters run even with a null model, in which case they receive null
            // values.
            this.header.setFlag(adapterHasSeeMore);
            this.header.setLabel(adapterSeeMoreText);
            this.header.setSubtitle(adapterSubtitle);
            this.header.setTitle(adapterTitle);
            this.header.getRoot().setVisibility(adapterTitleVisibility);
        }
        // Runs the header's own pending bindings now, so it is rendered in this same pass.
        executeBindingsOn(this.header);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header also counts as pending here.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * Invalidates the header too, so both bindings redraw fully.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        header.invalidateAll();
        requestRebind();
    }

    // 0x1: header changed, 0x2: adapter changed, 0x4: everything invalidated
    private long dirtyFlags = -1;

    private LargeHeaderListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // A local field count of 1 sizes the tracked-field table for the header, which
        // onFieldChange handles as field 0. setContainedBinding links the header binding to this
        // one.
        super(bindingComponent, root, 1
            , (ActionBinding) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[2]
        );
        setContainedBinding(this.header);

        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only a BindingIds._all notification sets 0x1; any other field id from the header is reported
     * as unhandled.
     */
    private boolean onChangeHeader(@NonNull ActionBinding Header, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((ActionBinding) object, fieldId);
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.model == variableId) {
            setAdapter((HeaderUiModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model before setting bit 0x2 under the lock, then notifies observers of
     * BindingIds.model and schedules a rebind.
     */
    @Override
    public void setAdapter(@Nullable HeaderUiModel Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.model);
        super.requestRebind();
    }
}
