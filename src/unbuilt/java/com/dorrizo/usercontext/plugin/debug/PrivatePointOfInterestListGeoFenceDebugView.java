/*
 * Lists the private points of interest from the connector, labelling each row with its center's
 * toString. retrieveData stores the returned list and fills the list items in the same order, so a
 * row index also picks out its point. Tapping a row opens a map at that point's center through
 * launchMapIntent. A failed load is only logged.
 */
package com.dorrizo.usercontext.plugin.debug;

import android.content.Context;

import com.common.logging.Logger;
import com.common.logging.LoggerFactory;
import com.dorrizo.usercontext.Callback;
import com.dorrizo.usercontext.ContextPlaceConnector;
import com.dorrizo.usercontext.protocol.PrivatePointOfInterest;
import com.dorrizo.usercontext.view.privateapi.ContextDialog;

import java.util.List;

public class PrivatePointOfInterestListGeoFenceDebugView extends AbstractPlaceListDebugView  {

    static final Logger publicLogger = LoggerFactory.getLogger(PrivatePointOfInterestListGeoFenceDebugView.class);
    private List<PrivatePointOfInterest> privatePointOfInterests;
	/**
	 * Kept for placeSelected, which passes it to launchMapIntent.
	 */
	private Context context;

    public PrivatePointOfInterestListGeoFenceDebugView(Context context, ContextPlaceConnector connector, ContextDialog dialog) {
		super(context, connector, dialog);
		this.context = context;
		this.addView(getPlaceListView());
    }

	@Override
	protected void placeSelected(int i) {
		// Row i maps to the stored list's entry i, because both are filled in the same order in
		// retrieveData.
		PrivatePointOfInterest place = privatePointOfInterests.get(i);
		if (place != null) {
			// The location is sent as "latitude,longitude": for example, a center at 52.5 and 13.4
			// gives "52.5,13.4". Null entries are skipped.
			launchMapIntent(place.getCenter().getLatitude() + "," + place.getCenter().getLongitude(), context);
		}
	}

	final void updatePrivatePointOfInterests(List<PrivatePointOfInterest> privatePointOfInterests) {
        this.privatePointOfInterests = privatePointOfInterests;
    }

	@Override
	protected void retrieveData(Context context) {
		getContextPlaceConnector().allPrivatePointsOfInterest(new Callback<List<PrivatePointOfInterest>>() {
			@Override
			public void success(List<PrivatePointOfInterest> privatePointsOfInterest) {
				// Clearing first keeps a repeated load from appending duplicate rows.
				getListItems().clear();
				updatePrivatePointOfInterests(privatePointsOfInterest);
				for (PrivatePointOfInterest privatePointOfInterest : privatePointsOfInterest) {
					getListItems().add(privatePointOfInterest.getCenter().toString());
				}
				getAdapter().notifyDataSetChanged();
			}

			@Override
			public void failure(int errorCode, String message) {
				// Only the message is logged, and the error code is dropped.
				publicLogger.error(message);
			}
		});

	}
}
