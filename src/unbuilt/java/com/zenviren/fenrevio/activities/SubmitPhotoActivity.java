/*
 * Collects a photo, store, location and description from the user and submits them as one report.
 * The photo and an optional fixed store come from the launching intent. The store field
 * autocompletes, and a picked suggestion also records its store id. The location text is filled by
 * reverse geocoding the last known location on resume, or the first fix that arrives through the
 * LocationListener callback. Submitting validates the three fields in order, writes the photo to a
 * cache JPEG and passes everything to SubmitApi. The success and error events then either finish
 * the activity with RESULT_OK or show a toast.
 */
package com.zenviren.fenrevio.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.zenviren.common.ViewUtils;
import com.zenviren.fenrevio.App;
import com.zenviren.fenrevio.GeoManager;
import com.zenviren.fenrevio.LocationProvider;
import com.zenviren.fenrevio.Logger;
import com.zenviren.fenrevio.R;
import com.zenviren.fenrevio.api.SubmitApi;
import com.zenviren.fenrevio.events.SubmitPhotoErrorEvent;
import com.zenviren.fenrevio.events.SubmitPhotoSuccessEvent;
import com.zenviren.fenrevio.session.SessionInfo;
import com.zenviren.fenrevio.session.SessionState2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class SubmitPhotoActivity extends BaseActivity implements LocationListener, AdapterView.OnItemClickListener {

    private Bitmap photo;
    private File photoFile;
    /**
     * Read back from the store field by validateStore on every submit, so it always matches the
     * visible text at submit time.
     */
    private String storeName;
    /**
     * Stays null unless the activity was launched with a nonzero store id or a suggestion was
     * picked from the autocomplete list.
     */
    private Long storeId;

    /**
     * Latest known location, used both for the geocoded text and as the coordinates sent with the
     * submission; it may be null at submit time.
     */
    private Location location;

    private String locationText;
    private String description;

    private AutoCompleteTextView storeInput;
    private EditText locationInput;
    private EditText descriptionInput;
    private ImageView photoView;

    /**
     * Supplies the last known location on resume and delivers fixes to this activity's
     * onLocationChanged.
     */
    LocationProvider helper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.submit_photo);
        setTitle(getResources().getString(R.string.submit_title));

        storeInput = (AutoCompleteTextView)findViewById(R.id.submit_store);
        locationInput = (EditText)findViewById(R.id.submit_location);
        descriptionInput = (EditText)findViewById(R.id.submit_description);
        photoView = (ImageView)findViewById(R.id.submit_image);

        //Set up autocomplete
        StoreAutocompleteAdapter adapter = new StoreAutocompleteAdapter(this);
        storeInput.setAdapter(adapter);
        storeInput.setOnItemClickListener(this);

        //Load existing data
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            photo = bundle.getParcelable("data");
            photoView.setImageBitmap(photo);

            //See if we were launched from a store
            long storeId = bundle.getLong("bundle_store_id");
            if (storeId != 0L) {
                // The local variable shadows the field here, so the field is assigned through
                // this.
                this.storeId = storeId;
                this.storeName = bundle.getString("bundle_store_name");
                storeInput.setText(storeName);

                //Lock the field
                storeInput.setFocusable(false);
            }
        }

        helper = new LocationProvider(this);

        //Grab location on field click
        locationInput.setOnTouchListener(new LocationFieldTouchListener(this, locationInput));
    }

    @Override
    public void onResume() {
        super.onResume();

        //Attempt to display current location if available
        if(GeoManager.getInstance().isGpsEnabled() || GeoManager.getInstance().isNetworkEnabled()) {
            helper.setUpdatesEnabled(true);
            // Seeds the helper with the last known fix so the field can be filled before any new
            // fix arrives; the whole step is skipped when neither GPS nor network is enabled.
            helper.setLocation(helper.getLastKnownLocation());

            if(helper.getLocation() != null) {
                location = helper.getLocation();

                updateLocationText(false);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        getSupportMenuInflater().inflate(R.menu.submit_photo_menu, menu);

        return true;
    }

    @Override
    public void onBackPressed() {
        // Back never finishes the activity directly; the discard dialog decides.
        confirmDiscard();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        helper.setUpdatesEnabled(false);
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        boolean retVal = true;

        switch(item.getItemId()) {
            case android.R.id.home:
                // The Up button takes the same path as Back, so unsaved input is never dropped
                // without the dialog.
                confirmDiscard();
                break;
            case R.id.action_submit:
                submit();
                break;
            default:
                retVal = super.onOptionsItemSelected(item);
                break;
        }

        return retVal;
    }

    public void onEventMainThread(SubmitPhotoSuccessEvent event) {
        App.notifyDataChanged(this);

        setResult(RESULT_OK);
        // RESULT_OK tells the caller the submission went through.
        finish();
    }

    public void onEventMainThread(SubmitPhotoErrorEvent event) {
        Toast.makeText(this, getResources().getString(R.string.submit_notification_error), Toast.LENGTH_SHORT).show();
    }

    private void submit() {
        // The && chain stops at the first failing check, so only one field is flagged at a time:
        // with an empty store, location and description are not read and keep any earlier error
        // cleared or set.
        boolean valid = validateStore();
        valid = valid && validateLocation();
        valid = valid && validateDescription();

        if(valid) {
            try {
                // When no photo came with the intent, compressing it throws, which the catch below
                // turns into an error event like any other failure.
                savePhotoToCache();

                SessionState2 sessionState = SessionState2.getInstance();
                SessionInfo session = sessionState.getSession();

                // A missing session submits with a null user id instead of failing.
                Long userId = session != null ? Long.valueOf(session.userId) : null;

                SubmitApi.submitPhoto(userId, storeName, storeId, location, locationText, description, photoFile, new SubmitPhotoCallback());
            } catch(Exception e) {
                e.printStackTrace();

                a.a.a.c.a().c(new SubmitPhotoErrorEvent());
            }
        }
    }

    private boolean validateStore() {
        boolean retVal = true;

        storeName = ViewUtils.getText(storeInput);

        // Clears an error left by an earlier attempt before the field is checked again.
        storeInput.setError(null);

        if(TextUtils.isEmpty(storeName)) {
            storeInput.setError(getString(R.string.error_field_required));
            storeInput.requestFocus();
            retVal = false;
        }

        return retVal;
    }

    private boolean validateLocation() {
        boolean retVal = true;

        locationText = ViewUtils.getText(locationInput);

        locationInput.setError(null);

        if(TextUtils.isEmpty(locationText)) {
            locationInput.setError(getString(R.string.error_field_required));
            locationInput.requestFocus();
            retVal = false;
        }
        return retVal;
    }

    private boolean validateDescription() {
        boolean retVal = true;

        description = ViewUtils.getText(descriptionInput);

        descriptionInput.setError(null);

        if(TextUtils.isEmpty(description)) {
            descriptionInput.setError(getString(R.string.error_field_required));
            descriptionInput.requestFocus();
            retVal = false;
        }

        return  retVal;
    }

    private void savePhotoToCache() throws IOException {
        // Always the same file name, so each submit overwrites the previous cached photo.
        File fileOutput = new File(getCacheDir(), "image.jpg");
        fileOutput.createNewFile();

        //Turn Bitmap into JPEG bytes
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // Quality 100 keeps the most JPEG detail at the cost of file size.
        photo.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        byte[] bitmapData = bos.toByteArray();

        FileOutputStream fos = new FileOutputStream(fileOutput);
        fos.write(bitmapData);
        fos.flush();
        fos.close();

        // Assigned only after the write succeeds, so an IOException above leaves photoFile
        // unchanged.
        photoFile = fileOutput;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Each suggestion view must carry a StoreViewHolder as its tag; the cast relies on the
        // adapter setting one.
        StoreViewHolder viewHolder = (StoreViewHolder)view.getTag();

        //Store selected name
        storeInput.setText(viewHolder.nameView.getText().toString());

        //Store ID too
        storeId = viewHolder.storeId;
    }

    private void confirmDiscard() {
        DialogFragment fragment = new DiscardDialogFragment();

        fragment.show(getSupportFragmentManager(), "LogoutConfirmDialogFragment");
    }

    /**
     * Static with a public no-arg constructor, so the fragment manager can recreate it when the
     * activity is recreated while the dialog shows.
     */
    public static class DiscardDialogFragment extends DialogFragment {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the Builder class for convenient dialog construction
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            // The positive button only dismisses the dialog, while the negative one finishes the
            // host activity without setting a result.
            builder.setTitle(getResources().getString(R.string.wait))
                    .setMessage(getResources().getString(R.string.submit_discard_message))
                    .setPositiveButton(getResources().getString(R.string.keep_editing), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    })
                    .setNegativeButton(getResources().getString(R.string.discard_coupon), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            getActivity().finish();
                        }
                    });


            return builder.create();
        }
    }

    /**
     * Callers pass true when they want toasts for a missing fix or a geocoding failure; the calls
     * in this class pass false and stay silent.
     */
    final void updateLocationText(boolean displayToast) {
        if(location != null) {
            try {
                Geocoder coder = new Geocoder(this, Locale.getDefault());

                // Asks for at most one address, e.g. a fix resolving to a city in a state fills
                // the field as "City, State".
                List<Address> addresses = coder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if(addresses.isEmpty()) {
                    locationInput.setText(getResources().getString(R.string.unable_to_determine_location));

                } else if(addresses.size() > 0) {
                    Address address = addresses.get(0);

                    locationInput.setText(address.getLocality() + ", " + address.getAdminArea());
                }
            } catch(Exception e) {
                // Geocoder errors, such as no network, are only logged, and the field keeps its
                // previous text.
                Logger.error("SubmitPhotoActivity", "Geocoding error: " + e);

                if(displayToast) {
                    Toast.makeText(this, getResources().getString(R.string.currently_unable_to_determine_location), Toast.LENGTH_SHORT).show();
                }
            }
        } else if(displayToast) {
            Toast.makeText(this, getResources().getString(R.string.waiting_for_location), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        this.location = location;

        helper.setLocation(location);
        // Updates are turned off after the first fix, so the field is filled once and a later fix
        // does not overwrite what the user sees.
        helper.setUpdatesEnabled(false);

        updateLocationText(false);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        //Do nothing
    }

    @Override
    public void onProviderEnabled(String provider) {
        //Do nothing
    }

    @Override
    public void onProviderDisabled(String provider) {
        //Do nothing
    }
}
