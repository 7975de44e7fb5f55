/*
 * A FrameLayout around a Google MapView that shows clustered image markers, tracks the camera, and
 * asks a ReloadListener to reload about 1.5 s after the camera stops moving. The host must call
 * initView first, then forward its lifecycle calls to onResume, saveState, onLowMemory and
 * destroy. The map arrives asynchronously: until onMapReady runs, a camera position is remembered
 * and new markers wait in pendingMarkers, then both are applied once googleMap and clusterManager
 * exist. Taps come back through the two a callbacks; a cluster tap opens listDialogView and
 * scrolls the map so the cluster sits in the dialog's transparent area.
 */
package com.zenviren.fenrevio.fragments.nearby;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMap.OnCameraChangeListener;
import com.google.android.gms.maps.GoogleMap.OnMapClickListener;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.fenrevio.android.threading.MainThreadPoster;
import com.zenviren.fenrevio.R;
import com.zenviren.fenrevio.activities.MainActivity;
import com.zenviren.fenrevio.fragments.nearby.markers.ClusterMarker;
import com.zenviren.fenrevio.fragments.nearby.markers.ClusterRenderer;
import com.zenviren.fenrevio.location.LocationService;
import com.zenviren.fenrevio.settings.Preferences;
import com.zenviren.fenrevio.utils.CancellableRunnable;
import com.zenviren.fenrevio.utils.ImageLoadCallback;
import com.zenviren.fenrevio.utils.ImageUtils;
import com.zenviren.fenrevio.utils.PermissionUtils;
import com.zenviren.fenrevio.utils.ScheduledTask;
import com.zenviren.fenrevio.views.nearby.MapListDialogView;

import java.util.LinkedList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class MapMarkerView extends FrameLayout implements OnCameraChangeListener, OnMapClickListener, OnMapReadyCallback, com.google.maps.android.a.e_2<ClusterMarker>, com.google.maps.android.a.g_2<ClusterMarker> {
    /**
     * Null until onMapReady; most map operations check it first.
     */
    GoogleMap googleMap;

    private MapView mapView;
    /**
     * Grows only through includeLocation and is reset by clearMarkers; fitBounds frames exactly
     * this box.
     */
    private LatLngBounds bounds;
    /**
     * Extended by each addMarker and reset by clearMarkers.
     */
    private LatLngBounds pendingBounds;
    private com.google.maps.android.a.c_2<ClusterMarker> clusterManager;
    private ClusterRenderer clusterRenderer;
    private MapListDialogView listDialogView;
    private OnCameraChangeListener cameraChangeListener;
    /**
     * Holds the last known camera, either requested through setCameraPosition or reported by
     * onCameraChange, so onMapReady can restore it.
     */
    private CameraPosition cameraPosition;
    /**
     * Built in initView; onCameraChange posts it with a delay so the reload runs only after the
     * camera settles.
     */
    private Runnable delayedCenterTask;

    /**
     * Markers added before the map is ready; onMapReady hands each one to clusterManager.
     */
    private List<ClusterMarker> pendingMarkers = new LinkedList<ClusterMarker>();

    ReloadListener reloadListener;
    ScheduledTask locationTask;
    /**
     * Becomes true after the first automatic centering on the user's location, so
     * scheduleLocationCenter runs at most once per view.
     */
    boolean locationCentered = false;
    /**
     * Shown by delayedCenterTask when a reload starts and hidden again by refresh.
     */
    View loadingView;

    public MapMarkerView(Context context) {
        super(context);
    }

    public MapMarkerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapMarkerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MapMarkerView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }


    public void initView(Bundle savedInstanceState, LayoutInflater inflater) {
        // Without Play Services the method shows an error dialog and builds nothing, leaving
        // mapView null; the lifecycle forwarders check for that.
        if (checkPlayServices()) {
            MapsInitializer.initialize(getContext());

            // Inflated without attaching, then added explicitly below so the layout params come
            // from this FrameLayout.
            View root = inflater.inflate(R.layout.marker_map_view, this, false);

            mapView = (MapView) root.findViewById(R.id.map);
            mapView.onCreate(savedInstanceState);
            // The map is delivered later to onMapReady; googleMap stays null until then.
            mapView.getMapAsync(this);
            listDialogView = (MapListDialogView) root.findViewById(R.id.list_dialog);
            loadingView = root.findViewById(R.id.loading_progress);
            addView(root);
            requestLocationPermission();

            delayedCenterTask = new Runnable() {
                @Override
                public void run() {
                    if(reloadListener != null) {
                        loadingView.setVisibility(VISIBLE);
                        // Reloads around the current camera target and shows the spinner until
                        // refresh hides it.
                        reloadListener.onReload(googleMap.getCameraPosition().target);
                    }
                }
            };
        }
    }

    /**
     * Sets a passthrough callback for OnCameraChangedListener
     */
    public void setOnCameraChangedListener(OnCameraChangeListener listener) {
        // Called with each camera change after this view has updated clusterManager and scheduled
        // the reload.
        cameraChangeListener = listener;
    }

    public void setCameraPosition(CameraPosition position) {
        cameraPosition = position;
        // If the map isn't ready, the position is only stored and onMapReady applies it.
        if(googleMap != null) {
            googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(position));
        }
    }

    /**
     * Callback when the googleMap view is ready
     */
    @Override
    public void onMapReady(GoogleMap map) {
        googleMap = map;
        // Removes anything drawn on the map before this view takes it over.
        googleMap.clear();

        // The my-location layer is enabled only when the location permission is already granted.
        if (LocationService.getInstance().isPermissionGranted()) {
            googleMap.getUiSettings().setMyLocationButtonEnabled(true);
            googleMap.setMyLocationEnabled(true);
        }

        // The renderer and this view are attached through clusterManager's a overloads before any
        // marker is added.
        clusterManager = new com.google.maps.android.a.c_2<ClusterMarker>(getContext(), map);
        clusterRenderer = new ClusterRenderer(getContext(), map, clusterManager);
        clusterManager.a(clusterRenderer);
        clusterManager.a((com.google.maps.android.a.e_2<ClusterMarker>) this);
        clusterManager.a((com.google.maps.android.a.g_2<ClusterMarker>) this);

        // A saved or requested camera wins; only without one does the map auto-center on the
        // user's location.
        if(cameraPosition != null) {
            setCameraPosition(cameraPosition);
        } else {
            scheduleLocationCenter();
        }

        googleMap.setOnCameraChangeListener(this);
        // Marker taps go to clusterManager, which leads to the two a callbacks below.
        googleMap.setOnMarkerClickListener(clusterManager);
        googleMap.setOnMapClickListener(this);

        // Flushes markers queued before the map was ready.
        for (ClusterMarker clusterMarker : pendingMarkers) {
            addClusterMarker(clusterMarker);
        }
    }

    public void addMarkerWithImage(final double latitude, final double longitude, String markerUrl, final String title, final Function1<View, Unit> onClick) {
        // Bitmaps load asynchronously; post moves the add onto this view's UI thread.
        ImageUtils.loadBitmaps(getResources(), markerUrl, new ImageLoadCallback() {
            @Override
            public void onImagesLoaded(final Bitmap image, final Bitmap highlightImage) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        // Markers without a base image are dropped, while the highlight image may
                        // be null.
                        if (image != null) {
                            addMarker(latitude, longitude, title, onClick, image, highlightImage);
                        }
                    }
                });
            }
        });
    }

    /**
     * Adds a new marker to the map
     */
    public void addMarker(final double latitude, final double longitude, final String title, final Function1<View, Unit> onClick, Bitmap markerImage, Bitmap markerImageSelected) {
        ClusterMarker clusterMarker = new ClusterMarker(new LatLng(latitude, longitude), title, onClick, markerImage, markerImageSelected);

        // Every marker widens pendingBounds, whether it is added now or queued.
        pendingBounds = extendBounds(pendingBounds, latitude, longitude);

        if (googleMap != null) {
            addClusterMarker(clusterMarker);
        } else {
            // If map is not ready yet, add to pending markers
            pendingMarkers.add(clusterMarker);
        }
    }

    public void addClusterMarker(ClusterMarker clusterMarker) {
        // Needs clusterManager, so it may only be called after onMapReady.
        clusterManager.a(clusterMarker);
    }

    /**
     * Extends the bounds to include the given lat/lng
     */
    private LatLngBounds extendBounds(LatLngBounds bounds, double latitude, double longitude) {
        // Example: null bounds plus (52.0, 4.0) give a box of that single point; including (53.0,
        // 5.0) then gives south-west (52, 4) and north-east (53, 5).
        return bounds == null ? LatLngBounds.builder().include(new LatLng(latitude, longitude)).build() : bounds.including(new LatLng(latitude, longitude));
    }

    /**
     * Forces the googleMap bounds to contain this location
     */
    public void includeLocation(double latitude, double longitude) {
        // Only this and clearMarkers change the box that fitBounds uses; adding markers does not.
        bounds = extendBounds(bounds, latitude, longitude);
    }

    /// CALLBACKS ///

    @Override
    public boolean a(ClusterMarker marker) {
        return onMarkerClicked(marker);
    }

    public boolean onMarkerClicked(ClusterMarker marker) {
        marker.getOnClick().invoke(this);
        // Runs the marker's own click function with this view and reports the tap as handled.
        return true;
    }

    @Override
    public boolean a(com.google.maps.android.a.a_2<ClusterMarker> cluster) {
        listDialogView.showCluster(cluster);
        // Scrolls so the cluster's position lands at the centre of the dialog's transparent area
        // instead of the map's centre.
        centerOnScreenRect(cluster.a(), listDialogView.getTransperantRect());
        return true;
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        // clusterManager must see every camera change to re-cluster for the new zoom.
        clusterManager.onCameraChange(cameraPosition);

        // Kick off a delayed task to reload
        removeCallbacks(delayedCenterTask);
        // Cancelling first makes this a debounce: the reload fires 1500 ms after the last camera
        // change, not once per change.
        postDelayed(delayedCenterTask, 1500);

        // Remember the last camera position
        this.cameraPosition = cameraPosition;

        if(cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(cameraPosition);
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {
        listDialogView.hide();
    }

    /// UTILS ///

    private void centerOnScreenRect(LatLng target, Rect rect) {
        if(googleMap != null) {
            // Example: the target at screen (500, 800) and a rect centre of (540, 600) give a
            // scroll of (-40, 200), which moves the target to (540, 600).
            Point point = googleMap.getProjection().toScreenLocation(target);
            point.x -= rect.centerX();
            point.y -= rect.centerY();
            googleMap.animateCamera(CameraUpdateFactory.scrollBy(point.x, point.y));
        }
    }

    public void fitBounds() {
        if (googleMap != null) {
            if (bounds != null) {
                // The padding comes from a dimension resource in pixels, truncated to int.
                CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, (int)getResources().getDimension(R.dimen.map_padding));
                googleMap.moveCamera(cu);
            }
        }
    }

    public void requestLocationPermission() {
        Activity activity = MainActivity.getCurrentActivity();

        // The prompt appears only when permission is missing and a current activity exists to host
        // it.
        if (PermissionUtils.checkPermission() != PermissionUtils.grantedPermission() &&
                activity != null) {
            LocationService.requestPermission(activity, this);

            // Records that the prompt was shown.
            Preferences.trackLocationPermissionRequestLastShown();
        }
    }

    public void clearMarkers() {
        if(googleMap != null) {
            // Clears both the drawn map objects and clusterManager's items, then resets both
            // bounds so later fits start empty.
            googleMap.clear();
        }

        if(clusterManager != null) {
            clusterManager.d();
        }

        this.bounds = null;
        this.pendingBounds = null;
    }

    /**
     * Must be called from the activity/fragment onSaveInstanceState
     */
    public void saveState(Bundle outState) {
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    /**
     * Must be called from the activity/fragment onDestroy
     */
    public void destroy() {
        if (mapView != null) {
            mapView.onDestroy();
        }

        if (googleMap != null) {
            googleMap.clear();
        }

        // This also stops updates on the shared LocationService instance, not just for this view.
        LocationService.getInstance().stopLocationUpdates();
    }

    /**
     * Must be called from the activity/fragment onLowMemory
     */
    public void onLowMemory() {
        if (mapView != null) {
            mapView.onLowMemory();
        }
    }

    public void scheduleLocationCenter() {
        // Does nothing once centered or while a centering task is still pending.
        if (!locationCentered && locationTask == null) {
            // The returned ScheduledTask is kept so repeated calls don't schedule a second one.
            locationTask = PermissionUtils.schedule(new CancellableRunnable() {
                @Override
                public void run() {
                    // Camera moves must happen on the main thread, so the work is posted there.
                    MainThreadPoster.post(new Runnable() {
                        @Override
                        public void run() {
                            LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
                            // Jumps without animation to zoom 14 and clears the pending task so
                            // the guard above sees the centering as done.
                            moveToLocation(ll, 14.0f, false);
                            locationTask = null;
                            locationCentered = true;
                        }
                    });
                }
            });
        }
    }

    /**
     * Requires googleMap to be ready; callers reach this only from a path that starts in
     * onMapReady.
     */
    private void moveToLocation(LatLng target, float zoom, boolean animate) {
        CameraUpdate camera = CameraUpdateFactory.newLatLngZoom(target, zoom);
        if (animate) {
            googleMap.animateCamera(camera);
        } else {
            googleMap.moveCamera(camera);
        }
    }

    /**
     * Must be called from the activity/fragment onResume
     */

    public void onResume() {
        if (mapView != null) {
            mapView.onResume();
        }
    }

    private void showPlayServicesError(int status) {
        if (getContext() instanceof Activity) {
            // A dialog needs an Activity context, so other contexts get no error UI; the status
            // doubles as the request code.
            Dialog d = GooglePlayServicesUtil.getErrorDialog(status, (Activity) getContext(), status);
            if (d != null) {
                d.show();
            }
        }
    }

    private boolean checkPlayServices() {
        // Any status other than SUCCESS blocks map setup in initView.
        int status = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getContext());
        if (status != ConnectionResult.SUCCESS) {
            showPlayServicesError(status);
            return false;
        }

        return true;
    }

    public void setOnReloadClicked(ReloadListener listener) {
        reloadListener = listener;
    }

    public void refresh() {
        // Redraws the map, asks clusterManager to update when it exists, and hides the spinner
        // that delayedCenterTask showed.
        mapView.invalidate();

        if (clusterManager != null) {
            clusterManager.e();
        }

        loadingView.setVisibility(GONE);
    }

    public void recenterIfMinZoom() {
        // Refits only when fully zoomed out, judged by an exact match against the map's minimum
        // zoom level.
        if(googleMap != null && googleMap.getCameraPosition().zoom == googleMap.getMinZoomLevel()) {
            fitBounds();
        }
    }
}
