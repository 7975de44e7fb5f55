/*
 * Displays one Place as its toString() text in a scrollable TextView on the theme's background
 * color, as content for a detail dialog.
 */
package com.dorrizo.usercontext.plugin.debug;

import android.content.Context;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dorrizo.usercontext.protocol.Place;

public class PlaceDetailView extends LinearLayout {
    public PlaceDetailView(Context context, Place place) {
        super(context);
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.colorBackground, typedValue, true);
        setBackgroundColor(getResources().getColor(typedValue.resourceId));
        // The ScrollView lets a long place description be scrolled instead of being cut off.
        ScrollView sView = new ScrollView(context);
        TextView textView = new TextView(context);
        textView.setText(place.toString());
        sView.addView(textView);
        this.addView(sView);
    }
}
