/*
 * Exposes the place connector API by forwarding each call to one of four collaborators built from
 * the context. A PlaceNotifier and a PlaceEventNotifier hold listeners, an InternalPlaceConnector
 * handles place data and monitoring, and a GeofencePermissionProcessor answers permission
 * questions and holds permission listeners. Operations that return data wrap the caller's Callback
 * in a MessageCallbackHandler before delegating. The only logic of its own turns the public
 * PlacePerformanceLevel into the internal battery-consumption enum.
 */
package com.dorrizo.usercontext.internal;

import android.content.Context;

import com.zalsavo.faar.service.location.privateapi.AllowableLocationBatteryConsumptionInternal;
import com.dorrizo.usercontext.Callback;
import com.dorrizo.usercontext.ConnectorPermissionChangeListener;
import com.dorrizo.usercontext.ContextPlaceConnector;
import com.dorrizo.usercontext.ContextPlaceMonitoringFilter;
import com.dorrizo.usercontext.PlaceEventListener;
import com.dorrizo.usercontext.PlaceListener;
import com.dorrizo.usercontext.PlacePerformanceLevel;
import com.dorrizo.usercontext.internal.place.PlaceEventNotifier;
import com.dorrizo.usercontext.internal.place.PlaceNotifier;
import com.dorrizo.usercontext.internal.place.privateapi.InternalPlaceConnector;
import com.dorrizo.usercontext.internal.place.privateapi.InternalPlaceConnectorFactory;
import com.dorrizo.usercontext.plugin.GeoFencePluginFactory;
import com.dorrizo.usercontext.privateapi.util.MessageCallbackHandler;
import com.dorrizo.usercontext.protocol.Place;
import com.dorrizo.usercontext.protocol.PlaceEvent;
import com.dorrizo.usercontext.protocol.PrivatePointOfInterest;

import java.util.List;

/**
 * Implementation of PlaceConnector - this is a facade for the service internals.
 *
 */
public class ContextPlaceConnectorImpl implements ContextPlaceConnector {

    /**
     * This is the same instance passed to the internal connector at construction, so listeners
     * registered here sit on the notifier that connector was given.
     */
    private final PlaceNotifier placeNotifier;

    /**
     * Also handed to the internal connector, and it holds PlaceEventListener registrations.
     */
    private final PlaceEventNotifier placeEventNotifier;

    /**
     * Supplies the foreground and background permission answers and keeps the permission-change
     * listeners.
     */
    private GeofencePermissionProcessor geofencePermissionProcessor;

    private final InternalPlaceConnector internalPlaceConnector;

    public ContextPlaceConnectorImpl(Context context) {
        // Both notifiers must exist before the internal connector is obtained, because they are
        // passed to it as arguments.
        placeNotifier = PlaceConnectorFactory.buildPlaceNotifier(context);
        placeEventNotifier = PlaceConnectorFactory.buildPlaceEventNotifier(context);
        internalPlaceConnector = InternalPlaceConnectorFactory.getInstance(context, placeNotifier,
                placeEventNotifier);
        geofencePermissionProcessor = GeoFencePluginFactory.getGeofencePermissionProcessor(context);
    }

    // Base Place Operations
    @Override
    public void createPlace(Place newPlace, Callback<Place> callback) {
        // Nothing is returned here; the caller's callback reaches the internal connector only
        // inside a MessageCallbackHandler, as in every data operation below.
        internalPlaceConnector.createPlace(newPlace, new MessageCallbackHandler<Place>(callback));
    }

    @Override
    public void updatePlace(Place updatedPlace, Callback<Place> callback) {
        internalPlaceConnector.updatePlace(updatedPlace, new MessageCallbackHandler<Place>(callback));
    }

    @Override
    public void deletePlace(Long placeId, Callback<Void> callback) {
        // The callback is typed Void, so it carries no result value.
        internalPlaceConnector.deletePlace(placeId, new MessageCallbackHandler<Void>(callback));
    }

    @Override
    public void allPlaces(Callback<List<Place>> callback) {
        internalPlaceConnector.allPlaces(new MessageCallbackHandler<List<Place>>(callback));
    }

    @Override
    public void allOrganizationPlaces(Callback<List<Place>> callback) {
        internalPlaceConnector.allOrganizationPlaces(new MessageCallbackHandler<List<Place>>(callback));
    }

    @Override
    public void allPrivatePointsOfInterest(Callback<List<PrivatePointOfInterest>> callback) {
        internalPlaceConnector
                .allPrivatePointsOfInterest(new MessageCallbackHandler<List<PrivatePointOfInterest>>(callback));
    }

    // Notifiers
    @Override
    public void addPlaceListener(PlaceListener listener) {
        // Listener bookkeeping goes straight to the notifiers and bypasses the internal connector.
        placeNotifier.addListener(listener);
    }

    @Override
    public void removePlaceListener(PlaceListener listener) {
        placeNotifier.removeListener(listener);
    }

    @Override
    public void addPlaceEventListener(PlaceEventListener listener) {
        placeEventNotifier.addListener(listener);
    }

    @Override
    public void removePlaceEventListener(PlaceEventListener listener) {
        placeEventNotifier.removeListener(listener);
    }

    @Override
    public void addConnectorPermissionChangeListener(ConnectorPermissionChangeListener listener) {
        // Permission-change listeners live on the permission processor, not on the place
        // notifiers.
        geofencePermissionProcessor.addPermissionChangeListener(listener);

    }

    @Override
    public void removeConnectorPermissionChangeListener(ConnectorPermissionChangeListener listener) {
        geofencePermissionProcessor.removePermissionChangeListener(listener);
    }

    // Geofence Operations
    @Override
    public void setPerformanceLevel(PlacePerformanceLevel level) {
        // The level is converted first, so a null or unmapped level throws before the internal
        // connector is touched.
        internalPlaceConnector.setAllowableBatteryConsumption(mapToInternalEnum(level));
    }

    @Override
    public boolean isMonitoringPlacesWhenAllowed() {
        // This class makes no permission check before forwarding this call or the two below.
        return internalPlaceConnector.isMonitoringPlaces();
    }

    @Override
    public void monitorPlacesWhenAllowed() {
        internalPlaceConnector.startMonitoringPlaces();
    }

    @Override
    public void dontMonitorPlacesWhenAllowed() {
        internalPlaceConnector.stopMonitoringPlaces();
    }

    private AllowableLocationBatteryConsumptionInternal mapToInternalEnum(PlacePerformanceLevel level) {
        // Maps each of the three public levels to one internal value: ultra-low to ULTRA_LOW,
        // optimized-low to LOW and high-moderate to HIGH. A null level makes this switch throw
        // NullPointerException.
        switch (level) {
            case COARSE_PERFORMANCE_ULTRA_LOW_BATTERY_CONSUMPTION:
                return AllowableLocationBatteryConsumptionInternal.ULTRA_LOW_BATTERY_CONSUMPTION;
            case OPTIMIZED_PERFORMANCE_LOW_BATTERY_CONSUMPTION:
                return AllowableLocationBatteryConsumptionInternal.LOW_BATTERY_CONSUMPTION;
            case HIGH_PERFORMANCE_MODERATE_BATTERY_CONSUMPTION:
                return AllowableLocationBatteryConsumptionInternal.HIGH_BATTERY_CONSUMPTION;
            default:
                // Any other PlacePerformanceLevel constant lands here and fails with its name as
                // the message.
                throw new IllegalArgumentException(level.name());
        }
    }

    @Override
    public boolean isMonitoringPlacesInBackground() {
        // Background monitoring is a separate flag from the foreground one, queried and toggled
        // independently.
        return internalPlaceConnector.isMonitoringPlacesInBackground();
    }

    @Override
    public void monitorPlacesInBackground() {
        internalPlaceConnector.monitorPlacesInBackground();
    }

    @Override
    public void dontMonitorPlacesInBackground() {
        internalPlaceConnector.dontMonitorPlacesInBackground();
    }

    @Override
    @Deprecated
    public void requestLatestPlaceEvents(Callback<List<PlaceEvent>> callback) {
        // Despite @Deprecated it still wraps its callback and forwards it like the other list
        // queries.
        internalPlaceConnector.requestLatestPlaceEvents(new MessageCallbackHandler<List<PlaceEvent>>(callback));
    }

    @Override
    public boolean isPermissionEnabled() {
        return geofencePermissionProcessor.isEnabled();
    }

    @Override
    public boolean isBackgroundPermissionEnabled() {
        // Returns false whenever the foreground permission is off, whatever the stored background
        // setting.
        return geofencePermissionProcessor.isBackgroundEnabled();
    }

    @Override
    public void addPlaceMonitorFilter(ContextPlaceMonitoringFilter placeMonitorFilter) {
        // Filters pass straight through, and this class keeps no reference to them.
        internalPlaceConnector.addPlaceMonitorFilter(placeMonitorFilter);
    }

    @Override
    public void removePlaceMonitorFilter(ContextPlaceMonitoringFilter placeMonitorFilter) {
        internalPlaceConnector.removePlaceMonitorFilter(placeMonitorFilter);
    }
}
