/*
 * Lists the user's private places for the simulation picker by asking the ContextPlaceConnector
 * for all places each time showPlaces is called. A non-empty result is passed to the inherited
 * buildAlertDialog. An empty or null list, or a failed request, only shows a short toast. The
 * overrides supply the title and the PRIVATE_PLACE type.
 */
package com.dorrizo.usercontext.plugin.debug.simulation;

import android.content.Context;
import android.widget.Toast;

import com.dorrizo.usercontext.Callback;
import com.dorrizo.usercontext.ContextPlaceConnector;
import com.dorrizo.usercontext.protocol.Place;
import com.dorrizo.usercontext.protocol.PlaceType;

import java.util.List;

public class SimulationPrivatePlacesDialogView extends AbstractSimulationPlacesDialog {
    private ContextPlaceConnector contextPlaceConnector;
    public SimulationPrivatePlacesDialogView(Context context,final ContextPlaceConnector contextPlaceConnector) {
        super(context);
        this.contextPlaceConnector = contextPlaceConnector;
    }

    @Override
    public void showPlaces() {
        contextPlaceConnector.allPlaces(new Callback<List<Place>>() {
            @Override
            public void success(List<Place> privatePlaces) {
                // Null and empty results are handled the same way, so no dialog appears and no
                // place can be picked.
                if (privatePlaces != null && !privatePlaces.isEmpty()) {
                    buildAlertDialog(privatePlaces);
                } else {
                    Toast.makeText(getContext(), "Personal places is empty", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void failure(int serverStatusCode, String errorMessage) {
                // Only the error message is shown; the server status code is ignored.
                Toast.makeText(getContext(), errorMessage, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public String getTitle() {
        // The type chooser labels this choice Personal, but this title reads Private Places.
        return "Private Places";
    }

    @Override
    public PlaceType getPlaceType() {
        return PlaceType.PRIVATE_PLACE;
    }
}
