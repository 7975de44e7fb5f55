/*
 * A GridLayout of store cards whose views come from a StoreGridAdapter and are reused when the
 * data changes. initialize must be called before setData or setDependentView, because it creates
 * the adapter and the dependent-view list. setData stores the list, sets visibility, and lays out
 * cards one column-width wide. It defers that layout to onMeasure when the grid has no width yet.
 * Visibility changes flow to an optional empty view, which gets the inverse, and to each dependent
 * view, which gets the same value.
 */
package com.zenviren.fenrevio.views;

import android.content.Context;
import android.support.v4.app.x;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import com.zenviren.fenrevio.events.ShowFragmentEvent;
import com.zenviren.fenrevio.database.generated.Store;
import com.zenviren.fenrevio.fragments.StoreDetailFragment;
import com.zenviren.fenrevio.utils.StoreCardBinder;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class BaseStoreGridView extends GridLayout {
    /**
     * May be null; isEmpty treats null the same as an empty list.
     */
    protected List<Store> stores;
    protected StoreGridAdapter adapter;
    private x fragmentManager;
    private List<View> dependentViews;
    private OnFaveListener faveListener;
    /**
     * Set when setData arrives before the grid has a width, so onMeasure does the layout once a
     * width exists.
     */
    private boolean needsRelayout = false;
    private View emptyView;

    protected boolean showFaveButton = true;

    int heightPadding = 0;

    /**
     * The number of cells created ahead of time as hidden placeholders.
     */
    private int placeholderCount;

    public BaseStoreGridView(Context context) {
        super(context);
    }

    public BaseStoreGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseStoreGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void initialize(Context context, x fragmentManager) {
        initialize(context, fragmentManager, 0);
    }

    public void initialize(Context context, x fragmentManager, int placeholderCount) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        adapter = new StoreGridAdapter(this, inflater);
        this.fragmentManager = fragmentManager;
        dependentViews = new ArrayList<View>();
        this.placeholderCount = placeholderCount;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // After super.onMeasure gives a width, cells are sized to one column and the grid is
        // measured again to include them. For example, 900 px wide with 3 columns gives 300 px
        // cells that are 300 plus extraHeight tall.
        if (getMeasuredWidth() > 0 && needsRelayout) {
            layoutItems(getMeasuredWidth() / getColumnCount());
            measure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setData(List<Store> stores) {
        this.stores = stores;
        setVisibility(isEmpty() ? GONE : VISIBLE);
        // Width is 0 before the first layout pass, so the layout is postponed to onMeasure.
        if (getWidth() == 0) {
            needsRelayout = true;
        } else {
            layoutItems(getWidth() / getColumnCount());
        }
    }

    public void setOnFaveListener(OnFaveListener listener) {
        this.faveListener = listener;
    }

    /**
     * All three loops share index i. With 5 stores, 8 existing children and placeholderCount 10:
     * children 0 to 4 are bound and shown, 5 to 7 are hidden, and placeholders 8 and 9 are created
     * hidden.
     */
    private void layoutItems(int width) {
        needsRelayout = false;
        int i;
        // Show the first X stores views that fit with the available data.
        for (i = 0; stores != null && i < stores.size(); i++) {
            View cachedView = getChildAt(i);
            // A child already at this index is rebound in place; otherwise the adapter's new view
            // is added at width by extraHeight plus width.
            boolean isBound = cachedView != null;
            View view = bindView(i, this, cachedView);
            if (!isBound) {
                addView(view, width, adapter.getExtraHeight() + width);
            }

            view.setVisibility(VISIBLE);
            view.requestLayout();
        }
        // Hide the remaining views if there is not enough data to fill them.
        for (; i < getChildCount(); i++) {
            View oldView = getChildAt(i);
            oldView.setVisibility(GONE);
        }

        // Add, but hide, placeholder store logo views until we have enough data to populate them.
        for (; i < placeholderCount; i++) {
            View placeholderView = createView(i, this);
            addView(placeholderView, width, adapter.getExtraHeight() + width);
            placeholderView.setVisibility(GONE);
            placeholderView.requestLayout();
        }
    }

    protected int getHeightPadding() {
        return heightPadding;
    }

    /**
     * Passes a null store and no view to recycle, so the adapter builds an empty placeholder cell.
     */
    protected View createView(int index, ViewGroup parent) {
        return adapter.getView(index, null, parent, null);
    }

    protected View bindView(int index, ViewGroup parent, View view) {
        return adapter.getView(index, stores.get(index), parent, view);
    }

    /**
     * Opens the store's detail fragment by posting a ShowFragmentEvent.
     */
    protected void onStoreClicked(View view, final int i, final Store store) {
        EventBus.getDefault().post(new ShowFragmentEvent(StoreDetailFragment.newInstance(store.getId())));
    }

    /**
     * Toggles the favourite through StoreCardBinder first, then tells the fave listener if one is
     * set.
     */
    protected void onStoreTapped(View view, int i, Store store, String section) {
        StoreCardBinder.toggleFave(store, section, fragmentManager, view, showFaveButton);

        if (faveListener != null) {
            faveListener.onFave(store);
        }
    }

    public void setEmptyView(View view) {
        emptyView = view;
        // The empty view always takes the opposite of the grid's visibility.
        emptyView.setVisibility(getVisibility() == VISIBLE ? GONE : VISIBLE);
    }

    public void setDependentView(View view) {
        dependentViews.add(view);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (emptyView != null) {
            emptyView.setVisibility(visibility == VISIBLE ? GONE : VISIBLE);
        }
        for (View dependentView : dependentViews) {
            dependentView.setVisibility(visibility);
        }
    }

    public boolean isEmpty() {
        return stores == null || stores.isEmpty();
    }

}
