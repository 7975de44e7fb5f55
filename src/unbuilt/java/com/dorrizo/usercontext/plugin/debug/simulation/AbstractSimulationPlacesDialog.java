/*
 * Base for dialogs that let the user pick a place to simulate. A subclass supplies the title and
 * place type and implements showPlaces. It then passes its places to buildAlertDialog, which shows
 * a single-choice list of their names. Pressing Ok reports the checked place, with the subclass's
 * place type, to every listener added through addPlacePickedListener. Cancel only dismisses the
 * dialog. Listeners must be registered before Ok is pressed to hear about that choice.
 */
package com.dorrizo.usercontext.plugin.debug.simulation;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.dorrizo.usercontext.protocol.Place;
import com.dorrizo.usercontext.protocol.PlaceType;

import java.util.ArrayList;
import java.util.List;

/**
 * The implementation of this class should display a drop down list (dialog) that lists available places to be simulated.
 */
public abstract class AbstractSimulationPlacesDialog {

    private final Context context;
    private final List<PlacePickedListener> placePickedListeners;

    public AbstractSimulationPlacesDialog(Context context) {
        this.context = context;
        this.placePickedListeners = new ArrayList<PlacePickedListener>();
    }

    public Context getContext() {
        return context;
    }

    public abstract void showPlaces();

    public abstract String getTitle();

    public abstract PlaceType getPlaceType();

    protected void buildAlertDialog(final List<Place> places) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        final String[] placeNames = getPlaceNames(places);
        builder.setTitle(getTitle());
        // The first row starts checked, and no item listener is set because the choice is read
        // only when Ok is pressed.
        builder.setSingleChoiceItems(placeNames, 0, null);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Names were built in the same order as places, so the checked row indexes places
                // directly. For example, picking the third name gives position 2, and that returns
                // places.get(2).
                int position = ((AlertDialog)dialog).getListView().getCheckedItemPosition();
                notifyPlaceSelected(places.get(position));
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Listeners are called in the order they were added, and each gets the same type and place.
     */
    final void notifyPlaceSelected(Place place) {
        for (PlacePickedListener listener : placePickedListeners) {
            listener.selectedPlace(getPlaceType(), place);
        }
    }


    /**
     * Builds an array the same size as places, with entry i set to the name of place i.
     */
    private String[] getPlaceNames(List<Place> places) {
        String[] placeNames = new String[places.size()];
        for (int i = 0; i < places.size(); i++) {
            placeNames[i] = places.get(i).getPlaceName();
        }
        return placeNames;
    }

    public void addPlacePickedListener(PlacePickedListener listener) {
        this.placePickedListeners.add(listener);
    }
}
