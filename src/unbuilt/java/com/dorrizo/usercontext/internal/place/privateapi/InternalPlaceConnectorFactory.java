/*
 * Assembles an InternalPlaceConnectorImpl from the ServiceConnector for the given Context, the
 * request factory inherited from the base factory, and both place listeners, which are passed
 * through unchanged.
 */
package com.dorrizo.usercontext.internal.place.privateapi;

import android.content.Context;

import com.zalsavo.faar.service.ServiceConnector;
import com.dorrizo.usercontext.internal.place.InternalPlaceConnectorImpl;
import com.dorrizo.usercontext.privateapi.InternalContextConnectorFactory;

public class InternalPlaceConnectorFactory extends InternalContextConnectorFactory {
    /**
     * Not instantiable; use the static getInstance.
     */
    private InternalPlaceConnectorFactory() {
    }

    public static InternalPlaceConnector getInstance(Context context, UserContextPlaceListener placeListener, UserContextPlaceEventListener eventListener) {
        ServiceConnector connector = ServiceConnector.getInstance(context);
        return new InternalPlaceConnectorImpl(connector, getRequestFactory(context), placeListener, eventListener);
    }
}
