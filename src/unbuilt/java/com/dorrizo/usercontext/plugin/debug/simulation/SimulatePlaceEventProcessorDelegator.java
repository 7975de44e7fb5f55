/*
 * Keeps the place-event simulation flag in the geofence shared preferences in step with the core's
 * GeofenceDebugProcessor. Turning simulation on or off writes the preference and then tells the
 * processor. generatePlaceEvent passes its arguments straight to the processor.
 */
package com.dorrizo.usercontext.plugin.debug.simulation;

import android.content.Context;

import com.dorrizo.usercontext.plugin.GeoFencePluginFactory;
import com.dorrizo.usercontext.plugin.GeofenceSharedPreferences;
import com.dorrizo.usercontext.privateapi.PrivateCoreConnector;
import com.dorrizo.usercontext.privateapi.places.GeofenceDebugProcessor;
import com.dorrizo.usercontext.protocol.PlaceEvent;

public class SimulatePlaceEventProcessorDelegator {

    private final GeofenceDebugProcessor geofenceDebugProcessor;
    private final GeofenceSharedPreferences preferences;

    public SimulatePlaceEventProcessorDelegator(Context context, PrivateCoreConnector privateCoreConnector) {
        // Both collaborators are fetched once here and kept for this object's lifetime.
        geofenceDebugProcessor = privateCoreConnector.getGeofenceDebugProcessor();
        preferences = GeoFencePluginFactory.getGeofenceSharedPreferences(context);
    }

    public void placeEventSimulationOn() {
        // The preference is written before the processor is told, and placeEventSimulationOff
        // below uses the same order.
        preferences.setPlaceEventSimulationOn();
        geofenceDebugProcessor.placeEventSimulationOn();
    }

    public void placeEventSimulationOff() {
        preferences.setPlaceEventSimulationOff();
        geofenceDebugProcessor.placeEventSimulationOff();
    }

    /**
     * Passes the event and lastFetchTime unchanged, without checking the simulation flag here.
     */
    public void generatePlaceEvent(PlaceEvent placeEvent, long lastFetchTime) {
        geofenceDebugProcessor.generatePlaceEvent(placeEvent, lastFetchTime);
    }

}
