/*
 * Delivers place events to public PlaceEventListener subscribers, gated by the geofence
 * permission. addListener passes each listener to the base Notifier together with a
 * HandlerPlaceEventListener wrapper. notifyPlaceEvent walks getListeners() and calls placeEvent on
 * each one, but only when the permission processor reports enabled.
 */
package com.dorrizo.usercontext.internal.place;

import com.logging.core.Logger;
import com.logging.core.LoggerFactory;
import com.dorrizo.usercontext.PlaceEventListener;
import com.dorrizo.usercontext.internal.GeofencePermissionProcessor;
import com.dorrizo.usercontext.internal.place.privateapi.UserContextPlaceEventListener;
import com.dorrizo.usercontext.privateapi.util.Notifier;
import com.dorrizo.usercontext.protocol.PlaceEvent;

public class PlaceEventNotifier extends Notifier<PlaceEventListener> implements UserContextPlaceEventListener {

    /**
     * Consulted on every notification, so turning the permission off takes effect on the next
     * event.
     */
    private GeofencePermissionProcessor permissionProcessor;

    public PlaceEventNotifier(GeofencePermissionProcessor permissionProcessor) {
        this.permissionProcessor = permissionProcessor;
    }

    private static Logger publicLogger = LoggerFactory.getLogger(PlaceEventNotifier.class);

    @Override
    public synchronized void addListener(PlaceEventListener placeEventListener) {
        super.addListener(placeEventListener, new HandlerPlaceEventListener(placeEventListener));
    }

    @Override
    public void notifyPlaceEvent(PlaceEvent placeEvent) {
        // When the permission is off, the event is dropped, not queued for later.
        if (permissionProcessor.isEnabled()) {
            for (PlaceEventListener listener : getListeners()) {
                try {
                    listener.placeEvent(placeEvent);
                } catch (Exception e) {
                    publicLogger.warn("Listener failed", e);
                }
            }
        }
    }
}
