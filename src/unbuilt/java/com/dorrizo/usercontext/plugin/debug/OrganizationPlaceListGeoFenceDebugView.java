/*
 * Lists the organization's places by name and opens a detail dialog for the tapped one. Each focus
 * change of the dialog triggers retrieveData, which asks the connector for all organization
 * places. On success, the name rows and the places list are rebuilt together, so a row position
 * indexes the same Place. Failures are only logged.
 */
package com.dorrizo.usercontext.plugin.debug;

import android.content.Context;

import com.common.logging.Logger;
import com.common.logging.LoggerFactory;
import com.dorrizo.usercontext.Callback;
import com.dorrizo.usercontext.ContextPlaceConnector;
import com.dorrizo.usercontext.protocol.Place;
import com.dorrizo.usercontext.view.privateapi.ContextDialog;

import java.util.List;

public class OrganizationPlaceListGeoFenceDebugView extends AbstractPlaceListDebugView {

    static final Logger publicLogger = LoggerFactory.getLogger(OrganizationPlaceListGeoFenceDebugView.class);
    /**
     * Null until the first successful load. placeSelected runs only when a row is tapped, and rows
     * exist only after a load.
     */
    private List<Place> places;

    public OrganizationPlaceListGeoFenceDebugView(Context context, ContextPlaceConnector contextPlaceConnector, ContextDialog contextDialog) {
        super(context, contextPlaceConnector, contextDialog);
        addView(getPlaceListView());
    }

    protected void updatePlaces(List<Place> places) {
        this.places = places;
    }

    protected void placeSelected(int position) {
        ContextDialog contextDialog = new ContextDialog(getContext());
        contextDialog.show();

        // Opens a second, nested ContextDialog that shows the chosen Place's full text form.
        contextDialog.setContentView(new PlaceDetailView(getContext(), places.get(position)));
    }
    
    protected void retrieveData(final Context context) {
        getContextPlaceConnector().allOrganizationPlaces(new Callback<java.util.List<com.dorrizo.usercontext.protocol.Place>>() {                 
       
            @Override
            public void success(final List<Place> places) {
                // Clearing before adding replaces the previous load instead of appending to it,
                // keeping listItems the same length and order as places.
                getListItems().clear();
                updatePlaces(places);

                for (Place place : places) {
                    getListItems().add(place.getPlaceName());
                }
                getAdapter().notifyDataSetChanged();
            }

            @Override
            public void failure(int code, java.lang.String message) {
                publicLogger.error(message);
            }

        });
    }
}
