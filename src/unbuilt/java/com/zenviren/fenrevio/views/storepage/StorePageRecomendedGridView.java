/*
 * Grid of recommended stores for a store page, filled in two stages. loadRelatedStores saves the
 * store, source and origin, then asks for related stores with request code 5; loadData for code 5
 * reads them from the local dataset into stores2. onDataLoaded for code 5 sends a popular-stores
 * request with code 6 when fewer than RECOMMENDED_STORE_COUNT were found, and loadData for code 6
 * tops up stores2 from popular stores. Each onDataLoaded with showPanelLoading passes stores2 to
 * setData, and a click opens the chosen store's fragment.
 */
package com.zenviren.fenrevio.views.storepage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.zenviren.fenrevio.AppConfig;
import com.zenviren.fenrevio.database.DatasetQueries;
import com.zenviren.fenrevio.database.generated.DaoSession;
import com.zenviren.fenrevio.database.generated.Dataset;
import com.zenviren.fenrevio.database.generated.Store;
import com.zenviren.fenrevio.events.ShowFragmentEvent;
import com.zenviren.fenrevio.fragments.StoreFragment;
import com.zenviren.fenrevio.requests.RequestListener;
import com.zenviren.fenrevio.requests.RequestTracker;
import com.zenviren.fenrevio.requests.Requests;
import com.zenviren.fenrevio.tracking.StoreTracking;
import com.zenviren.fenrevio.util.ErrorHandler;
import com.zenviren.fenrevio.views.BaseStoreGridView;

import java.util.List;

public class StorePageRecomendedGridView extends BaseStoreGridView implements RequestListener {
    private Store store;

    /**
     * Shared by loadData and onDataLoaded; null until the first code 5 load.
     */
    private List<Store> stores2;

    private String origin;

    private String source;

    public StorePageRecomendedGridView(Context context) {
        super(context);
    }

    public StorePageRecomendedGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public StorePageRecomendedGridView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The grid is sized for RECOMMENDED_STORE_COUNT stores.
        initialize(context, null, AppConfig.RECOMMENDED_STORE_COUNT);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        adapter = new RecommendedStoresAdapter(this, inflater);
    }

    public void loadRelatedStores(Store store, String source, String origin) {
        this.store = store;
        this.origin = origin;
        this.source = source;

        Requests.loadRelatedStores(store.getId(), 5, this);
    }

    @Override
    protected void onStoreClicked(View v, int pos, Store store) {
        // The store comes from stores2 by position, so it matches the list last given to setData.
        Store realStore = stores2.get(pos);

        StoreTracking.trackRecommendedStoreClick(realStore.getTitle(), pos);

        de.greenrobot.a.c_2.a().d(new ShowFragmentEvent(StoreFragment.newInstance(realStore.getId(), origin)));
    }

    @Override
    public boolean loadData(int requestCode, DaoSession session, RequestTracker tracker) {
        switch (requestCode) {
            case 5:
                // The list is reloaded when nothing is loaded yet or the last request failed; a
                // loaded list with a successful request returns false and keeps the current
                // stores.
                if (null == stores2 || !tracker.getStatus().isSuccess()) {
                    stores2 = DatasetQueries.getStores(Dataset.getRelatedStoresTag(store.getId()));
                } else {
                    // Stores are already loaded
                    return false;
                }
                break;
            case 6:
                // Add Popular stores to the related stores if there are not enough
                if (null != stores2 && stores2.size() >= AppConfig.RECOMMENDED_STORE_COUNT && tracker.getStatus().isSuccess()) {
                    // There are already enough stores
                    return false;
                }

                // With a count of 6, four related stores and popular stores A (already listed), B,
                // C and D: A is skipped, B and C are added, and the loop stops at size 6.
                for (Store s : DatasetQueries.getStores(Dataset.getPopularStoresTag())) {
                    // Store.equals compares ids, so a popular store already listed is skipped.
                    if (stores2.contains(s)) {
                        continue;
                    }
                    stores2.add(s);
                    if (stores2.size() >= AppConfig.RECOMMENDED_STORE_COUNT) {
                        break;
                    }
                }
                break;
        }


        return true;
    }

    @Override
    public void onDataLoaded(int requestCode, boolean showPanelLoading, RequestTracker tracker) {
        if (showPanelLoading) {
            switch (requestCode) {
                case 5:
                    // Only the related-stores result can chain the popular request, so code 6
                    // never starts another request.
                    if (stores2.size() < AppConfig.RECOMMENDED_STORE_COUNT) {
                        Requests.loadPopularStores(6, this);
                    }
                    break;
            }
            // The grid is refreshed after both stages, so related stores show first and popular
            // ones are added later.
            setData(stores2);
        }
    }

    @Override
    public void onError(int requestCode, RequestTracker tracker) {
        // Either stage's failure is reported to the user from the tracker's status.
        ErrorHandler.showError(getContext(), tracker.getStatus());
    }
}
