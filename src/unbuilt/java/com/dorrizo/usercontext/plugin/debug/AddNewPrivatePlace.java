/*
 * Builds a scrolling form inside a ContextDialog for creating a private place. The form takes a
 * name, latitude, longitude, radius and one attribute name/value pair, followed by a Save button.
 * Text watchers on the name and the three geofence fields keep Save enabled only while all four
 * hold text; the attribute fields are optional. Pressing Save parses the fields into a Place with
 * a GeoFenceCircle and PlaceAttributes and sends it through the ContextPlaceConnector. The dialog
 * closes when the connector reports success or failure, and parse errors are shown as a toast
 * instead.
 */
package com.dorrizo.usercontext.plugin.debug;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import com.dorrizo.usercontext.Callback;
import com.dorrizo.usercontext.ContextPlaceConnector;
import com.dorrizo.usercontext.protocol.GeoFenceCircle;
import com.dorrizo.usercontext.protocol.Place;
import com.dorrizo.usercontext.protocol.PlaceAttributes;
import com.dorrizo.usercontext.view.privateapi.ContextDialog;

import java.util.HashMap;
import java.util.Map;

public class AddNewPrivatePlace extends LinearLayout {


    /**
     * Created last in the constructor, after the watchers that refer to it. Those watchers only
     * read it when text changes, which happens after construction.
     */
    Button saveButton;
    private EditText placeNameInput;
    private EditText latitudeInput;
    private EditText longitudeInput;
    private EditText radiusInput;
    private EditText attributeValueInput;
    private EditText attributeNameInput;



    public AddNewPrivatePlace(final Context context, final ContextPlaceConnector connector, final ContextDialog dialog) {
        super(context);

        // Clearing FLAG_NOT_FOCUSABLE and FLAG_ALT_FOCUSABLE_IM lets the dialog window take focus
        // and show the soft keyboard. If either flag stayed set, the EditText fields could not
        // receive typed input.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.colorBackground, typedValue, true);
        setBackgroundColor(getResources().getColor(typedValue.resourceId));
        setOrientation(VERTICAL);

        initializePlaceNameInputField(context);
        initializeLatitudeInputField(context);
        initializeLongitudeInputField(context);
        initializeRadiusInputField(context);
        initializeAttributeNameInputField(context);
        initializeAttributeValueInputField(context);
        initializeSaveButton(context, connector, dialog);

        // The inputs sit in an inner vertical layout wrapped in a ScrollView, so the lower fields
        // and the Save button can still be scrolled to when the dialog is short or the keyboard
        // covers part of it.
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(VERTICAL);
        layout.addView(placeNameInput);
        layout.addView(latitudeInput);
        layout.addView(longitudeInput);
        layout.addView(radiusInput);
        layout.addView(attributeNameInput);
        layout.addView(attributeValueInput);
        layout.addView(saveButton);
        ScrollView sview = new ScrollView(context);
        sview.addView(layout);
        addView(sview);
    }

    private void initializeSaveButton(final Context context, final ContextPlaceConnector connector, final ContextDialog dialog) {
        saveButton = new Button(context);
        saveButton.setText("Save");
        // Starts disabled; the watchers enable it once the name, latitude, longitude and radius
        // all hold text.
        saveButton.setEnabled(false);
        saveButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                AddNewPrivatePlace.this.handleSaveButtonClick(connector, dialog);
            }
        });
    }

    /**
     * Empty numeric fields would fall back to 0, and the areAllRequiredFieldsNotEmpty check at the
     * end stops creation if a required field is blank. Any exception during parsing skips creation
     * and shows "Invalid input values". Examples are a latitude of "-" or "1.2.3", or a radius
     * beyond int range.
     */
    final void handleSaveButtonClick(final ContextPlaceConnector connector, final ContextDialog dialog) {
        Place newPlace = new Place();
        GeoFenceCircle newGeoFence = new GeoFenceCircle();
        newPlace.setPlaceName(placeNameInput.getText().toString());

        Map<String, String> attributes = new HashMap<String, String>();

        String latitude = latitudeInput.getText().toString();
        String longitude = longitudeInput.getText().toString();
        String radius = radiusInput.getText().toString();

        try {
            // Exactly one attribute pair is always stored, even when both attribute fields are
            // blank, because these fields are never validated.
            attributes.put(attributeNameInput.getText().toString(), attributeValueInput.getText().toString());

            newPlace.setPlaceAttributes(new PlaceAttributes(attributes));

            double latitudeForPlace = isInputFieldEmpty(latitude) ? 0 : Double.valueOf(latitude);
            newGeoFence.setLatitude(latitudeForPlace);

            double longitudeForPlace = isInputFieldEmpty(longitude) ? 0 : Double.valueOf(longitude);
            newGeoFence.setLongitude(longitudeForPlace);

            // Radius is parsed as an int, matching the digits-only input type on radiusInput. Any
            // text that is not an integer throws NumberFormatException and ends in the toast.
            int radiusForPlace = isInputFieldEmpty(radius) ? 0 : Integer.valueOf(radius);
            newGeoFence.setRadius(radiusForPlace);

            newPlace.setGeoFence(newGeoFence);

            if (areAllRequiredFieldsNotEmpty()) {
                createPlace(connector, dialog, newPlace);
            }
        } catch (Exception exception) {
            Toast.makeText(getContext(), "Invalid input values", Toast.LENGTH_SHORT).show();
        }
    }

    private void createPlace(final ContextPlaceConnector connector, final ContextDialog dialog, final Place newPlace) {
        // Both callbacks dismiss the dialog, so the form closes even when creation fails. On
        // failure, the connector's message is shown as a toast.
        connector.createPlace(newPlace, new Callback<Place>() {
            public void success(Place t) {
                dialog.dismiss();
            }

            public void failure(int code, java.lang.String message) {
                dialog.dismiss();
                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void initializeAttributeValueInputField(Context context) {
        attributeValueInput = new EditText(context);
        attributeValueInput.setHint("Enter attribute value");
    }

    private void initializeAttributeNameInputField(Context context) {
        attributeNameInput = new EditText(context);
        attributeNameInput.setHint("Enter attribute name");
    }

    private void initializeRadiusInputField(Context context) {
        radiusInput = new EditText(context);
        radiusInput.setHint("Enter radius");
        // Digits only, with no sign or decimal flag, unlike latitude and longitude, because radius
        // is parsed as an int.
        radiusInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        updateSaveButtonStateOnTextChange(radiusInput);
    }

    /**
     * Enables the SAVE button only while the place name and all GeoFence fields have input.
     *
     * @param placeAttributeInputField
     */
    private void updateSaveButtonStateOnTextChange(EditText placeAttributeInputField) {
        placeAttributeInputField.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Rechecks all four required fields on every edit, not just the edited one, so
                // clearing any of them disables Save again.
                saveButton.setEnabled(areAllRequiredFieldsNotEmpty());
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void initializeLongitudeInputField(Context context) {
        longitudeInput = new EditText(context);
        longitudeInput.setHint("Enter longitude");
        // The signed and decimal flags allow negative fractional coordinates such as -33.86, which
        // Double.valueOf then parses.
        longitudeInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
        updateSaveButtonStateOnTextChange(longitudeInput);
    }

    private void initializeLatitudeInputField(Context context) {
        latitudeInput = new EditText(context);
        latitudeInput.setHint("Enter latitude");
        latitudeInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
        updateSaveButtonStateOnTextChange(latitudeInput);
    }


    private void initializePlaceNameInputField(Context context) {
        placeNameInput = new EditText(context);
        placeNameInput.setHint("Enter Place Name");
        updateSaveButtonStateOnTextChange(placeNameInput);
    }

    /**
     * The attribute name and value fields are not part of this check, so they may stay blank.
     */
    final boolean areAllRequiredFieldsNotEmpty() {


        return !isInputFieldEmpty(latitudeInput.getText().toString()) &&
                !isInputFieldEmpty(longitudeInput.getText().toString()) &&
                !isInputFieldEmpty(placeNameInput.getText().toString()) &&
                !isInputFieldEmpty(radiusInput.getText().toString());
    }


    /**
     * Only the exact empty string counts as empty. A field holding " " passes this check;
     * Double.valueOf then trims it to nothing and throws, or it becomes a blank place name.
     */
    private boolean isInputFieldEmpty(String fieldData) {
        return "".equals(fieldData);
    }
}
