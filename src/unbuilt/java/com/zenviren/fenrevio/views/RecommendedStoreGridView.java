/*
 * Grid of recommended stores that reloads from the local database and refetches nearby stores as
 * the device moves. loadRecommendedStores reads the stores under the recommended tag and takes the
 * search radius from the first store's placement JSON; onDataLoaded then reports the count to the
 * GridCallback and fills the grid. refreshByLocation records the last known location, requests
 * nearby stores when the SavedDate query finds any, and registers this view with the global
 * location tracker once. onLocationChanged calls it again after a move wider than the radius.
 * Click and tap handlers add the placement algorithms to tracking before deferring to the base
 * class.
 */
package com.zenviren.fenrevio.views;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.support.v4.app.x;
import android.util.AttributeSet;
import android.view.View;

import com.fasterxml.jackson.core.type.TypeReference;
import com.zenviren.fenrevio.App;
import com.zenviren.fenrevio.database.DatabaseQueries;
import com.zenviren.fenrevio.database.StoreWrapper;
import com.zenviren.fenrevio.database.generated.DaoSession;
import com.zenviren.fenrevio.database.generated.Dataset;
import com.zenviren.fenrevio.database.generated.Store;
import com.zenviren.fenrevio.database.generated.StoreDao;
import com.zenviren.fenrevio.api.AnalyticsTracker;
import com.zenviren.fenrevio.api.ApiExecutor;
import com.zenviren.fenrevio.api.ClaimListener;
import com.zenviren.fenrevio.tracking.TrackingHelper;
import com.zenviren.fenrevio.util.Logger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RecommendedStoreGridView extends BaseStoreGridView  implements LocationListener, ClaimListener {

    // Radius in miles, read from the placement's "validWithin" value
    private static float searchRadius;

    private List<StoreWrapper<Store>> recommendedStores;
    private Location lastLocation;
    private GridCallback callback;
    /**
     * Makes sure this view is added as a location listener only once, however often
     * refreshByLocation runs. onDetachedFromWindow removes it and clears this.
     */
    private boolean locationRequested = false;

    public RecommendedStoreGridView(Context context) {
        super(context);
    }

    public RecommendedStoreGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecommendedStoreGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Must run before data loads, since onDataLoaded calls the callback without a null check.
     */
    public void setup(Context context, final x fragmentManager, GridCallback callback) {
        super.initialize(context, fragmentManager);
        this.callback = callback;

        showFaveButton = false;
    }

    public void refreshByLocation() {
        final Location latestLocation = App.getLocationTracker().getLastKnownLocation();
        if(latestLocation != null) {
            // A copy, so later distance checks compare against this fix even if the tracker's
            // object changes.
            lastLocation = new Location(latestLocation);
            final long count = App.getDaoSession().getStoreDao().queryBuilder().where(StoreDao.Properties.SavedDate.c(0)).count();
            // The nearby-stores request is sent only when the SavedDate query counts at least one
            // store; otherwise the location is still recorded.
            if(count > 0) {
                ApiExecutor.requestNearbyStores(lastLocation.getLatitude(), lastLocation.getLongitude(), searchRadius, 0, this);
            }
        } else {
            // With no fix, clearing lastLocation makes the next onLocationChanged call come
            // straight back here.
            lastLocation = null;
        }

        if(!locationRequested) {
            App.getLocationTracker().addListener(this);
            locationRequested = true;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The tracker is global, so it would otherwise keep this view and its context alive.
        if(locationRequested) {
            App.getLocationTracker().removeListener(this);
            locationRequested = false;
        }
        super.onDetachedFromWindow();
    }

    private void updateStoreList() {
        final List<Store> stores = new ArrayList<>(recommendedStores.size());
        for(StoreWrapper<Store> recommendedStore : recommendedStores) {
            stores.add(recommendedStore.getItem());
        }

        setData(stores);
    }

    /**
     * Reloads when nothing is loaded yet or the tracker status code differs from 10, and returns
     * whether it did. An empty store list makes get(0) throw, and a missing or non-numeric
     * validWithin makes parsing throw; both are logged, searchRadius keeps its previous value, and
     * the list is still stored.
     */
    @Override
    public boolean loadRecommendedStores(int id, DaoSession session, AnalyticsTracker tracker) {
        boolean shouldLoad = true;
        if (recommendedStores == null || tracker.getStatus().code != 10) {
            final List<StoreWrapper<Store>> stores = DatabaseQueries.getStoresForTag(Dataset.getRecommendedStoresTag());

            try {
                App.getInstance();
                final Map<String, String> placementData = App.getObjectMapper().readValue(stores.get(0).getDataset().getPlacement(), new TypeReference<Map<String, String>>() {});
                searchRadius = Float.parseFloat(placementData.get("validWithin"));
            } catch (Exception e) {
                Logger.logError("RecommendedStoreGridView", "Error deserialzing placement data", e);
            }

            recommendedStores = stores;
        } else {
            shouldLoad = false;
        }

        return shouldLoad;
    }


    @Override
    public void onDataLoaded(int id, boolean dataChanged, AnalyticsTracker tracker) {
        if(dataChanged) {
            // With no stores, the count 0 is reported and setData clears and hides the grid.
            callback.onStoreCountLoaded(recommendedStores.size());
            updateStoreList();
        }
    }

    @Override
    public void onDataRefreshed(int id, AnalyticsTracker tracker) {
    }


    /**
     * Example: a move of 4000 m is 4000 / 1609.34, about 2.49 miles, so it refreshes with a radius
     * of 2 but not of 3. Distance is measured from the fix kept by the last refresh, not from the
     * previous update.
     */
    @Override
    public void onLocationChanged(Location location) {
        if(lastLocation == null) {
            refreshByLocation();
        } else {
            // meters to miles
            final float distance = (float) (location.distanceTo(lastLocation) / 1609.34);
            if(distance > searchRadius) {
                AnalyticsTracker.track("recommended_stores");
                refreshByLocation();
            }
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {}

    @Override
    public void onProviderEnabled(String provider) {}

    @Override
    public void onProviderDisabled(String provider) {}

    /**
     * Index i is used on recommendedStores directly, which relies on the grid holding the stores
     * in the order updateStoreList gave them. If the placement JSON fails to parse, the error is
     * logged and the base click still runs.
     */
    @Override
    protected void onStoreClicked(View v, int i, Store model) {
        final StoreWrapper<Store> storeWrapper = recommendedStores.get(i);
        try {
            App.getInstance();
            final Map<String, String> placementData = App.getObjectMapper().readValue(storeWrapper.getDataset().getPlacement(),
                    new TypeReference<Map<String, String>>() {});

            String siteAlgorithm = (String) placementData.get("siteAlgorithm");
            String siteListAlgorithm = (String) placementData.get("siteListAlgorithm");

            TrackingHelper.trackRecommendedStoreClick(storeWrapper.getItem().getId(), storeWrapper.getItem().getTitle(), siteAlgorithm,
                    siteListAlgorithm, i);
        } catch (IOException e) {
            Logger.logError("RecommendedStoreGridView", "Error deserialzing placement data");
        }

        super.onStoreClicked(v, i, model);
    }




    /**
     * Reports the tap with whether the store's saved date is 0, and passes the fixed path
     * "/recommendedstores/" to the base class instead of tappedOn.
     */
    @Override
    protected void onStoreTapped(View v, int i, Store model, String tappedOn) {

        final StoreWrapper<Store> storeWrapper = recommendedStores.get(i);

        try {
            App.getInstance();
            final Map<String, String> placementData = App.getObjectMapper().readValue(storeWrapper.getDataset().getPlacement(),
                    new TypeReference<Map<String, String>>() {});

            String siteAlgorithm = (String) placementData.get("siteAlgorithm");
            String siteListAlgorithm = (String) placementData.get("siteListAlgorithm");

            TrackingHelper.trackRecommendedStoreTap(storeWrapper.getItem().getId(), storeWrapper.getItem().getTitle(), siteAlgorithm,
                    siteListAlgorithm, i, storeWrapper.getItem().getSavedDate() == 0);
        } catch (IOException e) {
            Logger.logError("RecommendedStoreGridView", "Error deserialzing placement data");

        }

        super.onStoreTapped(v, i, model, "/recommendedstores/");
    }

}
