/*
 * Lists the latest place events as text rows, one per event, and does nothing on taps. Each time
 * its dialog's focus changes, it clears the rows and asks the connector for the latest events.
 * Each event's time is turned into a Calendar and formatted together with the event type and place
 * name. Failures are logged with the error code and message.
 */
package com.dorrizo.usercontext.plugin.debug;

import android.content.Context;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.dorrizo.usercontext.Callback;
import com.dorrizo.usercontext.ContextPlaceConnector;
import com.dorrizo.usercontext.protocol.PlaceEvent;
import com.dorrizo.usercontext.view.privateapi.ContextDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class PlaceEventsDebugView extends AbstractPlaceListDebugView {

    private SimpleDateFormat dateFormatter;


    public PlaceEventsDebugView(Context context, ContextPlaceConnector contextPlaceConnector, ContextDialog contextDialog) {
        super(context, contextPlaceConnector, contextDialog);

        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.colorBackground, typedValue, true);
        setBackgroundColor(getResources().getColor(typedValue.resourceId));
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // Month abbreviation, day, year, then 12-hour time with seconds and an AM/PM marker, using
        // the default locale.
        dateFormatter = new SimpleDateFormat("MMM d, yyyy h:mm:ss a");
        addView(getPlaceListView());

    }
    
    protected void placeSelected(int position) {
        //No need to handle the select place event click for this view. Do nothing
    }

    //setting the value to be present in Place Events List
    final String getFormattedText(PlaceEvent placeEvent, Calendar calendar) {
        // Returns "" when either argument is null. Otherwise it returns "<event type> <place
        // name>: <time>", with an empty name when the event has no place. For example, type TYPE
        // with no place gives "TYPE : " followed by the time.
        return (placeEvent != null && calendar != null) ?
                String.format("%s %s: %s",
                        (placeEvent != null) ? placeEvent.getEventType() : "",
                        (placeEvent.getPlace() != null) ? placeEvent.getPlace().getPlaceName() : "",
                        dateFormatter.format(calendar.getTime())) : "";
    }
    
    protected void retrieveData(Context context) {
        // All the earlier added items in the Place Events List are cleared before requesting the latest events
        getListItems().clear();
        getContextPlaceConnector().requestLatestPlaceEvents(new Callback<List<PlaceEvent>>() {
            @Override
            public void success(List<PlaceEvent> placeEvents) {
                for (PlaceEvent placeEvent : placeEvents) {
                    // A new Calendar is made for each event and set from the event's millisecond
                    // time, so each row formats its own timestamp.
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(placeEvent.getTime());
                    getListItems().add(getFormattedText(placeEvent, calendar));
                }
                getAdapter().notifyDataSetChanged();
            }

            @Override
            public void failure(int errorCode, String message) {
                Log.e(PlaceEventsDebugView.class.getSimpleName(),
                        "Failed to retrieve place events, error " + errorCode + ": " + message);
            }
        });
    }
}
