/*
 * Relays place changes and deletions from the internal side to public PlaceListener subscribers.
 * An incoming PrivatePlace is mapped to the public Place type before delivery, while a deletion
 * passes the bare id. Both paths do nothing unless the geofence permission processor reports
 * enabled. addListener passes each subscriber to the base Notifier together with a
 * HandlerPlaceListener wrapper.
 */
package com.dorrizo.usercontext.internal.place;

import com.logging.core.Logger;
import com.logging.core.LoggerFactory;
import com.zalsavo.faar.protocol.PrivatePlace;
import com.dorrizo.usercontext.PlaceListener;
import com.dorrizo.usercontext.connector.mapper.privateapi.PrivatePlaceMapper;
import com.dorrizo.usercontext.internal.GeofencePermissionProcessor;
import com.dorrizo.usercontext.internal.place.privateapi.UserContextPlaceListener;
import com.dorrizo.usercontext.privateapi.util.Notifier;
import com.dorrizo.usercontext.protocol.Place;

public class PlaceNotifier extends Notifier<PlaceListener> implements UserContextPlaceListener {

    private static Logger publicLogger = LoggerFactory.getLogger(PlaceNotifier.class);
    /**
     * Converts the internal PrivatePlace into the public Place handed to listeners.
     */
    private PrivatePlaceMapper privatePlaceMapper;
    private GeofencePermissionProcessor permissionProcessor;

    public PlaceNotifier(PrivatePlaceMapper privatePlaceMapper, GeofencePermissionProcessor permissionProcessor) {
        this.privatePlaceMapper = privatePlaceMapper;
        this.permissionProcessor = permissionProcessor;
    }

    @Override
    public synchronized void addListener(PlaceListener placeListener) {
        super.addListener(placeListener, new HandlerPlaceListener(placeListener));
    }

    @Override
    public void notifyPlaceChanged(PrivatePlace privatePlace) {
        // Checked before mapping, so no Place is built while the permission is off.
        if (permissionProcessor.isEnabled()) {
            // Mapped once, outside the loop, so every listener receives the same Place instance.
            Place place = privatePlaceMapper.map(privatePlace);
            for (PlaceListener listener : getListeners()) {
                try {
                    listener.placeChanged(place);
                } catch (Exception e) {
                    publicLogger.warn("Listener failed", e);
                }
            }
        }
    }

    @Override
    public void notifyPlaceDeleted(Long placeId) {
        // Same permission gate as for changes; the id is forwarded unmapped.
        if (permissionProcessor.isEnabled()) {
            for (PlaceListener listener : getListeners()) {
                try {
                    listener.placeDeleted(placeId);
                } catch (Exception e) {
                    publicLogger.warn("Listener failed", e);
                }
            }
        }
    }

}
