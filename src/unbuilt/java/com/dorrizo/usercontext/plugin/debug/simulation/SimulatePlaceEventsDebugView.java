/*
 * Builds a vertical debug panel that switches place-event simulation on and off and schedules fake
 * AT or LEFT place events. The constructor builds the simulation toggle row first, then the
 * event-generation section, and only then calls updateSimulationState, which needs both to exist.
 * The user picks a place through showPlaceTypePickerDialog. The organization or private place list
 * views it opens report the choice back through updatePlace into selectedPlace and
 * selectedPlaceType. The generate button later reads those fields, the AT radio button and a
 * chosen delay, and hands a PlaceEvent to the delegator.
 */
package com.dorrizo.usercontext.plugin.debug.simulation;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.dorrizo.usercontext.ContextPlaceConnector;
import com.dorrizo.usercontext.ContextPlaceConnectorFactory;
import com.dorrizo.usercontext.plugin.GeoFencePluginFactory;
import com.dorrizo.usercontext.plugin.GeofenceSharedPreferences;
import com.dorrizo.usercontext.protocol.Place;
import com.dorrizo.usercontext.protocol.PlaceEvent;
import com.dorrizo.usercontext.protocol.PlaceType;
import com.dorrizo.usercontext.view.privateapi.ContextDialog;

public class SimulatePlaceEventsDebugView extends LinearLayout {
    /**
     * Receives the simulation on/off calls and every scheduled event; it is supplied by the caller
     * and kept for the view's lifetime.
     */
    final SimulatePlaceEventProcessorDelegator placeEventProcessorDelegator;
    private final GeofenceSharedPreferences preferences;
    /**
     * Its checked state decides whether the generation section is shown and whether the delegator
     * is told simulation is on or off.
     */
    private ToggleButton simulationButton;
    final Context context;
    /**
     * Obtained once from the factory and passed to each place list view that the picker creates.
     */
    final ContextPlaceConnector contextPlaceConnector;

    private RadioButton leftButton;
    /**
     * Only this button is read when an event is built: if it is not checked, the event type
     * becomes LEFT.
     */
    RadioButton atButton;
    /**
     * Both stay null until a place is picked, and updatePlace writes them together; the generate
     * handler does nothing while selectedPlace is null.
     */
    Place selectedPlace;
    PlaceType selectedPlaceType;
    /**
     * Holds the whole event-generation section, so updateSimulationState can hide it with GONE,
     * which also frees its space in the layout.
     */
    private LinearLayout selectedPlaceLayout;


    public SimulatePlaceEventsDebugView(Context context, SimulatePlaceEventProcessorDelegator placeEventProcessorDelegator, ContextDialog dialog) {
        super(context);
        this.context = context;
        this.placeEventProcessorDelegator = placeEventProcessorDelegator;
        this.preferences = GeoFencePluginFactory.getGeofenceSharedPreferences(context);
        this.contextPlaceConnector = ContextPlaceConnectorFactory.get(context);

        // Order matters: updateSimulationState reads simulationButton and selectedPlaceLayout, so
        // both builders must run before it; running it here also sends the stored on/off state to
        // the delegator once at construction.
        setDialogBackground();
        buildSimulateSwitchView();
        buildSelectedPlaceView();
        updateSimulationState();
    }

    private void buildSelectedPlaceView() {
        selectedPlaceLayout = new LinearLayout(context);
        selectedPlaceLayout.setPadding(30,10,30,10);
        selectedPlaceLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0,10,0,10);

        LinearLayout placeNameLayout = new LinearLayout(context);
        placeNameLayout.setPadding(0,10,0,10);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams1.setMargins(0,10,0,0);
        placeNameLayout.setLayoutParams(layoutParams);
        placeNameLayout.setGravity(Gravity.LEFT);

        LinearLayout eventButtonLayout = new LinearLayout(context);
        eventButtonLayout.setPadding(0, 10, 0, 10);
        eventButtonLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        Button generateButton = new Button(context);
        generateButton.setText("Generate Place Event");
        eventButtonLayout.addView(generateButton);

        generateButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delay choices in seconds; the dialog pre-checks index 0, so pressing Ok without
                // touching the list schedules the event after 5 seconds.
                final String [] list = {"5", "10", "30", "60"};
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setSingleChoiceItems(list, 0, null);
                builder.setTitle("Delay in seconds");
                builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AlertDialog alert = (AlertDialog)dialog;
                        // The choice is read from the list view because the item listener is null;
                        // for example, picking the third entry gives position 2, "30", and 30 *
                        // 1000 = 30000 ms passed to generatePlaceEvent.
                        int position = alert.getListView().getCheckedItemPosition();
                        int seconds = Integer.parseInt(list[position]);
                        String atorleft = "AT";
                        if (!atButton.isChecked()) {
                            atorleft = "LEFT";
                        }
                        PlaceEvent event = new PlaceEvent();
                        // Without a picked place, no event is scheduled and no toast is shown; the
                        // PlaceEvent created above is simply dropped.
                        if (null != selectedPlace) {
                            event.setEventType(atorleft);
                            // updatePlace sets selectedPlaceType in the same call as
                            // selectedPlace, so it has been assigned whenever this branch runs.
                            event.setPlaceType(selectedPlaceType.name());
                            event.setPlaceId(selectedPlace.getId());
                            // The delay is handed over in milliseconds.
                            placeEventProcessorDelegator.generatePlaceEvent(event, seconds*1000);
                            dialog.dismiss();
                            String message = "Scheduled " + atorleft + " event for " + selectedPlace.getPlaceName() + " in " + seconds + " seconds";
                            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                        }
                    }
                });
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
        });

        // Children stack top to bottom in this order: rule, title, rule, place name row, AT/LEFT
        // choice, generate button.
        selectedPlaceLayout.addView(buildBorder());
        selectedPlaceLayout.addView(buildTextViewWithTitle("Generate Place Event"));
        selectedPlaceLayout.addView(buildBorder());
        selectedPlaceLayout.addView(buildPlaceNamePickerLayout());
        selectedPlaceLayout.addView(buildPlaceEventTypePicker());
        selectedPlaceLayout.addView(eventButtonLayout);
        addView(selectedPlaceLayout);
    }

    private TextView buildTextViewWithTitle(String title) {
        TextView textView = new TextView(context);
        textView.setText(title);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        // The float overload takes scaled pixels, so this size follows the user's font scale.
        textView.setTextSize(25);
        return textView;
    }

    private LinearLayout buildPlaceEventTypePicker() {
        LinearLayout placeEventTypeLayout = new LinearLayout(context);
        placeEventTypeLayout.setPadding(0,10,0,10);
        placeEventTypeLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
        placeEventTypeLayout.setGravity(Gravity.LEFT);

        RadioGroup rg = new RadioGroup(context);
        rg.setOrientation(RadioGroup.HORIZONTAL); 
        atButton = new RadioButton(context);
        atButton.setText("AT");
        rg.addView(atButton);
        leftButton = new RadioButton(context);
        leftButton.setText("LEFT");
        rg.addView(leftButton);
        // Checked after both buttons are in the group, so AT starts selected and exactly one of
        // the two choices is always set.
        rg.check(atButton.getId());
        placeEventTypeLayout.addView(rg);
        return placeEventTypeLayout;
    }

    private RelativeLayout buildPlaceNamePickerLayout() {
        RelativeLayout placeNameLayout = new RelativeLayout(context);
        placeNameLayout.setPadding(0,20,0,0);
        RelativeLayout.LayoutParams placeNameParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        placeNameParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        // Final so the place pickers' listeners can later rewrite this label with the chosen place
        // name.
        final TextView placeNameTextView = new TextView(context);
        placeNameTextView.setText("Place not selected");
        placeNameTextView.setLayoutParams(placeNameParams);
        RelativeLayout.LayoutParams placeChangeParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        placeChangeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        Button placeChangeButton = new Button(context);
        placeChangeButton.setText("Change Place");
        placeChangeButton.setLayoutParams(placeChangeParams);
        placeChangeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showPlaceTypePickerDialog(placeNameTextView);
            }
        });
        placeNameLayout.addView(placeNameTextView);
        placeNameLayout.addView(placeChangeButton);
        return placeNameLayout;
    }

    /*package*/ final void showPlaceTypePickerDialog(final TextView placeNameTextView) {
        // Index 0 opens the organization place list; any other index opens the private place list.
        final String [] list = {"Organization", "Personal"};
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Select place type");
        builder.setSingleChoiceItems(list, 0, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                AlertDialog alert = (AlertDialog)dialog;
                // Index 0 is pre-checked, so pressing Ok without a selection picks Organization.
                int position = alert.getListView().getCheckedItemPosition();
                if (position == 0) {
                     SimulationOrganizationPlacesDialogView organizationPlaceView = new SimulationOrganizationPlacesDialogView(context, contextPlaceConnector);
                    organizationPlaceView.showPlaces();
                    // The picked listener copies the choice into this view's fields and shows its
                    // name; nothing is sent to the delegator until the generate button is used.
                    organizationPlaceView.addPlacePickedListener(new PlacePickedListener() {
                        @Override
                        public void selectedPlace(PlaceType placeType, Place place) {
                            updatePlace(placeType, place);
                            placeNameTextView.setText(place.getPlaceName());
                        }
                    });
                } else {
                    // Same flow as the organization branch, but the places come from the private
                    // places view.
                    final SimulationPrivatePlacesDialogView privatePlacesView = new SimulationPrivatePlacesDialogView(context, contextPlaceConnector);
                    privatePlacesView.showPlaces();
                    privatePlacesView.addPlacePickedListener(new PlacePickedListener() {
                        @Override
                        public void selectedPlace(PlaceType placeType, Place place) {
                            updatePlace(placeType, place);
                            placeNameTextView.setText(place.getPlaceName());
                        }
                    });
                }
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /*package*/ final void updatePlace(PlaceType selectedPlaceType, Place place) {
        this.selectedPlaceType = selectedPlaceType;
        this.selectedPlace = place;
    }

    private void setDialogBackground() {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        // Resolves the theme's colorBackground attribute, following references, to a color
        // resource id that becomes the panel background.
        theme.resolveAttribute(android.R.attr.colorBackground, typedValue, true);
        setBackgroundColor(getResources().getColor(typedValue.resourceId));
        // Vertical orientation stacks the toggle row above the generation section.
        setOrientation(LinearLayout.VERTICAL);
    }

    private void buildSimulateSwitchView() {
        RelativeLayout switchDialogView = new RelativeLayout(context);
        switchDialogView.setPadding(30,30,30,30);
        switchDialogView.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
        TextView contentLabel = new TextView(context);
        contentLabel.setText("Simulation Mode");
        contentLabel.setTextSize(25);
        contentLabel.setPadding(10, 10, 10, 10);
        switchDialogView.addView(contentLabel);
        simulationButton = new ToggleButton(context);
        RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        simulationButton.setLayoutParams(layoutParam);
        switchDialogView.addView(simulationButton);
        // The stored preference sets the initial state before the listener is attached, so this
        // setChecked does not fire updateSimulationState while selectedPlaceLayout is still null.
        simulationButton.setChecked(preferences.isPlaceEventSimulationOn());
        simulationButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
                // Each toggle immediately shows or hides the generation section and notifies the
                // delegator; this view never writes the preference itself.
                updateSimulationState();
            }
        });
        addView(switchDialogView);
    }

    /*package*/ final void updateSimulationState() {
        // Called from the constructor and on every toggle change, so the delegator can receive the
        // same on or off call more than once.
        if (simulationButton.isChecked() == true) {
            selectedPlaceLayout.setVisibility(View.VISIBLE);
            placeEventProcessorDelegator.placeEventSimulationOn();
        } else {
            selectedPlaceLayout.setVisibility(View.GONE);
            placeEventProcessorDelegator.placeEventSimulationOff();
        }
    }

    /**
     * Builds a full-width cyan rule whose height is 2 raw pixels, not density-scaled.
     */
    private LinearLayout buildBorder() {
        LinearLayout firstBorder = new LinearLayout(context);
        firstBorder.setPadding(4, 4, 4, 4);
        LinearLayout.LayoutParams borderLayoutParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, 2);
        firstBorder.setBackgroundColor(Color.CYAN);
        firstBorder.setLayoutParams(borderLayoutParams);
        return firstBorder;
    }
}
