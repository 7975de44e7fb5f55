/*
 * Shows the recommended stores for one store in a grid. loadStore saves the store and its tracking
 * tags, then starts loader 5. When that load succeeds, loadItems reads the store's own
 * recommendations from the local database into recommendedStores. If fewer than the maximum came
 * back, onLoadFinished starts loader 6, whose loadItems appends general recommendations. setData
 * runs only once the list holds at least the maximum, and a tap on an item logs analytics and
 * posts a store request event.
 */
package com.zenviren.fenrevio.views.storepage;

import android.content.Context;
import android.database.Cursor;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.fenrevio.android.bus.events.StoreRequestEvent;
import com.fenrevio.android.corecontent.model.Store;
import com.zenviren.fenrevio.AppConstants;
import com.zenviren.fenrevio.database.CursorMapper;
import com.zenviren.fenrevio.database.StoreDatabase;
import com.zenviren.fenrevio.fragments.StoreRequests;
import com.zenviren.fenrevio.loader.DataLoadListener;
import com.zenviren.fenrevio.loader.DataRequest;
import com.zenviren.fenrevio.loader.DataLoader;
import com.zenviren.fenrevio.tracking.AnalyticsTracker;
import com.zenviren.fenrevio.views.BaseStoreGridView;

import java.util.List;

public class StorePageRecommendedGridView extends BaseStoreGridView implements DataLoadListener {

    private Store store;
    private List<Store> recommendedStores;
    private String referrer;
    private String sourceTag;

    public StorePageRecommendedGridView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The grid is sized to the maximum number of recommendations it can show.
        initView(context, null, AppConstants.MAX_RECOMMENDED_STORES);
        LayoutInflater inflater = (LayoutInflater) context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        adapter = new GridViewAdapter(this, inflater);
    }

    public StorePageRecommendedGridView(Context context) {
        super(context);
    }

    public StorePageRecommendedGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void loadStore(Store store, String referrer, String sourceTag) {
        this.store = store;
        this.referrer = referrer;
        this.sourceTag = sourceTag;

        // Loader id 5 fetches recommendations keyed by this store's id, and loadItems and
        // onLoadFinished branch on that same id.
        DataLoader.request(store.getId(), 5, this);
    }

    @Override
    protected void onItemClick(View view, int position, Store store) {

        // The tapped store is read from recommendedStores by position, not from the store
        // argument, so the grid order must match this list.
        Store rmStore = recommendedStores.get(position);

        AnalyticsTracker.trackRecommendedClick(rmStore.getTitle(), position);
        AnalyticsTracker.trackEvent("recommended store");

        // The event carries the sourceTag given to loadStore.
        new StoreRequestEvent(StoreRequests.buildStoreRequest(rmStore.getId(), sourceTag)).post();
    }

    @Override
    public boolean loadItems(int loaderId, DataRequest request) {

        switch (loaderId) {

            case 5:
                // If a list is already held and the response is empty, returning false keeps that
                // list; otherwise the list is rebuilt from the database.
                if (recommendedStores != null && request.getResponse().isEmpty()) {
                    return false;
                }
                Cursor recommendedCursor = StoreDatabase.getRecommendedCursor(store.getId());
                List<Store> stores = CursorMapper.mapAll(recommendedCursor);
                recommendedStores = stores;
                break;
            case 6:
                // The top-up is skipped only when the list is already full and nothing new
                // arrived.
                if (recommendedStores != null && recommendedStores.size() >= AppConstants.MAX_RECOMMENDED_STORES && request.getResponse().isEmpty()) {
                    return false;
                }

                // top up the list with general recommendations until it is full
                Cursor data = StoreDatabase.getAllRecommendedCursor();
                List<Store> mappedStores = CursorMapper.mapAll(data);
                for (Store mappedStore : mappedStores) {
                    recommendedStores.add(mappedStore);
                    // Size is checked after each add, so the list stops exactly at the maximum;
                    // with 3 of a maximum of 6 held, at most 3 stores are added.
                    if (recommendedStores.size() >= AppConstants.MAX_RECOMMENDED_STORES) {
                        break;
                    }
                }
                break;
        }

        return true;
    }

    @Override
    public void onRequestFailed(int loaderId, DataRequest request) {
    }

    @Override
    public void onLoadFinished(int loaderId, boolean success, DataRequest request) {

        if (success) {
            switch (loaderId) {
                case 5:
                    // A short list from loader 5 triggers the top-up through loader 6.
                    if (recommendedStores.size() < AppConstants.MAX_RECOMMENDED_STORES) {
                        DataLoader.requestMore(6, this);
                    }
                    break;
                default:
                    break;
            }

            // If the list is still below the maximum, nothing is shown until a later load fills
            // it.
            if (recommendedStores.size() >= AppConstants.MAX_RECOMMENDED_STORES) {
                setData(recommendedStores);
            }
        }
    }
}
