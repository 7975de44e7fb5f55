/*
 * Shows every place from the connector in a list, with an "Add Private Place" button that opens a
 * dialog for creating a new private place. The constructor nests the superclass's list view and
 * the button in a RelativeLayout, and the list is laid out above the button. retrieveData asks the
 * connector for all places without blocking. On success it replaces the list's names and keeps the
 * Place objects, so placeSelected can open a detail dialog for the tapped row. On failure it logs
 * the error and shows a toast.
 */
package com.dorrizo.usercontext.plugin.debug;

import android.content.Context;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.dorrizo.usercontext.Callback;
import com.dorrizo.usercontext.ContextPlaceConnector;
import com.dorrizo.usercontext.protocol.Place;
import com.dorrizo.usercontext.view.privateapi.ContextDialog;

import java.util.List;

public class PrivatePlaceListGeoFenceDebugView extends AbstractPlaceListDebugView {


	/**
	 * Holds the Place objects from the latest successful load, in the same order as the names in
	 * the list items.
	 */
	private List<Place> places;

	private RelativeLayout mainLayout;
	private Button addPrivatePlaceButton;
	/**
	 * The button is given id 1 so the list's ABOVE rule can refer to it, so both must use this
	 * same value.
	 */
	private int addPlaceButtonId = 1;
	

	public PrivatePlaceListGeoFenceDebugView(final Context context, final ContextPlaceConnector connector, ContextDialog dialog) {
		super(context, connector, dialog);

		mainLayout = new RelativeLayout(context);
		// Use the theme's background color
		TypedValue typedValue = new TypedValue();
		context.getTheme().resolveAttribute(android.R.attr.colorBackground, typedValue, true);
		// The theme attribute is resolved with references followed, so resourceId points at the
		// color resource that is then read.
		this.setBackgroundColor(this.getResources().getColor(typedValue.resourceId));
		this.setOrientation(LinearLayout.VERTICAL);
		this.setGravity(Gravity.CENTER_HORIZONTAL);
		
		// Must run after mainLayout is created, because the button is added to mainLayout inside
		// this call.
		initializeAddPrivatePlaceButton(context, connector);
		RelativeLayout.LayoutParams ll = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		ll.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		// Bounds the list's bottom to the top of the button with id addPlaceButtonId, so the list
		// fills the space between the top and the button.
		ll.addRule(RelativeLayout.ABOVE, addPlaceButtonId);
		getPlaceListView().setLayoutParams(ll);
		mainLayout.addView(getPlaceListView());
		addView(mainLayout);
    }

	
	private void initializeAddPrivatePlaceButton(final Context context, final ContextPlaceConnector connector) {
		addPrivatePlaceButton = new Button(context);
		addPrivatePlaceButton.setId(addPlaceButtonId);
		addPrivatePlaceButton.setText("Add Private Place");
		addPrivatePlaceButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Each click builds a new dialog, and the dialog itself is handed to
						// AddNewPrivatePlace along with the connector.
						ContextDialog contextDialog = new ContextDialog(context);
						contextDialog.show();
						contextDialog.setContentView(new AddNewPrivatePlace(context, connector, contextDialog));
					}
		});

		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Pins the button to the bottom of mainLayout, so the list above it takes the rest of the
		// height.
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		layoutParams.addRule(RelativeLayout.ABOVE, addPlaceButtonId);

		addPrivatePlaceButton.setLayoutParams(layoutParams);
		mainLayout.addView(addPrivatePlaceButton);
	}


	protected void updatePlaces(List<Place> places) {
        this.places = places;
    }

	@Override
	protected void placeSelected(int i) {
		ContextDialog contextDialog = new ContextDialog(getContext());
		contextDialog.show();
		// Row i maps to places.get(i) because retrieveData adds the names in the same order as the
		// stored list.
		contextDialog.setContentView(new PlaceDetailView(getContext(), places.get(i)));
	}

	@Override
	protected void retrieveData(final Context context) {
		// The result arrives through the callback, so the list updates only after allPlaces
		// answers.
		getContextPlaceConnector().allPlaces(new Callback<List<Place>>() {
			@Override
			public void success(List<Place> places) {
				// Clearing first keeps a repeated load from appending duplicate names.
				getListItems().clear();
				updatePlaces(places);
				for (Place place : places) {
					getListItems().add(place.getPlaceName());
				}
				// Tells the adapter to redraw from the changed list items.
				getAdapter().notifyDataSetChanged();
			}

			@Override
			public void failure(int errorCode, String message) {
				Log.e("PrivatePlaceListDebug", "allPlaces failed (" + errorCode + "): " + message);
				// Shows the connector's message to the user, and the log line above also records
				// the error code.
				Toast.makeText(context, "Could not load places: " + message, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
