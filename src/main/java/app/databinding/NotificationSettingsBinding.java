/*
 * Binds the notification settings screen, which holds two included sub-layouts. Construction maps
 * the view tree into a 12-slot array, hands most slots to SettingsBinding, and keeps the root, the
 * content layout and the second include locally. mDirtyFlags carries two bits: 1 marks a change in
 * the observed field and 2 marks a full invalidation. executeBindings consumes them, filling the
 * debug row's icon and text only on bit 2, then cascading to both includes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import app.databinding2.CountBinding;
import app.databinding2.ImageTitleBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.zenviren.fenrevio.R;

import androidx.appcompat.content.res.AppCompatResources;

public class NotificationSettingsBinding extends SettingsBinding {

    private static final IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 1, the content layout, includes two layouts, which go into slots 2 and 3; slots 4
        // to 11 below are views found only by ID.
        sIncludes = new IncludedLayouts(12);
        sIncludes.setIncludes(1, new String[]{"list_item_actionable", "separator_w_activity_margin"}, new int[]{2, 3}, new int[]{R.layout.list_item_actionable, R.layout.separator_w_activity_margin});

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar_layout, 4);
        sViewsWithIds.put(R.id.toolbar_layout, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.scroll_view, 7);
        sViewsWithIds.put(R.id.notification_all_options, 8);
        sViewsWithIds.put(R.id.notifications_enabled, 9);
        sViewsWithIds.put(R.id.channel_views, 10);
        sViewsWithIds.put(R.id.location_btn, 11);
    }

    private long mDirtyFlags;

    private final CoordinatorLayout coordinator;

    private final LinearLayout contentLayout;

    // views
    private final CountBinding actionableBinding;

    public NotificationSettingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    /**
     * Only field ID 0 sets dirty bit 1 and reports a change; any other field ID is ignored.
     */
    private boolean onChangeActionable(ImageTitleBinding Actionable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeActionable((ImageTitleBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared under the lock, so a change flagged during the rest of
        // this pass waits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 2, set by invalidateAll, loads the chevron drawable and the push-notification
        // string; bit 1 alone just leads to rebinding the includes below.
        if ((dirtyFlags & 2) != 0) {
            includedDebugView.setIconDrawable(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_chevron_right));

            includedDebugView.setText(getRoot().getResources().getString(R.string.push_notifications));
        }

        executeBindingsOn(includedDebugView);
        executeBindingsOn(actionableBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        if (includedDebugView.hasPendingBindings()) {
            return true;
        }
        if (actionableBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops any pending bit 1, which does no harm because
            // executeBindings does nothing extra for that bit.
            mDirtyFlags = 2;
        }

        includedDebugView.invalidateAll();
        actionableBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    private NotificationSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (AppBarLayout) bindings[4]
                , (LinearLayout) bindings[10]
                , (SwitchMaterial) bindings[11]
                , (LinearLayout) bindings[8]
                , (ImageTitleBinding) bindings[2]
                , (SwitchMaterial) bindings[9]
                , (ScrollView) bindings[7]
                , (Toolbar) bindings[6]
                , (CollapsingToolbarLayout) bindings[5]
        );
        // -1 sets every bit during construction; invalidateAll at the end replaces it with 2, so
        // the first pass sets the resource-based text and icon.
        this.mDirtyFlags = -1;

        this.coordinator = (CoordinatorLayout) bindings[0];
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.coordinator.setTag(null);

        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);

        this.actionableBinding = (CountBinding) bindings[3];
        setContainedBinding(this.actionableBinding);

        setContainedBinding(this.includedDebugView);
        setRootTag(root);
        invalidateAll();
    }

}
