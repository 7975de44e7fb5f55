/*
 * Sends place changes and deletions to every UserContextPlaceListener in this ListenerCollection
 * by iterating the collection itself. No permission check is made here; each payload is passed
 * through exactly as received.
 */
package com.dorrizo.usercontext.internal.place.privateapi;

import com.logging.core.Logger;
import com.logging.core.LoggerFactory;
import com.zalsavo.faar.protocol.PrivatePlace;
import com.zalsavo.faar.service.util.ListenerCollection;

public class UserContextPlaceNotifierImpl extends ListenerCollection<UserContextPlaceListener> {
    private static final Logger logger = LoggerFactory.getLogger(UserContextPlaceNotifierImpl.class);

    public void notifyPlaceChanged(PrivatePlace place) {
        for (UserContextPlaceListener listener : this) {
            try {
                listener.notifyPlaceChanged(place);
            } catch (Exception e) {
                logger.error("Listener failed", e);
            }
        }
    }

    public void notifyPlaceDeleted(Long placeId) {
        for (UserContextPlaceListener listener : this) {
            try {
                listener.notifyPlaceDeleted(placeId);
            } catch (Exception e) {
                logger.error("Listener failed", e);
            }
        }
    }
}
