/*
 * Moves place-changed and place-deleted callbacks onto the looper thread this Handler belongs to.
 * Each callback is packed into a Message whose what code selects the branch in handleMessage and
 * whose obj carries the payload, then replayed on the wrapped listener.
 */
package com.dorrizo.usercontext.internal.place;

import android.os.Handler;
import android.os.Message;

import com.dorrizo.usercontext.PlaceListener;
import com.dorrizo.usercontext.protocol.Place;

class HandlerPlaceListener extends Handler implements PlaceListener {
    /**
     * Strong reference: the listener stays reachable for as long as this handler is.
     */
    private final PlaceListener listener;

    private static final int PLACE_CHANGE_NOTIFY = 1;
    private static final int PLACE_DELETE_NOTIFY = 2;


    public HandlerPlaceListener(PlaceListener placeListener) {
        this.listener = placeListener;
    }

    @Override
    public void placeChanged(Place p) {
        Message msg = Message.obtain();
        msg.what = PLACE_CHANGE_NOTIFY;
        msg.obj = p;
        this.sendMessage(msg);
    }

    @Override
    public void placeDeleted(Long placeId) {
        Message msg = Message.obtain();
        msg.what = PLACE_DELETE_NOTIFY;
        // The boxed id is stored as obj and cast back to Long when the message is handled.
        msg.obj = placeId;
        this.sendMessage(msg);
    }


    @Override
    public void handleMessage(Message msg) {
        // The what code decides how obj is cast; messages with any other code are ignored.
        if (msg.what == PLACE_CHANGE_NOTIFY) {
            Place place = (Place) msg.obj;
            listener.placeChanged(place);
        } else if (msg.what == PLACE_DELETE_NOTIFY) {
            Long placeId = (Long) msg.obj;
            listener.placeDeleted(placeId);
        }
    }
}
