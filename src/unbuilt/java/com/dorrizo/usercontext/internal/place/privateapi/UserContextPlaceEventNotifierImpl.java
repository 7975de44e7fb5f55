/*
 * Broadcasts place events to every UserContextPlaceEventListener in this ListenerCollection, but
 * only while the geofence processor reports that location is permitted. setGeofenceProcessor must
 * be called before notifyPlaceEvent, because the processor is read on every call.
 */
package com.dorrizo.usercontext.internal.place.privateapi;

import com.logging.core.Logger;
import com.logging.core.LoggerFactory;
import com.zalsavo.faar.service.location.privateapi.GeofenceProcessor;
import com.zalsavo.faar.service.util.ListenerCollection;
import com.dorrizo.usercontext.protocol.PlaceEvent;

public class UserContextPlaceEventNotifierImpl extends ListenerCollection<UserContextPlaceEventListener> {
    private static final Logger logger = LoggerFactory.getLogger(UserContextPlaceEventNotifierImpl.class);
    /**
     * Set only through setGeofenceProcessor; not assigned anywhere else in this class.
     */
    private GeofenceProcessor geofenceProcessor;


    public void notifyPlaceEvent(PlaceEvent placeEvent) {
        // Without location permission, the event is dropped for all listeners.
        if (geofenceProcessor.isLocationPermitted()) {
            for (UserContextPlaceEventListener listener : this) {
                try {
                    listener.notifyPlaceEvent(placeEvent);
                } catch (Exception e) {
                    logger.error("Listener failed: {}", listener, e);
                }
            }
        }
    }

    public void setGeofenceProcessor(GeofenceProcessor geofenceProcessor) {
        this.geofenceProcessor = geofenceProcessor;
    }
}
