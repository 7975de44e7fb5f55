/*
 * Shows one of two headers for a store page: a location header with the address, distance and open
 * state of one place of the store, or a not-found header. setStoreID saves the id and, outside
 * edit mode, calls updateLocation, which shows the not-found header or starts a nearby-places
 * request with this view as listener. When the request finishes, onDataLoaded calls getPlaces,
 * which picks a place, inflates the location header and fills it, or hides this view and the
 * underlying view. The notFound flag is shared by both header methods, setUnderlyingView and
 * hasLocation, and decides the underlying view's background.
 */
package com.zenviren.fenrevio.views.storepage;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenviren.fenrevio.App;
import com.zenviren.fenrevio.R;
import com.zenviren.fenrevio.database.PlaceUtils;
import com.zenviren.fenrevio.database.generated.DaoSession;
import com.zenviren.fenrevio.database.generated.Place;
import com.zenviren.fenrevio.database.generated.PlaceDao;
import com.zenviren.fenrevio.database.generated.Store;
import com.zenviren.fenrevio.location.LocationUtils;
import com.zenviren.fenrevio.requests.RequestListener;
import com.zenviren.fenrevio.requests.RequestTracker;
import com.zenviren.fenrevio.requests.Requests;
import com.zenviren.fenrevio.settings.StoreSettings;

import java.util.List;

/**
 * Header shown on a store page. It displays the address of a place of the store,
 * the distance to it and whether it is open, or a "not found" header when no
 * location is available.
 */
public class StoreHeaderLocationView extends FrameLayout implements RequestListener {
    /**
     * These views are found only in showLocationHeader, so they stay null until the location
     * header has been inflated; getPlaces and bindHours rely on that order.
     */
    private TextView addressView;

    private TextView distanceView;

    private TextView hoursView;

    private View dotView;

    /**
     * Last known location from the app's tracker; it is null when location is off or the tracker
     * has none.
     */
    private Location location;

    /**
     * Preferred place if one is saved for the store, otherwise the nearest stored place; null when
     * getPlaces finds neither.
     */
    private Place displayedPlace;

    private String storeId;


    private boolean storeLoaded;


    private List<Place> places;

    /**
     * Its background is set again after each header inflate so it follows the current notFound
     * state.
     */
    private View underlyingView;

    private boolean notFound;

    public StoreHeaderLocationView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public StoreHeaderLocationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StoreHeaderLocationView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
    }

    /**
     * Both missing cases, location disabled and no last location, end in the not-found header
     * without sending any request.
     */
    protected void updateLocation() {
        if (LocationUtils.isLocationEnabled()) {
            location = App.getLocationTracker().getLastLocation();
            if (location == null) {
                // We have no last location
                showNotFoundHeader();
            } else {
                // Request only the nearest place of the store
                Requests.loadNearbyPlaces(storeId, location.getLatitude(), location.getLongitude(), 1, this);
            }

        } else {
            // Location has not been enabled
            showNotFoundHeader();
        }
    }

    private void showLocationHeader() {
        // Clearing first means switching headers never stacks both layouts inside this
        // FrameLayout.
        removeAllViews();
        inflate(getContext(), R.layout.store_page_location_header, this);
        addressView = (TextView) findViewById(R.id.store_page_location_address);
        distanceView = (TextView) findViewById(R.id.store_page_location_distance);
        hoursView = (TextView) findViewById(R.id.store_page_location_hours);
        dotView = findViewById(R.id.store_page_location_dot);

        // The chevron drawable from the layout is tinted grey in place.
        Drawable drawable = ((ImageView) findViewById(R.id.chevron)).getDrawable();
        DrawableCompat.setTint(drawable, getResources().getColor(R.color.chevron_grey));
        notFound = false;
        // Calling setUnderlyingView again turns the saved view's background white now that
        // notFound is false.
        if (underlyingView != null) {
            setUnderlyingView(underlyingView);
        }
    }

    private void showNotFoundHeader() {
        removeAllViews();
        inflate(getContext(), R.layout.store_page_location_header_not_found, this);
        notFound = true;
        // Here the saved view's background becomes brand purple, because notFound is now true.
        if (underlyingView != null) {
            setUnderlyingView(underlyingView);
        }
    }

    @Override
    public boolean loadData(int requestCode, DaoSession session, RequestTracker tracker) {
        return false;
    }

    @Override
    public void onDataLoaded(int requestCode, boolean showPanelLoading, RequestTracker tracker) {
        // getPlaces runs only when setStoreID has already given an id; otherwise the result is not
        // shown.
        storeLoaded = true;
        if (storeId != null) {
            getPlaces();
        }
    }

    @Override
    public void onError(int requestCode, RequestTracker tracker) {
        // Any failed request leaves the not-found header, even if a location header was shown
        // before.
        showNotFoundHeader();
    }

    private void getPlaces() {
        Store store = App.getDaoSession().getStoreDao().load(storeId);
        displayedPlace = null;
        if (store != null) {
            StoreSettings vh = StoreSettings.forStore(store);
            // The "prefered_location" setting holds the id of a Place; a missing entry skips the
            // lookup and falls through to the nearest place.
            String displayedPlaceIDs = (String) vh.get("prefered_location");
            if (displayedPlaceIDs != null) {
                displayedPlace = App.getDaoSession().getPlaceDao().load(displayedPlaceIDs);
            }
        }

        if (displayedPlace == null) {
            // No preferred place, fall back to the stored places of the store
            places = App.getDaoSession().getPlaceDao().queryBuilder().where(PlaceDao.Properties.StoreId.a(storeId)).list();
            // Starting at Double.MAX_VALUE lets the first finite distance win, and the strict "<"
            // keeps the earlier place on ties: distances 3.2, 1.5, 1.5 pick the second place. An
            // empty list leaves displayedPlace null.
            double shortDistance = Double.MAX_VALUE;
            // We want to show the distance of the place that's nearest the user
            for (Place place : places) {
                double distance = place.distanceTo();
                if (distance < shortDistance) {
                    shortDistance = distance;
                    displayedPlace = place;
                }
            }
        }

        // Now, we either have or have not been able to retrieve a valid Place
        if (displayedPlace != null) {
            // We have a Place
            showLocationHeader();
            double distance = displayedPlace.distanceTo();
            String address = PlaceUtils.formatAddress(displayedPlace, getResources());
            // The raw double distance goes into the place_distance format string, which decides
            // its rounding and units.
            String dist = getResources().getString(R.string.place_distance, distance);

            addressView.setText(address);
            distanceView.setText(dist);
            bindHours(displayedPlace);

        } else {
            // There is no place to show
            setVisibility(View.GONE);
            if (underlyingView != null) {
                underlyingView.setVisibility(GONE);
            }
        }

    }

    private void bindHours(Place place) {
        // Any value other than 3 makes the dot and hours views visible; with 3 they keep the
        // visibility the layout gives them.
        int hours = PlaceUtils.getOpenState(place);
        // 1 means open, 2 means closed, 3 means there are no hours to show
        if (hours != 3) {

            dotView.setVisibility(View.VISIBLE);
            hoursView.setVisibility(View.VISIBLE);

            if (hours == 1) {
                hoursView.setText(R.string.open_now);
            } else if (hours == 2) {
                hoursView.setText(R.string.closed);
            }
        }
    }

    public Place getDisplayedPlace() {
        return displayedPlace;
    }

    public void setStoreID(String storeID) {
        storeId = storeID;
        // Edit mode is skipped, so the layout editor never reads the app's location tracker or
        // sends a request.
        if (!isInEditMode()) {
            updateLocation();
        }
    }

    /**
     * The argument must not be null, because its background is set at once.
     */
    public void setUnderlyingView(View underlyingView) {
        this.underlyingView = underlyingView;
        if (notFound) {
            this.underlyingView.setBackgroundColor(getResources().getColor(R.color.brand_purple));
        } else {
            this.underlyingView.setBackgroundColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * Returns true before any header has been shown, since notFound starts out false.
     */
    public boolean hasLocation() {
        return !notFound;
    }
}
