/*
 * Drives place events by hand for debugging. It switches simulation on and off in
 * SimulatedLocationService and injects single events. generatePlaceEvent turns the public
 * PlaceEvent's string event type and place type into a PlaceEventBuilder, looking up the place in
 * the personal or organization registry. It then gives the builder and the timestamp to the
 * location service and calls dispatch on the dispatcher.
 */
package com.dorrizo.usercontext.privateapi.places;

import com.zalsavo.faar.protocol.PlaceEventType;
import com.zalsavo.faar.service.personal.PersonalPlaceRegistry;
import com.zalsavo.faar.service.organization.OrganizationPlaceRegistry;
import com.zalsavo.faar.service.location.simulation.SimulatedLocationService;
import com.zalsavo.faar.service.location.PlaceEventDispatcher;
import com.zalsavo.faar.service.location.PlaceEventBuilder;
import com.dorrizo.usercontext.protocol.PlaceEvent;

public class GeofenceDebugProcessorImpl implements GeofenceDebugProcessor {

    private SimulatedLocationService locationService;
    private PlaceEventDispatcher placeEventDispatcher;
    private PersonalPlaceRegistry personalPlaceRegistry;
    private OrganizationPlaceRegistry organizationPlaceRegistry;

    public GeofenceDebugProcessorImpl(SimulatedLocationService locationService, PlaceEventDispatcher placeEventDispatcher,
                                      PersonalPlaceRegistry personalPlaceRegistry, OrganizationPlaceRegistry organizationPlaceRegistry) {
        this.locationService = locationService;
        this.placeEventDispatcher = placeEventDispatcher;
        this.personalPlaceRegistry = personalPlaceRegistry;
        this.organizationPlaceRegistry = organizationPlaceRegistry;
    }

    @Override
    public void placeEventSimulationOn() {
        locationService.setSimulationEnabled(true);
    }

    @Override
    public void placeEventSimulationOff() {
        locationService.setSimulationEnabled(false);
    }

    @Override
    public void generatePlaceEvent(PlaceEvent placeEvent, long timeStamp) {
        PlaceEventBuilder placeEventBuilder = new PlaceEventBuilder();

        // Only "AT" and "LEFT" are recognised. Any other value leaves the builder's event type
        // unset. The constant is the receiver of equals, so a null event type does not throw.
        if ("AT".equals(placeEvent.getEventType())) {
            placeEventBuilder.setEventType(PlaceEventType.AT);
        } else if ("LEFT".equals(placeEvent.getEventType())) {
            placeEventBuilder.setEventType(PlaceEventType.LEFT);
        }

        // A place type that matches neither constant leaves no place set on the builder. A place
        // id the registry does not know is passed on as whatever getPlace returns.
        if (PlaceEvent.PLACE_TYPE_PERSONAL.equals(placeEvent.getPlaceType())) {
            placeEventBuilder.setPlace(personalPlaceRegistry.getPlace(placeEvent.getPlaceId()));
        } else if (PlaceEvent.PLACE_TYPE_ORGANIZATION.equals(placeEvent.getPlaceType())) {
            placeEventBuilder.setPlace(organizationPlaceRegistry.getPlace(placeEvent.getPlaceId()));
        }
        // The event and its time are both set on the location service before dispatch() is called.
        locationService.setPlaceEvent(placeEventBuilder);
        locationService.setEventTime(timeStamp);
        placeEventDispatcher.dispatch();
    }
}
