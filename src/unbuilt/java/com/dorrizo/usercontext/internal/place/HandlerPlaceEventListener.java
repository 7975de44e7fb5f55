/*
 * Forwards place events to a wrapped listener through Android's Handler message queue, so the
 * listener is called on this handler's looper thread rather than the caller's. The listener is
 * held weakly, so this wrapper does not keep it alive.
 */
package com.dorrizo.usercontext.internal.place;

import android.os.Handler;
import android.os.Message;

import com.dorrizo.usercontext.PlaceEventListener;
import com.dorrizo.usercontext.protocol.PlaceEvent;

import java.lang.ref.WeakReference;

class HandlerPlaceEventListener extends Handler implements PlaceEventListener {
    private static final int PLACE_EVENT = 1;
    /**
     * Weak reference, so a listener that has been garbage-collected is silently skipped instead of
     * being kept reachable.
     */
    private final WeakReference<PlaceEventListener> listenerWeakReference;

    public HandlerPlaceEventListener(PlaceEventListener placeEventListener) {
        this.listenerWeakReference = new WeakReference<PlaceEventListener>(placeEventListener);
    }

    @Override
    public void placeEvent(PlaceEvent event) {
        // The event travels in obj and is tagged with PLACE_EVENT so handleMessage can recognise
        // it.
        Message msg = Message.obtain();
        msg.what = PLACE_EVENT;
        msg.obj = event;
        sendMessage(msg);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == PLACE_EVENT) {
            PlaceEvent event = (PlaceEvent) msg.obj;
            // Null once the listener has been collected; the event is then dropped.
            PlaceEventListener listener = listenerWeakReference.get();
            if (listener != null) {
                listener.placeEvent(event);
            }
        }
    }
}
