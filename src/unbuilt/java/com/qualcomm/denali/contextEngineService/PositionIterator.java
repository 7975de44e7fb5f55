/*
 * Adapts the position log reader into an Iterator of TimedPosition values, so that ClusterEngine
 * can consume the log directly; hasNext and next both delegate to the reader.
 */
package com.qualcomm.denali.contextEngineService;

import com.qualcomm.location.clustering.GeoPosition;
import com.qualcomm.location.clustering.TimeStamp;
import com.qualcomm.location.clustering.TimedPosition;

import java.util.Iterator;

final class PositionIterator implements Iterator {
    private final PositionLogReader$PositionLocationFromFile reader;

    public final Object next() {
        final PositionLocation location = reader.next();
        // getTime() is in milliseconds and is divided into whole seconds before the int cast, so
        // 1,999 ms becomes 1 s, and the location's time zone offset is carried along unchanged.
        return new TimedPosition(new GeoPosition(location.location().getLatitude(), location.location().getLongitude()), 
                new TimeStamp((int)(location.location().getTime()/1000L), location.timeZoneOffset()));
    }

    public PositionIterator(final PositionLogReader$PositionLocationFromFile reader) {
        this.reader = reader;
    }

    public final boolean hasNext() {
        return reader.hasNext();
    }
    
    public final void remove() {
    }
}
