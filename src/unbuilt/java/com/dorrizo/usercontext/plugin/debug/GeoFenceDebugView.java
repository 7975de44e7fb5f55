/*
 * Shows the top-level geofence debug menu as a list of six fixed entries. Tapping an entry opens a
 * new ContextDialog whose content is the matching debug view. Each view gets a connector from
 * ContextPlaceConnectorFactory and the dialog itself, so it can refresh on the dialog's focus
 * changes or dismiss it. The simulation entry instead builds a
 * SimulatePlaceEventProcessorDelegator around a new PrivateCoreConnector.
 */
package com.dorrizo.usercontext.plugin.debug;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.util.TypedValue;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dorrizo.usercontext.ContextPlaceConnector;
import com.dorrizo.usercontext.ContextPlaceConnectorFactory;
import com.dorrizo.usercontext.plugin.debug.simulation.SimulatePlaceEventProcessorDelegator;
import com.dorrizo.usercontext.plugin.debug.simulation.SimulatePlaceEventsDebugView;
import com.dorrizo.usercontext.privateapi.PrivateCoreConnector;
import com.dorrizo.usercontext.view.privateapi.ContextDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Debug view for geofence
 *
 */
public class GeoFenceDebugView extends android.widget.LinearLayout {
    public GeoFenceDebugView(final Context context) {
        super(context);
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.colorBackground, typedValue, true);
        setBackgroundColor(getResources().getColor(typedValue.resourceId));
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);

        ListView listView = new ListView(context);

        // The row order here is what the position branches below depend on. Inserting or
        // reordering an entry requires changing the matching branch.
        List<String> debugList = new ArrayList<String>();
        debugList.add("Organization Places");
        debugList.add("Private Places");
        debugList.add("Private Point Of Interests");
        debugList.add("Place Events");
        debugList.add("Simulate Place Events");
        debugList.add("Run State");
        listView.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, debugList));

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A connector and a fresh dialog are obtained on every tap, so each opened view
                // works with its own dialog instance.
                ContextPlaceConnector connector = ContextPlaceConnectorFactory.get(context);
                ContextDialog dialog = new ContextDialog(context);
                // The dialog is shown before its content is set. Views that reload on focus change
                // get their first data once the shown window gains focus.
                dialog.show();

                // Positions 0 to 5 match the six entries above. Any other position throws
                // InternalError, which can happen only if the list and this chain stop matching.
                if (position == 0)
                    dialog.setContentView(new OrganizationPlaceListGeoFenceDebugView(context, connector, dialog));
                else if (position == 1)
                    dialog.setContentView(new PrivatePlaceListGeoFenceDebugView(context, connector, dialog));
                else if (position == 2)
                    dialog.setContentView(new PrivatePointOfInterestListGeoFenceDebugView(context, connector, dialog));
                else if (position == 3)
                    dialog.setContentView(new PlaceEventsDebugView(context, connector, dialog));
                else if (position == 4) {
                    // The simulation view uses a private core connector rather than the factory
                    // connector fetched above.
                    SimulatePlaceEventProcessorDelegator simulatePlaceEventProcessorDelegator = new SimulatePlaceEventProcessorDelegator(context, new PrivateCoreConnector(context));
                    dialog.setContentView(new SimulatePlaceEventsDebugView(context, simulatePlaceEventProcessorDelegator, dialog));
                } else if (position == 5)
                    dialog.setContentView(new RunStateDebugView(context, connector, dialog));
                else
                    throw new InternalError("Un-handled debug item");
            }
        });

        this.addView(listView);
    }
}
