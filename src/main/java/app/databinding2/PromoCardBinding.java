/*
 * Binds the what's new layout: mapBindings puts the root in slot 0 and the four views listed in
 * sViewsWithIds in slots 1–4. The constructor hands those views to PromoCardBaseBinding in
 * matching order. There are no variables or observed fields, so the dirty flag only tracks the
 * pass that invalidateAll schedules.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.ViewIds;

/**
 * The what's new dialog. It binds no variables: the dialog builder sets its texts and listeners.
 */
public class PromoCardBinding extends PromoCardBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to the slot its view fills, and every slot must stay below the 5 passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.whats_new_iv, 1);
        sViewsWithIds.put(ViewIds.image_view, 2);
        sViewsWithIds.put(ViewIds.title_view, 3);
        sViewsWithIds.put(ViewIds.cta_button, 4);
    }
    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public PromoCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PromoCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base parameter order whatsNewIv, imageView, titleView, ctaButton.
        // Swapping slots 1 and 2 would still compile but bind the wrong ImageView.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (MaterialButton) bindings[4]
            );
        // The root is kept only in this class; the base class exposes just the four child views.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment replaces the initial -1, leaving a single bit for the next pass to
            // clear.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // As in the skeleton binding, true is returned for any id and the value is dropped.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind, resetting the flag ends the pending state.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
