/*
 * Lists place-like items inside a debug dialog. The base class owns a ListView, the string list
 * behind it and an ArrayAdapter. Subclasses fill that list in retrieveData and react to taps in
 * placeSelected. The constructor wires the adapter, a click listener that passes the row position
 * to placeSelected, and a listener that calls retrieveData each time the supplied dialog's window
 * focus changes. Subclasses must add getPlaceListView() to their layout themselves, because the
 * base constructor never adds it.
 */
package com.dorrizo.usercontext.plugin.debug;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dorrizo.usercontext.ContextPlaceConnector;
import com.dorrizo.usercontext.view.privateapi.ContextDialog;

import java.util.ArrayList;

/**
 * Abstract debug view that lists places in a ListView and refreshes them when the dialog focus changes.
 */
public abstract class AbstractPlaceListDebugView extends LinearLayout {
    private ContextPlaceConnector contextPlaceConnector;
    private final ArrayList<String> listItems;
    private final ArrayAdapter<String> adapter;
    private final ListView placeListView;
    Context context;
    private ContextDialog contextDialog;

    public AbstractPlaceListDebugView(Context context, ContextPlaceConnector contextPlaceConnector, ContextDialog contextDialog) {
        super(context);
        this.contextPlaceConnector = contextPlaceConnector;
        this.contextDialog = contextDialog;
        this.context = context;

        placeListView = new ListView(context);
        listItems = new ArrayList<String>();

        // Resolves the theme's colorBackground attribute to a resource id and paints the view with
        // it. This relies on the attribute resolving to a color resource reference rather than a
        // literal value.
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.colorBackground, typedValue, true);
        setBackgroundColor(getResources().getColor(typedValue.resourceId));
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);

        // The adapter wraps listItems directly, so subclasses change getListItems() and then call
        // getAdapter().notifyDataSetChanged() to redraw the rows.
        adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, listItems);
        getPlaceListView().setAdapter(adapter);

        placeDetailViewClickListener();
        listenToWindowFocusChange();
    }

    //refresh listview whenever the dialog's window focus changes.
    public void listenToWindowFocusChange() {
        // hasFocus is ignored, so data reloads both when the dialog gains focus and when it loses
        // it. The constructor itself never calls retrieveData, so the list stays empty until the
        // first focus change.
        contextDialog.setOnWindowFocusChangeListener(new ContextDialog.OnWindowFocusChangeListener() {
            public void onWindowFocusChanged(boolean hasFocus) {
                retrieveData(context);
            }
        });
    }

    //opens a map application at the given location co-ordinates
    public void launchMapIntent(String mapData, Context context) {
        // For mapData "12.5,77.6" this builds "geo:12.5,77.6?q=12.5,77.6", using the same string
        // as both the map location and the search query.
        String uri = "geo:" + mapData + "?q=" + mapData;
        Intent launchMap = new Intent(Intent.ACTION_VIEW);
        launchMap.setData(Uri.parse(uri));
        context.startActivity(launchMap);
    }

    protected abstract void retrieveData(Context context);

    protected abstract void placeSelected(int position);


    private void placeDetailViewClickListener() {
        getPlaceListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                placeSelected(position);
            }
        });
    }

    public ListView getPlaceListView() {
        return placeListView;
    }

    protected ArrayAdapter<String> getAdapter() {
        return adapter;
    }

    protected ArrayList<String> getListItems() {
        return listItems;
    }

    protected ContextPlaceConnector getContextPlaceConnector() {
        return contextPlaceConnector;
    }


}
